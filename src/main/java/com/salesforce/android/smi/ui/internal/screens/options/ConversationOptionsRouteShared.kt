package com.salesforce.android.smi.ui.internal.screens.options

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import kotlinx.coroutines.flow.L_2

/**
 * Shared contract for the options route: the conversation and paged items as L_2 values, ending
 * the session, and sending an option as a reply.
 */
internal interface ConversationOptionsRouteShared {
    /**
     * Provides access to the current conversation
     */
    val conversation: L_2<*>

    /**
     * Provides access to the paged conversation items
     */
    val pagedItems: L_2<*>

    /**
     * End the currently active ongoing Conversation.
     */
    suspend fun endSession(): Result<Unit>?

    /**
     * Sends the given option item as a reply
     */
    fun sendReply(optionItem: OptionItem)
}
