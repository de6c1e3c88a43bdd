/*
 * One-argument callback that carries a ChatFeedViewModel and passes it, with the cast argument, to
 * one of two static targets: selector 0 forwards an entry model to onRetryEntry, any other value
 * forwards a lifecycle argument to observeLifecycleResume.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed;

import com.salesforce.android.smi.ui.ChatFeedEntry;

import kotlin.jvm.functions.Function1;

public final class ChatFeedViewModelRouter implements Function1 {
    public final int selector;
    /**
     * The same instance reaches whichever target the selector picks, so both callbacks act on the
     * view model given at construction.
     */
    public final ChatFeedViewModel viewModel;

    public ChatFeedViewModelRouter(ChatFeedViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0:
                return ChatFeedScreenKt$ChatFeedRoute$4.onRetryEntry(viewModel, (ChatFeedEntry.ConversationEntryModel) arg);
            default:
                return ChatFeedScreenKt.observeLifecycleResume(viewModel, (androidx.lifecycle.compose.e_2) arg);
        }
    }
}
