/*
 * Turns a network message payload into the one flat DatabaseMessage row that the Room layer
 * stores. mapToDatabaseMessage takes the payload apart into its message body, id, reason and
 * revised flag. createDatabaseMessage then picks the row's messageType and formatType from the
 * runtime class of the message content. The only field ever copied out of the content is its text;
 * every other column comes from the payload or from the caller's entryId, so these functions write
 * no other data the content carries. Neither function keeps any state, so calls may come in any
 * order.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.message

import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * Entry point for one payload. entryId comes from the caller, and the message body, identifier,
 * reason and revised flag are read from the payload and passed on unchanged, so a null
 * messageReason or wasRevised on the payload stays null in the row. The payload's id becomes the
 * row's identifier, separate from entryId; the row keeps both.
 */
internal fun mapToDatabaseMessage(entryId: String, input: EntryPayload.MessagePayload): DatabaseMessage =
    createDatabaseMessage(
        entryId,
        input.abstractMessage,
        input.id,
        input.messageReason,
        input.wasRevised,
    )

/**
 * Each branch sets a fixed messageType and formatType pair and a rule for text. This when is an
 * expression with no else branch, so the compiler makes it cover every content type, and a new
 * content subtype will not compile until it gets a branch here. DisplayableOptions, QuickReplies,
 * Attachments and Text copy content.text; RichLink and WebView store an empty string; Carousel,
 * Selections and both form response formats and Inputs store null. Example: a QuickRepliesFormat
 * with text "Pick one" yields ChoicesMessage, QuickReplies and text "Pick one". The null defaults
 * on the last two parameters only apply to callers that leave them out.
 */
private fun createDatabaseMessage(
    entryId: String,
    message: Message,
    messageId: String,
    messageReason: MessageReason? = null,
    wasRevised: Boolean? = null,
): DatabaseMessage =
    when (val content = message.content) {
        is ChoicesFormat.DisplayableOptionsFormat ->
            DatabaseMessage(
                entryId = entryId,
                messageType = Message.ConversationEntryMessageType.ChoicesMessage,
                formatType = ChoicesFormat.ChoicesFormatType.Buttons,
                text = content.text,
                inReplyToMessageId = message.inReplyToMessageId,
                identifier = messageId,
                messageReason = messageReason,
                wasRevised = wasRevised,
            )

        is ChoicesFormat.QuickRepliesFormat ->
            DatabaseMessage(
                entryId = entryId,
                messageType = Message.ConversationEntryMessageType.ChoicesMessage,
                formatType = ChoicesFormat.ChoicesFormatType.QuickReplies,
                text = content.text,
                inReplyToMessageId = message.inReplyToMessageId,
                identifier = messageId,
                messageReason = messageReason,
                wasRevised = wasRevised,
            )

        is ChoicesFormat.CarouselFormat ->
            DatabaseMessage(
                entryId = entryId,
                messageType = Message.ConversationEntryMessageType.ChoicesMessage,
                formatType = ChoicesFormat.ChoicesFormatType.Carousel,
                text = null,
                inReplyToMessageId = message.inReplyToMessageId,
                identifier = messageId,
                messageReason = messageReason,
                wasRevised = wasRevised,
            )

        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat ->
            DatabaseMessage(
                entryId = entryId,
                messageType = Message.ConversationEntryMessageType.ChoicesResponseMessage,
                formatType = ChoicesResponseFormat.ChoicesResponseFormatType.Selections,
                text = null,
                inReplyToMessageId = message.inReplyToMessageId,
                identifier = messageId,
                messageReason = messageReason,
                wasRevised = wasRevised,
            )

        is StaticContentFormat.AttachmentsFormat ->
            DatabaseMessage(
                entryId = entryId,
                messageType = Message.ConversationEntryMessageType.StaticContentMessage,
                formatType = StaticContentFormat.StaticContentFormatType.Attachments,
                text = content.text,
                inReplyToMessageId = message.inReplyToMessageId,
                identifier = messageId,
                messageReason = messageReason,
                wasRevised = wasRevised,
            )

        is StaticContentFormat.RichLinkFormat ->
            DatabaseMessage(
                entryId = entryId,
                messageType = Message.ConversationEntryMessageType.StaticContentMessage,
                formatType = StaticContentFormat.StaticContentFormatType.RichLink,
                text = "",
                inReplyToMessageId = message.inReplyToMessageId,
                identifier = messageId,
                messageReason = messageReason,
                wasRevised = wasRevised,
            )

        is StaticContentFormat.TextFormat ->
            DatabaseMessage(
                entryId = entryId,
                messageType = Message.ConversationEntryMessageType.StaticContentMessage,
                formatType = StaticContentFormat.StaticContentFormatType.Text,
                text = content.text,
                inReplyToMessageId = message.inReplyToMessageId,
                identifier = messageId,
                messageReason = messageReason,
                wasRevised = wasRevised,
            )

        is StaticContentFormat.WebViewFormat ->
            DatabaseMessage(
                entryId = entryId,
                messageType = Message.ConversationEntryMessageType.StaticContentMessage,
                formatType = StaticContentFormat.StaticContentFormatType.WebView,
                text = "",
                inReplyToMessageId = message.inReplyToMessageId,
                identifier = messageId,
                messageReason = messageReason,
                wasRevised = wasRevised,
            )

        is FormFormat.InputsFormat ->
            DatabaseMessage(
                entryId = entryId,
                messageType = Message.ConversationEntryMessageType.FormMessage,
                formatType = FormFormat.FormFormatType.Inputs,
                text = null,
                inReplyToMessageId = message.inReplyToMessageId,
                identifier = messageId,
                messageReason = messageReason,
                wasRevised = wasRevised,
            )

        is FormResponseFormat.InputsFormResponseFormat ->
            DatabaseMessage(
                entryId = entryId,
                messageType = Message.ConversationEntryMessageType.FormResponseMessage,
                formatType = FormResponseFormat.FormResponseFormatType.Inputs,
                text = null,
                inReplyToMessageId = message.inReplyToMessageId,
                identifier = messageId,
                messageReason = messageReason,
                wasRevised = wasRevised,
            )

        is FormResponseFormat.ResultFormResponseFormat ->
            DatabaseMessage(
                entryId = entryId,
                messageType = Message.ConversationEntryMessageType.FormResponseMessage,
                formatType = FormResponseFormat.FormResponseFormatType.Result,
                text = null,
                inReplyToMessageId = message.inReplyToMessageId,
                identifier = messageId,
                messageReason = messageReason,
                wasRevised = wasRevised,
            )
    }
