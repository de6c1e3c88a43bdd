/*
 * Holds three captured values plus an int, and on invoke(composer, changed) re-calls one of 29
 * composable branches chosen by caseId, handing the captured values back together with the
 * Composer. The five constructors only fill fields. Three of them fix caseId at 2, 24 or 26 and
 * drop an extra int; the other two take caseId from the caller. Captured values are checked only
 * by casts inside invoke, so a value of the wrong type fails there with ClassCastException, not at
 * construction. Most branches derive the change mask from changedFlags and return Unit, while
 * cases 13 to 23 read the second invoke argument as the mask and return whatever the callee
 * returns.
 */
package ui.chatfeed.lambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.net.Uri;

import androidx.compose.foundation.lazy.layout.B_2;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.foundation.text.M0_2;
import androidx.compose.foundation.text.selection.p_2;
import androidx.compose.material.o0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r0_2;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import com.cylanix.libs.coremodules.regions.data.RegionData;
import com.cylanix.libs.location.errorlauncher.ui.ErrorHeaderSlot;
import com.cylanix.libs.location.errorlauncher.ui.ErrorLauncherComposablesKt;
import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input;
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry;
import com.salesforce.android.smi.ui.internal.common.component.ImmersibleScreenKt;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentBottomActionBarKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposedEntryContainerKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.StreamingState;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormResponseEntryKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.QuickRepliesEntryKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageWebViewEntryKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.BottomSheetMenuKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.FileIconKt;
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormSingleInputKt;

import app.chat.ChatStyle;
import app.container.ClassMapper;
import app.content.ContentLayoutKt;
import app.menu.MenuController;
import app.panel.PanelKt;
import app.panel.PanelState;
import app.region.RegionPickerKt;
import app.state.KeyedStateHolder;
import app.style.TextStyling;
import app.support.util.AppUtils;
import app.syntax.SyntaxNode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for composables with three captured values; caseId selects which composable is re-invoked.
 */
