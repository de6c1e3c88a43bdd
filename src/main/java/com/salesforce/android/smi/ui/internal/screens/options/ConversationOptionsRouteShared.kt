package com.salesforce.android.smi.ui.internal.screens.options

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared contract for the options route: the conversation and paged items as StateFlow values, ending
 * the session, and sending an option as a reply.
 */
internal interface ConversationOptionsRouteShared {
    /**
     * Provides access to the current conversation
     */
    val conversation: StateFlow<Result<Conversation>>

    /**
     * Provides access to the paged conversation items
     */
    val pagedItems: StateFlow<ChatFeedPagingState>

    /**
     * End the currently active ongoing Conversation.
     */
    suspend fun endSession(): Result<Unit>

    /**
     * Sends the given option item as a reply
     */
    fun sendReply(optionItem: OptionItem)
}
