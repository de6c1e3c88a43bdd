/*
 * Adapts twenty-nine or more composable functions to Kotlin's two-argument Function2 so each can
 * be handed around as a value. An instance captures a kind and an integer when it is built. On
 * invoke, it casts the first argument to a Composer and unboxes the second as an Integer. It then
 * calls the target chosen by kind with the captured integer, the composer and the unboxed value.
 * The instance holds no state beyond those two fields, so it can be invoked any number of times.
 */
package com.salesforce.android.smi.ui.internal;

import androidx.compose.runtime.Composer;

import com.salesforce.android.smi.ui.internal.common.component.ActionButtonKt;
import com.salesforce.android.smi.ui.internal.common.component.AlertDialogKt;
import com.salesforce.android.smi.ui.internal.common.component.CardMenuKt;
import com.salesforce.android.smi.ui.internal.common.component.ImmersibleScreenKt;
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogKt;
import com.salesforce.android.smi.ui.internal.common.component.LoadingSpinnerKt;
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatarKt;
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffoldKt;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerScreenKt;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentBottomActionBarKt;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentViewportKt;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.PdfPagerKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedScreenKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.AutomatedMessageContainerKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ChatFeedKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposedEntryContainerKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.NotificationBadgeKt;

import kotlin.jvm.functions.Function2;

public final class ComposableScreenRenderer implements Function2 {
    // Selects which composable this instance calls.
    public final int kind;
    /**
     * Set once in the constructor and passed unchanged as the first argument to whichever target
     * kind selects.
     */
    public final int changed;

    /**
     * Takes changed first and kind second, the reverse of the field order. Swapping the arguments
     * at a call site still compiles but renders a different composable. For example, new
     * ComposableScreenRenderer(3, 0) calls InternalMessagingInAppUIKt.c with 3, not CardMenuKt.a.
     */
    public ComposableScreenRenderer(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer. A null here throws NullPointerException
        // during unboxing before any target runs.
        int intValue = ((Integer) obj2).intValue();
        int changed = this.changed;
        // Several files supply more than one target under different kinds. For example,
        // ParticipantAvatarKt covers kinds 8 to 13 with six distinct functions, so a kind number
        // identifies a function, not a file.
        switch (this.kind) {
            case 0:
                return InternalMessagingInAppUIKt.c(changed, composer, intValue);
            case 1:
                return ActionButtonKt.c(changed, composer, intValue);
            case 2:
                return AlertDialogKt.a(changed, composer, intValue);
            case 3:
                return CardMenuKt.a(changed, composer, intValue);
            case 4:
                return ImmersibleScreenKt.e(changed, composer, intValue);
            case 5:
                return ImmersibleScreenKt.a(changed, composer, intValue);
            case 6:
                return LeaveScreenDialogKt.c(changed, composer, intValue);
            case 7:
                return LoadingSpinnerKt.b(changed, composer, intValue);
            case 8:
                return ParticipantAvatarKt.l(changed, composer, intValue);
            case 9:
                return ParticipantAvatarKt.e(changed, composer, intValue);
            case 10:
                return ParticipantAvatarKt.k(changed, composer, intValue);
            case 11:
                return ParticipantAvatarKt.i(changed, composer, intValue);
            case 12:
                return ParticipantAvatarKt.n(changed, composer, intValue);
            case 13:
                return ParticipantAvatarKt.m(changed, composer, intValue);
            case 14:
                return ScreenScaffoldKt.c(changed, composer, intValue);
            case 15:
                return AttachmentViewerScreenKt.a(changed, composer, intValue);
            case 16:
                return AttachmentBottomActionBarKt.f(changed, composer, intValue);
            case 17:
                return AttachmentViewportKt.a(changed, composer, intValue);
            case 18:
                return PdfPagerKt.b(changed, composer, intValue);
            case 19:
                return ChatFeedScreenKt.d(changed, composer, intValue);
            case 20:
                return ChatFeedScreenKt.h(changed, composer, intValue);
            case 21:
                return AutomatedMessageContainerKt.b(changed, composer, intValue);
            case 22:
                return AutomatedMessageContainerKt.d(changed, composer, intValue);
            case 23:
                return AutomatedMessageContainerKt.a(changed, composer, intValue);
            case 24:
                return ChatFeedKt.m(changed, composer, intValue);
            case 25:
                return ComposedEntryContainerKt.r(changed, composer, intValue);
            case 26:
                return ComposedEntryContainerKt.c(changed, composer, intValue);
            case 27:
                return ComposedEntryContainerKt.k(changed, composer, intValue);
            case 28:
                return ComposedEntryContainerKt.a(changed, composer, intValue);
            // Any kind outside 0 to 28, such as 29 or -1, lands here. So a mistyped kind renders
            // the notification badge instead of failing.
            default:
                return NotificationBadgeKt.b(changed, composer, intValue);
        }
    }
}
