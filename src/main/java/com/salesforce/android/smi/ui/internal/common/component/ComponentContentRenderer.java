/*
 * Bundles the arguments for one of ten composable calls into a Function2 that a composer can run
 * later. Five untyped slots (target, content, detail, handler, extra) plus value and flags are
 * filled by the constructors. The kind read in invoke decides how each slot is cast and where it
 * goes in the call. The same slot means different things per kind; for example, handler is a
 * Function1 in kind 0 but an i_2 in kind 8. So a constructor and the matching invoke case must
 * agree on the slot layout. invoke receives a Composer and a boxed Integer, and returns the
 * target's result, or Unit for kinds 8 and 9.
 */
package com.salesforce.android.smi.ui.internal.common.component;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.i_2;

import chat.ChatButton;

import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus;
import com.salesforce.android.smi.common.api.Result;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;
import com.salesforce.android.smi.ui.internal.SMIGlobalState;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentViewportKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageTextEntryKt;
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormOptionPickerKt;
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRouteKt;
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRouteShared;
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsViewModel;
import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.TranscriptViewerScreenKt;

import components.ApiResponse;
import components.ContentState;
import components.ContentStyle;
import components.MessageTextStyle;

import kotlin.reflect.KAnnotatedElement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.FloatingButtonDimens;

public final class ComponentContentRenderer implements Function2 {
    // Selects which composable this instance calls.
    public final int kind;
    /**
     * The five Object slots carry no fixed type. Their meaning is set per kind by the constructor
     * that filled them and the invoke case that reads them.
     */
    public final Object target;
    public final Object content;
    public final Object handler;
    public final Object detail;
    public final Object extra;
    /**
     * value and flags are forwarded unchanged in kinds 0 to 8. In kind 9, flags is passed with its
     * lowest bit set through updateChangedFlags.
     */
    public final int value;
    public final int flags;

