/*
 * Captures the arguments for either an alert dialog or the attachment viewer screen and calls it
 * when run as a Function2 with a Composer and a boxed Integer. Each of the two constructors fixes
 * kind and places its arguments in the shared slots. invoke then casts the slots back according to
 * kind. Because slots such as subject and state hold Strings in one kind and screen objects in the
 * other, a slot filled by one constructor cannot be read with the other kind's casts.
 */
package com.salesforce.android.smi.ui.internal.common.component;

import androidx.compose.runtime.Composer;

import com.salesforce.android.smi.ui.internal.SMIGlobalState;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerRouteShared;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerScreenKt;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerViewModel;

import kotlin.reflect.KAnnotatedElement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    // 0 calls the alert dialog, any other value the attachment viewer.
    public final int kind;
    /**
     * These slots change type with kind. For example, subject holds a String for kind 0 but a
     * navigation object for kind 1, and options holds a window value for kind 0 but a view model
     * for kind 1.
     */
    public final Object subject;
    public final Object state;
    public final Object route;
    public final Object callback;
    public final Function0 action;
    public final String text;
    public final Object options;
    public final int changed;
    public final int defaults;

    /**
     * Fixes kind 0. The first String goes into text, and the second through fourth Strings go into
     * subject, state and route. The second Function0 is stored in callback, where the kind 0 case
     * casts it back to Function0.
     */
    public ScreenContentWrapper(String str, String str2, Function0 function0, Function0 function02, String str3, String str4, androidx.compose.ui.window.m mVar, int i, int i2) {
        this.kind = 0;
        this.text = str;
        this.subject = str2;
        this.action = function0;
        this.callback = function02;
        this.state = str3;
        this.route = str4;
        this.options = mVar;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = this.text;
                String str2 = (String) this.subject;
                Function0 function0 = this.action;
                Function0 function02 = (Function0) this.callback;
                String str3 = (String) this.state;
                String str4 = (String) this.route;
                androidx.compose.ui.window.m mVar = (androidx.compose.ui.window.m) this.options;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The two captured ints follow the seven dialog arguments, ahead of the Composer
                // and the unboxed Integer.
                return AlertDialogKt.c(str, str2, function0, function02, str3, str4, mVar, this.changed, this.defaults, composer, intValue);
            default:
                // Every kind other than 0 reaches this branch, but only the kind 1 constructor
                // fills the slots with these types.
                androidx.navigation.l_2 navigation = (androidx.navigation.l_2) this.subject;
                SMIGlobalState sMIGlobalState = (SMIGlobalState) this.state;
                AttachmentViewerRouteShared attachmentViewerRouteShared = (AttachmentViewerRouteShared) this.route;
                Object obj3 = this.callback;
                Object obj4 = this.action;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // text is forwarded as the viewer's String argument, so here it is not the first
                // argument as it is for the dialog.
                return AttachmentViewerScreenKt.b(navigation, sMIGlobalState, attachmentViewerRouteShared, (Function1) obj3, (Function0) obj4, this.text, (AttachmentViewerViewModel) this.options, this.changed, this.defaults, composer2, intValue2);
        }
    }

    /**
     * Fixes kind 1 and stores the Function1 in callback and the Function0 in action. The default
     * branch casts them back in that same pairing.
     */
    public ScreenContentWrapper(androidx.navigation.l_2 navigation, SMIGlobalState sMIGlobalState, AttachmentViewerRouteShared attachmentViewerRouteShared, Function1 function1, Function0 function0, String str, AttachmentViewerViewModel attachmentViewerViewModel, int i, int i2) {
        this.kind = 1;
        this.subject = navigation;
        this.state = sMIGlobalState;
        this.route = attachmentViewerRouteShared;
        this.callback = function1;
        this.action = function0;
        this.text = str;
        this.options = attachmentViewerViewModel;
        this.changed = i;
        this.defaults = i2;
    }
}
