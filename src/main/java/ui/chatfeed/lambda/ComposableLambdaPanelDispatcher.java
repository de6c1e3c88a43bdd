/*
 * Holds four captured values plus an int, and on invoke(composer, changed) re-calls one of 13
 * composable branches chosen by caseId. Four constructors fill the fields. Two of them fix caseId
 * at 3 or 4; the other two take caseId from the caller and place their arguments differently.
 * Cases 0 to 4 build a mask from changedFlags or from 1 and return Unit, while cases 5 onward
 * forward the second invoke argument as an int and return the callee's result.
 */
package ui.chatfeed.lambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.pager.I_2;
import androidx.compose.material3.k4_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.t_2;

import com.cylanix.libs.prirovo.ui.composables.utils.ComposeUtils;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem;
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry;
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateKt;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerScreenKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedScreenKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposedEntryContainerKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.CarouselEntryKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ListPickerEntryKt;
import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanelKt;

import app.feed.FeedListState;
import app.markdown.MarkdownOptions;
import app.style.TextStyling;
import app.syntax.SyntaxNode;
import app.viewer.ViewerState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for composables with four captured values; caseId selects which composable is re-invoked.
 */
public final class ComposableLambdaPanelDispatcher implements Function2 {
    /**
     * Cases 0 to 11 have their own branch; 12 and any other value fall through to the
     * SearchPanelKt default.
     */
    public final int caseId;
    /**
     * Cases 0 to 3 OR this with 1 and run it through updateChangedFlags as the mask. Case 4 passes it raw after
     * a mask built from 1. Cases 5 onward pass it as an ordinary parameter before the Composer.
     */
    public final int changedFlags;
    /**
     * Argument order depends on the case. Cases 4 onward pass thirdCaptured first, then the first,
     * second and fourth values. Cases 1 and 2 pass it last. Case 3 keeps field order, and case 0
     * calls thirdCaptured as the lambda itself.
     */
    public final Object firstCaptured;
    public final Object fourthCaptured;
    public final Object secondCaptured;
    public final Object thirdCaptured;

    /**
     * Fixes caseId at 3, the CrossfadeLoaded branch, and stores the arguments in field order.
     */
    public ComposableLambdaPanelDispatcher(State firstCaptured, Function1 secondCaptured, ComposableLambda thirdCaptured,
            ComposableLambda fourthCaptured, int changedFlags) {
        this.caseId = 3;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.thirdCaptured = thirdCaptured;
        this.fourthCaptured = fourthCaptured;
        this.changedFlags = changedFlags;
    }

    /**
     * The third argument goes to fourthCaptured and the ComposableLambda fourth goes to
     * thirdCaptured. Cases 0 to 2 are the ones that cast thirdCaptured to ComposableLambda. A
     * fourth argument typed as ComposableLambda makes overload resolution pick this constructor
     * over the all-Object one, which would store it in fourthCaptured.
     */
    public ComposableLambdaPanelDispatcher(Object firstCaptured, Object secondCaptured, Object fourthCaptured,
            ComposableLambda thirdCaptured, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.fourthCaptured = fourthCaptured;
        this.thirdCaptured = thirdCaptured;
        this.changedFlags = changedFlags;
    }