public final class ComposableLambdaDispatcher implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 27 each have their own case; 28 and any other value,
     * negative ones included, fall through to the RegionPicker default.
     */
    public final int caseId;
    /**
     * How this is used depends on caseId. Most cases OR it with 1 and pass it through updateChangedFlags as the
     * callee's last int. Cases 2, 13 to 24 and 26 instead hand it to the callee as an ordinary
     * parameter.
     */
    public final int changedFlags;
    /**
     * Cases 0, 6, 7, 25 and 27 cast this to ComposableLambda. Case 0 calls the lambda directly;
     * the other four pass it after the two other captured values. Every other case passes it as
     * the callee's first argument.
     */
    public final Object firstCaptured;
    /**
     * Each case passes secondCaptured and thirdCaptured in that order, so swapping them at
     * construction changes which argument the callee receives, or fails the cast if the types
     * differ.
     */
    public final Object secondCaptured;
    public final Object thirdCaptured;

    /**
     * Fixes caseId at 2 and ignores the trailing int. Here changedFlags is a plain argument, which
     * case 2 passes between the second and third captured values.
     */
    public ComposableLambdaDispatcher(B_2 firstCaptured, Object secondCaptured, int changedFlags, Object thirdCaptured, int unused) {
        this.caseId = 2;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.changedFlags = changedFlags;
        this.thirdCaptured = thirdCaptured;
    }

    /**
     * Fixes caseId at 24, ignores the fourth parameter and takes changedFlags from the fifth. When
     * the static types are Modifier, PanelState and Function1, Java overload resolution picks this
     * constructor over the all-Object one, which would instead read the fourth int as changedFlags
     * and the fifth as caseId.
     */
    public ComposableLambdaDispatcher(Modifier firstCaptured, PanelState secondCaptured, Function1 thirdCaptured, int unused, int changedFlags) {
        this.caseId = 24;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.thirdCaptured = thirdCaptured;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes caseId at 26 and ignores the last int. changedFlags comes second here, the same
     * position it takes in the ChatStatusBanner call in case 26.
     */
    public ComposableLambdaDispatcher(ChatSessionStatus firstCaptured, int changedFlags, Function0 secondCaptured, ChatStyle thirdCaptured, int unused) {
        this.caseId = 26;
        this.firstCaptured = firstCaptured;
        this.changedFlags = changedFlags;
        this.secondCaptured = secondCaptured;
        this.thirdCaptured = thirdCaptured;
    }

    /**
     * The ComposableLambda given third is stored as firstCaptured, so parameter order does not
     * match field names. If the third argument's static type is ComposableLambda, overload
     * resolution picks this constructor over the all-Object one, which would store that same
     * argument in thirdCaptured instead.
     */
    public ComposableLambdaDispatcher(Object secondCaptured, Object thirdCaptured, ComposableLambda firstCaptured, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.secondCaptured = secondCaptured;
        this.thirdCaptured = thirdCaptured;
        this.firstCaptured = firstCaptured;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores the arguments in field order, with caseId supplied by the caller. Calls whose static
     * types match one of the fixed-case constructors resolve to that constructor instead.
     */
    public ComposableLambdaDispatcher(Object firstCaptured, Object secondCaptured, Object thirdCaptured, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.thirdCaptured = thirdCaptured;
        this.changedFlags = changedFlags;
    }

    /**
     * Only cases 13 to 23 read changedObj, and they unbox it from Integer, so there it must be a
     * non-null Integer. Every other case ignores it.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.caseId) {
            case 0:
                {
                    ComposableLambda first = (ComposableLambda) this.firstCaptured;
                    Composer composer = (Composer) composerObj;
                    // The 1 is ORed in after updateChangedFlags, not before it as in most cases,
                    // so bit 0 of the result is set whatever the conversion returns. For example,
                    // changedFlags 6 becomes updateChangedFlags(6) | 1.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
                    // The lambda gets the other two captured values as its leading arguments, then
                    // the Composer and the mask.
                    first.c(this.secondCaptured, this.thirdCaptured, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    KeyedStateHolder first = (KeyedStateHolder) this.firstCaptured;
                    Function2 third = (Function2) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // The 1 is ORed in before conversion: changedFlags 6 becomes
                    // updateChangedFlags(7).
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // Re-provides the stored key and the content lambda held in thirdCaptured.
                    first.provide(this.secondCaptured, third, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    B_2 first = (B_2) this.firstCaptured;
                    Composer composer = (Composer) composerObj;
                    // The mask is built from the constant 1 alone, so changedFlags does not affect
                    // it. changedFlags reaches m.f as its third argument instead.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    androidx.compose.foundation.lazy.layout.m.f(first, this.secondCaptured, this.changedFlags, this.thirdCaptured, composer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SaveableStateHolder first = (SaveableStateHolder) this.firstCaptured;
                    Function2 third = (Function2) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // Re-calls SaveableStateProvider with the stored key and the stored content
                    // lambda, in that order.
                    first.SaveableStateProvider(this.secondCaptured, third, composer, changed);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    M0_2 first = (M0_2) this.firstCaptured;
                    // secondCaptured must be a real Object array; a List or any other collection
                    // fails this cast.
                    Object[] second = (Object[]) this.secondCaptured;
                    Function1 third = (Function1) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // The mask is computed inline, in the same way as case 1.
                    first.b(second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    MenuController first = (MenuController) this.firstCaptured;
                    androidx.compose.foundation.text.contextmenu.provider.d_2 second = (androidx.compose.foundation.text.contextmenu.provider.d_2) this.secondCaptured;
                    Function0 third = (Function0) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // Passes the MenuController, the captured provider value and the Function0 in
                    // stored order, followed by the Composer and the mask.
                    androidx.compose.foundation.text.contextmenu.internal.o_2.c(first, second, third, composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Modifier second = (Modifier) this.secondCaptured;
                    r0_2 third = (r0_2) this.thirdCaptured;
                    ComposableLambda first = (ComposableLambda) this.firstCaptured;
                    Composer composer = (Composer) composerObj;
                    // The ComposableLambda held in firstCaptured goes last among the captured
                    // arguments, after the Modifier and the r0_2 value.
                    ContentLayoutKt.ContentLayout(second, third, first, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    p_2 second = (p_2) this.secondCaptured;
                    androidx.compose.ui.e_2 third = (androidx.compose.ui.e_2) this.thirdCaptured;
                    ComposableLambda first = (ComposableLambda) this.firstCaptured;
                    Composer composer = (Composer) composerObj;
                    // As in case 6, the lambda from firstCaptured follows the two other captured
                    // values.
                    androidx.compose.foundation.text.selection.B_2.a(second, third, first, composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    o0_2 first = (o0_2) this.firstCaptured;
                    Modifier second = (Modifier) this.secondCaptured;
                    Function3 third = (Function3) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // Forwards the three captured values in stored order, with the Function3 last.
                    androidx.compose.material.b_2.c(first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    LifecycleOwner first = (LifecycleOwner) this.firstCaptured;
                    androidx.lifecycle.compose.e_2 second = (androidx.lifecycle.compose.e_2) this.secondCaptured;
                    Function1 third = (Function1) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // The LifecycleOwner goes first, then the captured e_2 value and the
                    // Function1.
                    androidx.lifecycle.compose.c_2.b(first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ErrorHeaderSlot first = (ErrorHeaderSlot) this.firstCaptured;
                    Function0 second = (Function0) this.secondCaptured;
                    Modifier third = (Modifier) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // Re-renders the sheet from the stored slot, callback and Modifier, in that
                    // order.
                    ErrorLauncherComposablesKt.BottomActionSheet(first, second, third, composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    String first = (String) this.firstCaptured;
                    Function0 second = (Function0) this.secondCaptured;
                    Modifier third = (Modifier) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // The String is the button's first argument, followed by the click callback
                    // and then the Modifier.
                    ErrorLauncherComposablesKt.TextActionButton(first, second, third, composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    String first = (String) this.firstCaptured;
                    SyntaxNode second = (SyntaxNode) this.secondCaptured;
                    TextStyling third = (TextStyling) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // Passes the String, SyntaxNode and TextStyling in stored order to the element
                    // function.
                    com.mikepenz.markdown.compose.elements.h_2.a(first, second, third, composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Modifier first = (Modifier) this.firstCaptured;
                    Function0 second = (Function0) this.secondCaptured;
                    Function2 third = (Function2) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // For example, changedFlags 5 and changedObj 3 give
                    // ImmersibleScreenKt.b(first, second, third, 5, composer, 3). No
                    // updateChangedFlags conversion happens in this group of cases.
                    int changed = (Integer) changedObj;
                    // The callee's result is returned as is, not replaced by Unit.INSTANCE. The
                    // same holds for each case through 23.
                    return ImmersibleScreenKt.b(first, second, third, this.changedFlags, composer, changed);
                }
            case 14:
                {
                    FileAsset first = (FileAsset) this.firstCaptured;
                    Function1 second = (Function1) this.secondCaptured;
                    Function1 third = (Function1) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Both callbacks are Function1, so swapping secondCaptured and thirdCaptured
                    // passes both casts and silently swaps the two callbacks.
                    return AttachmentBottomActionBarKt.a(first, second, third, this.changedFlags, composer, changed);
                }
            case 15:
                {
                    Function0 first = (Function0) this.firstCaptured;
                    Function0 second = (Function0) this.secondCaptured;
                    Function3 third = (Function3) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Both callbacks are Function0, so as in case 14 the casts cannot catch a swap
                    // between them.
                    return AttachmentBottomActionBarKt.c(first, second, third, this.changedFlags, composer, changed);
                }
            case 16:
                {
                    InternalChatFeedEntry.ComposedEntryModel first = (InternalChatFeedEntry.ComposedEntryModel) this.firstCaptured;
                    StreamingState second = (StreamingState) this.secondCaptured;
                    Function1 third = (Function1) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Shares the entry-model type with case 17 but casts the other two values to
                    // StreamingState and Function1 before calling d.
                    return ComposedEntryContainerKt.d(first, second, third, this.changedFlags, composer, changed);
                }
            case 17:
                {
                    InternalChatFeedEntry.ComposedEntryModel first = (InternalChatFeedEntry.ComposedEntryModel) this.firstCaptured;
                    Function2 second = (Function2) this.secondCaptured;
                    Function2 third = (Function2) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Calls g with two Function2 values; their order is not checked by the casts.
                    return ComposedEntryContainerKt.g(first, second, third, this.changedFlags, composer, changed);
                }
            case 18:
                {
                    String first = (String) this.firstCaptured;
                    String second = (String) this.secondCaptured;
                    Function2 third = (Function2) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Both leading values are Strings, so their order relies on construction
                    // alone.
                    return FormResponseEntryKt.b(first, second, third, this.changedFlags, composer, changed);
                }
            case 19:
                {
                    List first = (List) this.firstCaptured;
                    Message second = (Message) this.secondCaptured;
                    Function1 third = (Function1) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // The List cast is raw, so a wrong element type only shows up inside the
                    // callee.
                    return QuickRepliesEntryKt.a(first, second, third, this.changedFlags, composer, changed);
                }
            case 20:
                {
                    String first = (String) this.firstCaptured;
                    String second = (String) this.secondCaptured;
                    Uri third = (Uri) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Both Strings come before the Uri. Swapping the two Strings passes the casts
                    // unnoticed.
                    return SystemMessageWebViewEntryKt.a(first, second, third, this.changedFlags, composer, changed);
                }
            case 21:
                {
                    androidx.compose.ui.window.m first = (androidx.compose.ui.window.m) this.firstCaptured;
                    Function0 second = (Function0) this.secondCaptured;
                    Function3 third = (Function3) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Forwards the captured window m value, the dismiss Function0 and the
                    // Function3 content, plus changedFlags and changedObj.
                    return BottomSheetMenuKt.a(first, second, third, this.changedFlags, composer, changed);
                }
            case 22:
                {
                    Modifier first = (Modifier) this.firstCaptured;
                    String second = (String) this.secondCaptured;
                    String third = (String) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // The Modifier comes first and the two Strings follow; the casts cannot tell
                    // the two Strings apart.
                    return FileIconKt.a(first, second, third, this.changedFlags, composer, changed);
                }
            case 23:
                {
                    Input first = (Input) this.firstCaptured;
                    Input.ValidationError second = (Input.ValidationError) this.secondCaptured;
                    Function0 third = (Function0) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Passes the Input, its ValidationError and the Function0, then changedFlags
                    // and the raw mask from changedObj.
                    return FormSingleInputKt.a(first, second, third, this.changedFlags, composer, changed);
                }
            case 24:
                {
                    Modifier first = (Modifier) this.firstCaptured;
                    PanelState second = (PanelState) this.secondCaptured;
                    Function1 third = (Function1) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // The mask from constant 1 comes before changedFlags, which goes last. In
                    // cases 2 and 26, by contrast, changedFlags comes before the Composer.
                    PanelKt.PanelContent(first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changedFlags);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    PanelState second = (PanelState) this.secondCaptured;
                    Modifier third = (Modifier) this.thirdCaptured;
                    ComposableLambda first = (ComposableLambda) this.firstCaptured;
                    Composer composer = (Composer) composerObj;
                    // As in cases 6, 7 and 27, the ComposableLambda from firstCaptured goes after
                    // the PanelState and the Modifier.
                    PanelKt.PanelContainer(second, third, first, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    ChatSessionStatus first = (ChatSessionStatus) this.firstCaptured;
                    Function0 second = (Function0) this.secondCaptured;
                    ChatStyle third = (ChatStyle) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // As in case 2, the mask does not depend on changedFlags.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    // changedFlags goes second, between the status and the callback.
                    AppUtils.ChatStatusBanner(first, this.changedFlags, second, third, composer, changed);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    Modifier second = (Modifier) this.secondCaptured;
                    ChatStyle third = (ChatStyle) this.thirdCaptured;
                    ComposableLambda first = (ComposableLambda) this.firstCaptured;
                    Composer composer = (Composer) composerObj;
                    // The ComposableLambda from firstCaptured comes after the Modifier and the
                    // ChatStyle.
                    ClassMapper.ChatContainer(second, third, first, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for caseId 28 and any other value outside 0 to 27. The captured
                    // values must then be a RegionData, a Function1 and a Modifier, or these casts
                    // fail.
                    RegionData first = (RegionData) this.firstCaptured;
                    Function1 second = (Function1) this.secondCaptured;
                    Modifier third = (Modifier) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    RegionPickerKt.RegionPicker(first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
