/*
 * Implements one Kotlin Function1 whose behaviour is picked by an int fixed at construction, so a
 * single class stands in for thirteen one-argument callbacks of the chat feed screen and its two
 * preview lambdas. invoke casts its argument to the type the chosen static target expects and
 * returns whatever that target returns. Selectors 0 and 1 serve the container's content transform
 * and content key, 2 through 11 forward to the preview lambdas' entry, destination, option and
 * text callbacks, and every other value goes to ChatFeedStateManager.resultClass.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.salesforce.android.smi.common.api.Result;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;
import com.salesforce.android.smi.ui.ChatFeedEntry;
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination;

import kotlin.jvm.functions.Function1;

public final class ChatFeedCallbackRouter implements Function1 {
    /**
     * Final and never range-checked, so an unlisted value such as 12 or -1 silently takes the
     * default branch instead of failing.
     */
    public final int selector;

    public ChatFeedCallbackRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must match the branch's cast; passing a String with selector 0, for
        // example, throws ClassCastException before the target is called.
        switch (selector) {
            case 0:
                return ChatFeedScreenKt$ChatFeedContainer$2.createContentTransform((AnimatedContentTransitionScope) arg);
            case 1:
                return ChatFeedScreenKt$ChatFeedContainer$2.contentKeyOf((ChatFeedStateManager.ChatState) arg);
            case 2:
                return ChatFeedScreenKt$ChatFeedLoadingScreenPreview$1.noOpEntryClick((ChatFeedEntry.ConversationEntryModel) arg);
            case 3:
                return ChatFeedScreenKt$ChatFeedLoadingScreenPreview$1.noOpEntryRead((ChatFeedEntry.ConversationEntryModel) arg);
            case 4:
                return ChatFeedScreenKt$ChatFeedLoadingScreenPreview$1.noOpNavigate((ChatFeedDestination) arg);
            case 5:
                return ChatFeedScreenKt$ChatFeedLoadingScreenPreview$1.noOpOptionSelect((OptionItem) arg);
            case 6:
                return ChatFeedScreenKt$ChatFeedLoadingScreenPreview$1.noOpTextChange((String) arg);
            case 7:
                return ChatFeedScreenKt$ChatFeedScreenPreview$1.noOpEntryRead((ChatFeedEntry.ConversationEntryModel) arg);
            case 8:
                return ChatFeedScreenKt$ChatFeedScreenPreview$1.noOpEntryClick((ChatFeedEntry.ConversationEntryModel) arg);
            case 9:
                return ChatFeedScreenKt$ChatFeedScreenPreview$1.noOpDestination((ChatFeedDestination) arg);
            case 10:
                return ChatFeedScreenKt$ChatFeedScreenPreview$1.noOpOptionSelect((OptionItem) arg);
            case 11:
                return ChatFeedScreenKt$ChatFeedScreenPreview$1.noOpTextChange((String) arg);
            // Catches every selector above 11 and every negative one, so a mistyped selector
            // reaches resultClass and fails at the Result cast unless arg happens to be a Result.
            default:
                return ChatFeedStateManager.resultClass((Result) arg);
        }
    }
}