    /**
     * Takes the kind as the last argument and is used for the kinds with no dedicated constructor.
     * The fourth argument is stored in handler even though it is declared KAnnotatedElement.
     * invoke later casts it to Function1, Function0 or ConversationOptionsViewModel's neighbour
     * types depending on kind, so the value passed must match what that case expects.
     */
    public ComponentContentRenderer(Object obj, Object obj2, Object obj3, KAnnotatedElement kAnnotatedElement, Object obj4, int i, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.content = obj2;
        this.detail = obj3;
        this.handler = kAnnotatedElement;
        this.extra = obj4;
        this.value = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 and 1 call the same dialog file with identical slot layouts. They differ
            // only in that handler and extra are cast to Function1 in kind 0 and to Function0 in
            // kind 1. Passing the wrong function arity throws ClassCastException.
            case 0:
                Modifier modifier = (Modifier) this.target;
                LeaveScreenDialogText leaveScreenDialogText = (LeaveScreenDialogText) this.content;
                LeaveScreenDialogColors leaveScreenDialogColors = (LeaveScreenDialogColors) this.detail;
                Function1 function1 = (Function1) this.handler;
                Function1 function12 = (Function1) this.extra;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return LeaveScreenDialogKt.g(modifier, leaveScreenDialogText, leaveScreenDialogColors, function1, function12, this.value, this.flags, composer, intValue);
            case 1:
                Modifier modifier2 = (Modifier) this.target;
                LeaveScreenDialogText leaveScreenDialogText2 = (LeaveScreenDialogText) this.content;
                LeaveScreenDialogColors leaveScreenDialogColors2 = (LeaveScreenDialogColors) this.detail;
                Function0 function0 = (Function0) this.handler;
                Function0 function02 = (Function0) this.extra;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return LeaveScreenDialogKt.a(modifier2, leaveScreenDialogText2, leaveScreenDialogColors2, function0, function02, this.value, this.flags, composer2, intValue2);
            case 2:
                Modifier modifier3 = (Modifier) this.target;
                // content is forwarded without a cast, so this target receives whatever object the
                // kind 2 constructor was given.
                return AttachmentViewportKt.d(modifier3, this.content, (Function1) this.handler, (Function0) this.detail, (String) this.extra, this.value, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // For kind 3, content (a String) goes first and target (the Modifier) second,
                // matching the swapped assignment in the kind 3 constructor.
                return SystemMessageTextEntryKt.a((String) this.content, (Modifier) this.target, (String) this.detail, (MessageTextStyle) this.handler, (Function2) this.extra, this.value, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                List list = (List) this.target;
                Object obj3 = this.content;
                Object obj4 = this.detail;
                Painter painter = (Painter) this.extra;
                Function1 function13 = (Function1) this.handler;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Kinds 4 and 5 share a layout in which the Painter sits in extra and the
                // Function1 in handler. Only content differs: it is a single TitleOptionItem here
                // and a List in kind 5.
                return FormOptionPickerKt.d(list, (OptionItem.TypedOptionItem.TitleOptionItem) obj3, (Input.ValidationError) obj4, painter, function13, this.value, this.flags, composer3, intValue3);
            case 5:
                List list2 = (List) this.target;
                Object obj5 = this.content;
                Object obj6 = this.detail;
                Painter painter2 = (Painter) this.extra;
                Function1 function14 = (Function1) this.handler;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return FormOptionPickerKt.c(list2, (List) obj5, (Input.ValidationError) obj6, painter2, function14, this.value, this.flags, composer4, intValue4);
            case 6:
                return ConversationOptionsRouteKt.g((SMIGlobalState) this.target, (ConversationOptionsRouteShared) this.content, (Function0) this.detail, (Function1) this.handler, (ConversationOptionsViewModel) this.extra, this.value, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return TranscriptViewerScreenKt.g((Result) this.target, (String) this.content, (Function0) this.detail, (Function1) this.handler, (Function2) this.extra, this.value, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                Modifier modifier4 = (Modifier) this.target;
                // The incoming Integer is ignored. The flags argument is always
                // updateChangedFlags(1573303), while value and flags travel in the middle of the
                // argument list. The call's own result is dropped and Unit is returned.
                ApiResponse.render(modifier4, (ContentState) this.content, (ContentStyle) this.detail, (i_2) this.handler, this.value, this.flags, (ComposableLambda) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1573303));
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 8 ends up here. The Integer from the composer is
                // ignored, and flags is forced odd before being passed: for example, flags 6
                // becomes 7, while 7 stays 7.
                ChatButton.render((Modifier) this.target, (FloatingButtonDimens) this.content, (ChatSessionStatus) this.detail, this.value, (Function0) this.handler, (Function0) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills the layout that invoke's kinds 4 and 5 read: list in target, selection in content,
     * validation error in detail, painter in extra, callback in handler. The kind comes from the
     * last argument, so it must be 4 or 5 for these casts to hold.
     */
    public ComponentContentRenderer(List list, Object obj, Input.ValidationError validationError, Painter painter, Function1 function1, int i, int i2, int i3) {
        this.kind = i3;
        this.target = list;
        this.content = obj;
        this.detail = validationError;
        this.extra = painter;
        this.handler = function1;
        this.value = i;
        this.flags = i2;
    }

    /**
     * Fixes kind 2. The Function1 goes into handler and the Function0 into detail, which is the
     * order the kind 2 case casts them in.
     */
    public ComponentContentRenderer(Modifier modifier, Object obj, Function1 function1, Function0 function0, String str, int i, int i2) {
        this.kind = 2;
        this.target = modifier;
        this.content = obj;
        this.handler = function1;
        this.detail = function0;
        this.extra = str;
        this.value = i;
        this.flags = i2;
    }

    /**
     * Fixes kind 9, the default branch, so it is built for the ChatButton.render call. value
     * carries the int passed between the status and the two callbacks.
     */
    public ComponentContentRenderer(Modifier modifier, FloatingButtonDimens floatingButtonDimens, ChatSessionStatus chatSessionStatus, int i, Function0 function0, Function0 function02, int i2) {
        this.kind = 9;
        this.target = modifier;
        this.content = floatingButtonDimens;
        this.detail = chatSessionStatus;
        this.value = i;
        this.handler = function0;
        this.extra = function02;
        this.flags = i2;
    }

    /**
     * Fixes kind 8 and stores the composable body in extra, where the kind 8 case casts it to
     * ComposableLambda.
     */
    public ComponentContentRenderer(Modifier modifier, ContentState contentState, ContentStyle contentStyle, i_2 placement, int i, int i2, ComposableLambda body, int i3) {
        this.kind = 8;
        this.target = modifier;
        this.content = contentState;
        this.detail = contentStyle;
        this.handler = placement;
        this.value = i;
        this.flags = i2;
        this.extra = body;
    }

    /**
     * Fixes kind 3 and stores the first String in content and the Modifier in target, not the
     * other way round.
     */
    public ComponentContentRenderer(String str, Modifier modifier, String str2, MessageTextStyle messageTextStyle, Function2 function2, int i, int i2) {
        this.kind = 3;
        this.content = str;
        this.target = modifier;
        this.detail = str2;
        this.handler = messageTextStyle;
        this.extra = function2;
        this.value = i;
        this.flags = i2;
    }
}