    /**
     * The first argument becomes thirdCaptured, which cases 4 onward pass as the callee's leading
     * argument. The other three fill the first, second and fourth fields in order.
     */
    public ComposableLambdaPanelDispatcher(Object thirdCaptured, Object firstCaptured, Object secondCaptured, Object fourthCaptured, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.thirdCaptured = thirdCaptured;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.fourthCaptured = fourthCaptured;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes caseId at 4, ignores the fifth int and takes the sixth as changedFlags. Arguments
     * typed String, SyntaxNode, TextStyling and MarkdownOptions resolve here rather than to the
     * all-Object constructor, which would read the two ints as changedFlags and caseId.
     */
    public ComposableLambdaPanelDispatcher(String thirdCaptured, SyntaxNode firstCaptured, TextStyling secondCaptured, MarkdownOptions fourthCaptured, int unused, int changedFlags) {
        this.caseId = 4;
        this.thirdCaptured = thirdCaptured;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.fourthCaptured = fourthCaptured;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.caseId) {
            case 0:
                {
                    ComposableLambda third = (ComposableLambda) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // The 1 is ORed in after conversion: changedFlags 4 becomes
                    // updateChangedFlags(4) | 1.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
                    // The lambda receives the first, second and fourth values in that order, then
                    // the Composer and the mask.
                    third.f(this.firstCaptured, this.secondCaptured, this.fourthCaptured, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function0 first = (Function0) this.firstCaptured;
                    Modifier second = (Modifier) this.secondCaptured;
                    androidx.compose.ui.window.m fourth = (androidx.compose.ui.window.m) this.fourthCaptured;
                    ComposableLambda third = (ComposableLambda) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // fourthCaptured goes before the lambda, so the callee sees first, second,
                    // fourth, third.
                    androidx.compose.material3.k_2.d(first, second, fourth, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    k4_2 first = (k4_2) this.firstCaptured;
                    MutableState second = (MutableState) this.secondCaptured;
                    Modifier fourth = (Modifier) this.fourthCaptured;
                    ComposableLambda third = (ComposableLambda) this.thirdCaptured;
                    Composer composer = (Composer) composerObj;
                    // Same argument order as case 1, with a MutableState second and a Modifier
                    // fourth.
                    androidx.compose.material3.internal.k_2.d(first, second, fourth, third, composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    State first = (State) this.firstCaptured;
                    Function1 second = (Function1) this.secondCaptured;
                    ComposableLambda third = (ComposableLambda) this.thirdCaptured;
                    ComposableLambda fourth = (ComposableLambda) this.fourthCaptured;
                    Composer composer = (Composer) composerObj;
                    // Keeps field order: the State, its Function1, then both ComposableLambda
                    // values.
                    ComposeUtils.CrossfadeLoaded(first, second, third, fourth, composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String third = (String) this.thirdCaptured;
                    SyntaxNode first = (SyntaxNode) this.firstCaptured;
                    TextStyling second = (TextStyling) this.secondCaptured;
                    MarkdownOptions fourth = (MarkdownOptions) this.fourthCaptured;
                    Composer composer = (Composer) composerObj;
                    // The mask comes from 1 alone and changedFlags follows it as the final
                    // argument, the same shape as case 24 of ComposableLambdaDispatcher.
                    com.mikepenz.markdown.compose.elements.h_2.i(third, first, second, fourth, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1), this.changedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String third = (String) this.thirdCaptured;
                    Function0 first = (Function0) this.firstCaptured;
                    Function0 second = (Function0) this.secondCaptured;
                    Function3 fourth = (Function3) this.fourthCaptured;
                    Composer composer = (Composer) composerObj;
                    // For example, changedFlags 2 and changedObj 0 give PermissionGateKt.a(third,
                    // first, second, fourth, 2, composer, 0).
                    int changed = (Integer) changedObj;
                    // The callee's result is returned unchanged, as in every later case.
                    return PermissionGateKt.a(third, first, second, fourth, this.changedFlags, composer, changed);
                }
            case 6:
                {
                    ViewerState third = (ViewerState) this.thirdCaptured;
                    I_2 first = (I_2) this.firstCaptured;
                    List second = (List) this.secondCaptured;
                    Function0 fourth = (Function0) this.fourthCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // The List cast is raw, so a list with the wrong element type is not caught
                    // here.
                    return AttachmentViewerScreenKt.e(third, first, second, fourth, this.changedFlags, composer, changed);
                }
            case 7:
                {
                    ChatFeedStateManager.ChatState third = (ChatFeedStateManager.ChatState) this.thirdCaptured;
                    Function0 first = (Function0) this.firstCaptured;
                    Function1 second = (Function1) this.secondCaptured;
                    FeedListState fourth = (FeedListState) this.fourthCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Passes the chat state, a Function0, a Function1 and the FeedListState, then
                    // changedFlags and the unconverted mask.
                    return ChatFeedScreenKt.e(third, first, second, fourth, this.changedFlags, composer, changed);
                }
            case 8:
                {
                    InternalChatFeedEntry.ComposedEntryModel third = (InternalChatFeedEntry.ComposedEntryModel) this.thirdCaptured;
                    Function0 first = (Function0) this.firstCaptured;
                    Function1 second = (Function1) this.secondCaptured;
                    Function1 fourth = (Function1) this.fourthCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Both Function1 values pass the casts in either order, so only construction
                    // order keeps them apart.
                    return ComposedEntryContainerKt.m(third, first, second, fourth, this.changedFlags, composer, changed);
                }
            case 9:
                {
                    InternalChatFeedEntry.ComposedEntryModel third = (InternalChatFeedEntry.ComposedEntryModel) this.thirdCaptured;
                    Function1 first = (Function1) this.firstCaptured;
                    Function1 second = (Function1) this.secondCaptured;
                    Function1 fourth = (Function1) this.fourthCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // All three callbacks are Function1, so the casts give no protection against
                    // misordering them.
                    return ComposedEntryContainerKt.h(third, first, second, fourth, this.changedFlags, composer, changed);
                }
            case 10:
                {
                    TitleItem.TitleItemWithInteractions third = (TitleItem.TitleItemWithInteractions) this.thirdCaptured;
                    Modifier first = (Modifier) this.firstCaptured;
                    Function1 second = (Function1) this.secondCaptured;
                    Message fourth = (Message) this.fourthCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // The TitleItem leads, then the Modifier, the Function1 and the Message.
                    return CarouselEntryKt.b(third, first, second, fourth, this.changedFlags, composer, changed);
                }
            case 11:
                {
                    String third = (String) this.thirdCaptured;
                    List first = (List) this.firstCaptured;
                    Message.ChoicesResponseMessage second = (Message.ChoicesResponseMessage) this.secondCaptured;
                    Function1 fourth = (Function1) this.fourthCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // The String leads, followed by the raw List, the choices response and the
                    // selection Function1.
                    return ListPickerEntryKt.d(third, first, second, fourth, this.changedFlags, composer, changed);
                }
            default:
                {
                    // Reached for 12 and any value outside 0 to 11. It needs a List in
                    // thirdCaptured, two Function1 values and a t_2 value in fourthCaptured.
                    List third = (List) this.thirdCaptured;
                    Function1 first = (Function1) this.firstCaptured;
                    Function1 second = (Function1) this.secondCaptured;
                    t_2 fourth = (t_2) this.fourthCaptured;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    return SearchPanelKt.c(third, first, second, fourth, this.changedFlags, composer, changed);
                }
        }
    }
}
