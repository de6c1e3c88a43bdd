/*
 * Restartable content that re-invokes one of four composables with values captured at
 * construction, picked by variant. The five-argument constructor takes the variant as its last
 * argument, and the four-argument one fixes it to 2. invoke casts primary and secondary to
 * whatever its branch needs, so a variant that does not match the stored types throws
 * ClassCastException.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry;
import com.salesforce.android.smi.ui.internal.SMIGlobalState;
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination;
import com.salesforce.android.smi.ui.internal.navigation.NavigationHostKt;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentViewportKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.AutomatedMessageContainerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSlotContent implements Function2 {
    public final int variant;
    public final Object secondary;
    public final Object primary;
    public final int changed;
    public final int defaultFlags;

    public ComposableSlotContent(Object obj, Object obj2, int i, int i2, int i3) {
        this.variant = i3;
        this.primary = obj;
        this.secondary = obj2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * The roles are swapped here: the Function3 goes into primary and the Modifier into secondary,
     * which is how case 2 reads them.
     */
    public ComposableSlotContent(Modifier modifier, Function3 function3, int i, int i2) {
        this.variant = 2;
        this.secondary = modifier;
        this.primary = function3;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.secondary;
                String str = (String) this.primary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variant 0 expects primary to be the String title and secondary the Modifier; the
                // lowest bit of the stored changed mask is set before it is passed on, so 4
                // becomes 5.
                ErrorLauncherComposablesKt.SectionTitle(modifier, str, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                SMIGlobalState sMIGlobalState = (SMIGlobalState) this.primary;
                ChatFeedDestination chatFeedDestination = (ChatFeedDestination) this.secondary;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = this.changed;
                // Cases 1 to 3 pass the stored changed and default values unchanged, together with
                // the raw Integer argument, and return whatever the called function returns rather
                // than Unit.
                return NavigationHostKt.e(sMIGlobalState, chatFeedDestination, i, this.defaultFlags, composer2, intValue);
            case 2:
                Function3 function3 = (Function3) this.primary;
                Modifier modifier2 = (Modifier) this.secondary;
                Composer composer3 = (Composer) obj;
                return AttachmentViewportKt.b(modifier2, function3, this.changed, this.defaultFlags, composer3, ((Integer) obj2).intValue());
            // Any variant other than 0, 1 or 2 lands here, so primary must then hold an
            // AutomatedEntryModel and secondary a Function3.
            default:
                InternalChatFeedEntry.AutomatedEntryModel automatedEntryModel = (InternalChatFeedEntry.AutomatedEntryModel) this.primary;
                Function3 function32 = (Function3) this.secondary;
                Composer composer4 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i2 = this.changed;
                return AutomatedMessageContainerKt.c(automatedEntryModel, function32, i2, this.defaultFlags, composer4, intValue2);
        }
    }
}
