package com.salesforce.android.smi.core

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/** The client of one conversation: its entries, and what the user sends to it. */
interface ConversationClient {
    val conversationId: UUID

    /** The conversation as stored; [Result.Empty] until it is created. */
    val conversation: Flow<Result<Conversation>>

    /** When this client was opened. */
    val openedTimestamp: Long

    /** The entries sent and received by this conversation. */
    val events: Flow<CoreEvent>

    /** The conversation's entries, newest first: the stored ones, refreshed from the service as pages load. */
    fun conversationEntriesPaged(pageSize: Int = 20): Flow<Result<PagingData<ConversationEntry>>>

    /**
     * Sends a text message, creating the conversation first when it is new. The entry is stored while it is sent; when
     * the service refuses it, it is kept with status [com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus.Error].
     */
    suspend fun sendMessage(message: String): Result<ConversationEntry>

    /** Sends a failed entry again. */
    suspend fun retryEntry(conversationEntry: ConversationEntry): Result<ConversationEntry>

    /** Closes the conversation on the service. */
    suspend fun endSession(): Result<Unit>
}
