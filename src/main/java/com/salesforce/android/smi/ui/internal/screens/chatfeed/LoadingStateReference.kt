/*
 * Adapts the view model's loading action into a suspending function value that passes each chat
 * state straight through.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

/**
 * A suspending function reference for [ChatFeedViewModel.executeLoadingAction].
 */
internal class LoadingStateReference(
    private val viewModel: ChatFeedViewModel,
) : suspend (ChatFeedStateManager.ChatState) -> Unit {
    override suspend fun invoke(state: ChatFeedStateManager.ChatState) {
        viewModel.executeLoadingAction(state)
    }
}
