package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant

/** The entry's base row; its payload's rows are written beside it. A failed send keeps its error. */
internal fun ConversationEntry.mapToDatabaseConversationEntry(isDirty: Boolean) = DatabaseConversationEntry(
    senderDisplayName = senderDisplayName,
    conversationId = conversationId,
    identifier = identifier,
    entryType = entryType,
    transcriptedTimestamp = transcriptedTimestamp,
    timestamp = timestamp,
    status = status,
    error = error?.let { DatabaseNetworkError(it.message, null) },
    entryId = entryId,
    isDirty = isDirty,
)

/**
 * A stored entry as the domain's. A sent entry at or below the conversation's outbound watermark (the last entry
 * the other side read) reads as read, one at or below the inbound watermark as delivered.
 */
internal fun DatabaseConversationEntryWithRelated.mapToConversationEntry(
    outboundHighWatermark: Long?,
    inboundHighWatermark: Long?,
): ConversationEntry {
    val entry = conversationEntry
    val status = when {
        entry.status != ConversationEntryStatus.Sent && entry.status != ConversationEntryStatus.Delivered -> entry.status
        outboundHighWatermark != null && entry.timestamp <= outboundHighWatermark -> ConversationEntryStatus.Read
        inboundHighWatermark != null && entry.timestamp <= inboundHighWatermark -> ConversationEntryStatus.Delivered
        else -> entry.status
    }
    return CoreConversationEntry(
        conversationId = entry.conversationId,
        sender = sender?.mapToParticipant() ?: CoreParticipant(subject = "", isLocal = false),
        payload = mapToEntryPayload(),
        timestamp = entry.timestamp,
        status = status,
        entryId = entry.entryId,
        senderDisplayName = entry.senderDisplayName,
        transcriptedTimestamp = entry.transcriptedTimestamp,
        error = entry.error?.let { Exception(it.errorMessage) },
    )
}

private fun DatabaseConversationEntryWithRelated.mapToEntryPayload(): EntryPayload {
    val id = conversationEntry.identifier
    message?.mapToMessage()?.let {
        return EntryPayload.MessagePayload(id, it, message.message.messageReason, message.message.wasRevised)
    }
    routingResult?.let {
        return EntryPayload.RoutingResultPayload(it.id, it.recordId, it.failureType, it.routingType, it.failureReason, it.estimatedWaitTime)
    }
    routingWorkResult?.let { return EntryPayload.RoutingWorkResultPayload(it.id, it.workType) }
    return EntryPayload.UnknownEntryPayload(id)
}

/** The message formats whose rows this client reads back: text, attachments, choices and choice responses. */
private fun DatabaseMessageWithRelated.mapToMessage(): Message? {
    val id = message.identifier
    val inReplyTo = message.inReplyToMessageId
    val options = optionItems.sortedBy { it.sortId }.map {
        OptionItem.TypedOptionItem.TitleOptionItem(it.optionId, it.optionValue, TitleItem.DefaultTitleItem(it.title.orEmpty()))
    }
    return when (message.formatType) {
        StaticContentFormat.StaticContentFormatType.Text ->
            Message.StaticContentMessage(id, inReplyTo, StaticContentFormat.TextFormat(message.text.orEmpty()))
        StaticContentFormat.StaticContentFormatType.Attachments ->
            Message.StaticContentMessage(id, inReplyTo, StaticContentFormat.AttachmentsFormat(message.text, listOfNotNull(attachment?.let {
                if (it.mimeType.startsWith("image/")) FileAsset.ImageAsset(it.id, it.name, it.mimeType, it.url, parentEntryId = it.parentEntryId)
                else if (it.mimeType == "application/pdf") FileAsset.PdfAsset(it.id, it.name, it.mimeType, it.url, parentEntryId = it.parentEntryId)
                else FileAsset.UnknownAsset(it.id, it.name, it.mimeType, it.url, parentEntryId = it.parentEntryId)
            })))
        ChoicesFormat.ChoicesFormatType.Buttons ->
            Message.ChoicesMessage(id, inReplyTo, ChoicesFormat.DisplayableOptionsFormat(message.text.orEmpty(), options))
        ChoicesFormat.ChoicesFormatType.QuickReplies ->
            Message.ChoicesMessage(id, inReplyTo, ChoicesFormat.QuickRepliesFormat(message.text.orEmpty(), options))
        ChoicesResponseFormat.ChoicesResponseFormatType.Selections ->
            Message.ChoicesResponseMessage(id, inReplyTo, ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
                choices.map { OptionItem.SelectionsOptionItem(it.optionId, it.optionValue) },
            ))
        else -> null
    }
}
