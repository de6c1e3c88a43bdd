package com.salesforce.android.smi.core

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.File
import java.io.InputStream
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

    /** Sends the option that the user picked in a choices message or menu. */
    suspend fun sendReply(optionItem: OptionItem): Result<ConversationEntry>

    /** Answers a form message. */
    suspend fun sendForm(formMessage: Message.FormMessage): Result<ConversationEntry>

    /** Sends a file, with [message] as its caption. */
    suspend fun sendFile(file: File, message: String? = null): Result<ConversationEntry>

    /** The conversation's transcript. */
    suspend fun retrieveTranscript(): Result<InputStream>

    /** Sends a failed entry again. */
    suspend fun retryEntry(conversationEntry: ConversationEntry): Result<ConversationEntry>

    /** Creates the conversation with the pre-chat values of [remoteConfiguration], then sends a failed entry again. */
    suspend fun retryEntry(conversationEntry: ConversationEntry, remoteConfiguration: RemoteConfiguration): Result<ConversationEntry>

    /**
     * Keeps the pre-chat values of [remoteConfiguration] for this conversation; with [createConversation] the
     * conversation is created with them at once, else when its first message is sent.
     */
    suspend fun submitRemoteConfiguration(remoteConfiguration: RemoteConfiguration, createConversation: Boolean): Result<Conversation>

    /** Tells the service that the user is typing. */
    suspend fun sendTypingEvent(): Result<Unit>

    /** Marks a received entry as read. */
    suspend fun markAsRead(conversationEntry: ConversationEntry): Result<Unit>

    /** Closes the conversation on the service. */
    suspend fun endSession(): Result<Unit>
}
