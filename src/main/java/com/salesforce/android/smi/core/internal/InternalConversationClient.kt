package com.salesforce.android.smi.core.internal

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.remote.internal.api.rest.RestException
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** The conversation [conversationId] of [coreClient]. */
internal class InternalConversationClient(
    private val coreClient: InternalCoreClient,
    override val conversationId: UUID,
) : ConversationClient {
    override val openedTimestamp: Long = System.currentTimeMillis()

    /** Whether the service holds the conversation (creating it again is harmless). */
    private var isCreated = false

    /** The pre-chat values submitted for this conversation, sent when it is created. */
    private var preChat: RemoteConfiguration? = null

    override val conversation: Flow<Result<Conversation>> =
        coreClient.conversationStore.readListAsFlow(1, conversationId, null, true)
            .map { list -> list.firstOrNull()?.let { Result.Success(it) } ?: Result.Empty }

    override val events: Flow<CoreEvent> =
        coreClient.events.filter { it is CoreEvent.ConversationEvent && it.conversationId == conversationId }

    override fun conversationEntriesPaged(pageSize: Int): Flow<Result<PagingData<ConversationEntry>>> =
        coreClient.conversationEntryStore.readRemotePagedList(pageSize, conversationId, coreClient.restService::getConversationEntries)

    override suspend fun sendMessage(message: String): Result<ConversationEntry> {
        val id = UUID.randomUUID().toString()
        val entry = CoreConversationEntry(
            conversationId = conversationId,
            sender = coreClient.restService.localParticipant,
            payload = EntryPayload.MessagePayload(id, Message.StaticContentMessage(id, content = StaticContentFormat.TextFormat(message))),
            entryId = id,
        )
        return send(entry) { coreClient.restService.sendMessage(conversationId, entry.entryId, message) }
    }

    override suspend fun sendReply(optionItem: OptionItem): Result<ConversationEntry> {
        val id = UUID.randomUUID().toString()
        val value = (optionItem as? OptionItem.TypedOptionItem)?.optionValue ?: (optionItem as? OptionItem.SelectionsOptionItem)?.optionValue
        val title = (optionItem as? OptionItem.TypedOptionItem)?.titleItem?.title ?: value ?: optionItem.optionId
        val entry = textEntry(id, title)
        return send(entry) { coreClient.restService.sendReply(conversationId, id, null, optionItem.optionId, value) }
    }

    override suspend fun sendForm(formMessage: Message.FormMessage): Result<ConversationEntry> {
        val id = UUID.randomUUID().toString()
        return send(textEntry(id, "")) { coreClient.restService.sendForm(conversationId, id, formMessage.id) }
    }

    override suspend fun sendFile(file: File, message: String?): Result<ConversationEntry> {
        val id = UUID.randomUUID().toString()
        return send(textEntry(id, message ?: file.name)) { coreClient.restService.sendFile(conversationId, id, file, message) }
    }

    override suspend fun retrieveTranscript(): Result<InputStream> = coreClient.restService.retrieveTranscript(conversationId)

    override suspend fun retryEntry(conversationEntry: ConversationEntry, remoteConfiguration: RemoteConfiguration): Result<ConversationEntry> {
        val created = submitRemoteConfiguration(remoteConfiguration, true)
        return if (created is Result.Error) created else retryEntry(conversationEntry)
    }

    override suspend fun submitRemoteConfiguration(remoteConfiguration: RemoteConfiguration, createConversation: Boolean): Result<Conversation> {
        preChat = remoteConfiguration
        if (!createConversation) return Result.Empty
        return coreClient.createConversation(conversationId, remoteConfiguration).also { isCreated = it is Result.Success }
    }

    override suspend fun sendTypingEvent(): Result<Unit> =
        if (isCreated) coreClient.restService.sendTypingEvent(conversationId) else Result.Empty

    override suspend fun markAsRead(conversationEntry: ConversationEntry): Result<Unit> =
        coreClient.restService.markAsRead(conversationId, listOf(conversationEntry.entryId)).also {
            if (it is Result.Success) coreClient.conversationEntryStore.updateStatus(conversationEntry.entryId, ConversationEntryStatus.Read)
        }

    private fun textEntry(id: String, text: String) = CoreConversationEntry(
        conversationId = conversationId,
        sender = coreClient.restService.localParticipant,
        payload = EntryPayload.MessagePayload(id, Message.StaticContentMessage(id, content = StaticContentFormat.TextFormat(text))),
        entryId = id,
    )

    override suspend fun retryEntry(conversationEntry: ConversationEntry): Result<ConversationEntry> {
        val text = ((conversationEntry.payload as? EntryPayload.MessagePayload)?.content as? StaticContentFormat.TextFormat)?.text
            ?: return Result.Error(IllegalArgumentException("only a text message can be sent again"))
        val entry = (conversationEntry as CoreConversationEntry).copy(status = ConversationEntryStatus.Sending, error = null)
        return send(entry) { coreClient.restService.sendMessage(conversationId, entry.entryId, text) }
    }

    /** Stores the entry as sending, creates the conversation when it is new, and keeps the service's answer. */
    private suspend fun send(entry: CoreConversationEntry, post: suspend () -> Result<String>): Result<ConversationEntry> {
        coreClient.conversationEntryStore.save(entry, true) {}
        coreClient.events.emit(CoreEvent.ConversationEvent.Entry(entry))
        val created = if (isCreated) Result.Empty else coreClient.createConversation(conversationId, preChat)
        isCreated = created !is Result.Error
        val result = if (created is Result.Error) created else post()
        val sent = when (result) {
            is Result.Error -> {
                coreClient.conversationEntryStore.updateStatus(entry.entryId, ConversationEntryStatus.Error)
                coreClient.conversationEntryStore.updateError(entry.entryId, result.exception.message, (result.exception as? RestException)?.code)
                entry.copy(status = ConversationEntryStatus.Error, error = result.exception)
            }
            else -> {
                // The service answers on its event stream, which this client does not hold open: the entries that
                // came after the sent one (the answer) are read back and stored with the sent status in one write, as
                // the feed's paged list may miss a second write that lands while it reloads after the first.
                val answer = (coreClient.restService.getConversationEntries(conversationId, ANSWER_PAGE, entry.timestamp, QueryDirection.Ascending)
                    as? Result.Success)?.data.orEmpty()
                coreClient.conversationEntryStore.updateStatus(entry.entryId, ConversationEntryStatus.Sent) {
                    answer.forEach { coreClient.conversationEntryStore.save(it, false) {} }
                }
                entry.copy(status = ConversationEntryStatus.Sent)
            }
        }
        coreClient.events.emit(CoreEvent.ConversationEvent.Entry(sent))
        return if (result is Result.Error) result else Result.Success(sent)
    }

    override suspend fun endSession(): Result<Unit> = coreClient.restService.closeConversation(conversationId)

    private companion object {
        /** How many of the entries that follow a sent one are read back at most. */
        const val ANSWER_PAGE = 20
    }
}
