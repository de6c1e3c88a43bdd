package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/** A message of a conversation: its id, what it answers and its content. */
sealed class Message {
    abstract val id: String
    abstract val inReplyToMessageId: String?
    abstract val content: MessageFormat
    abstract val reply: Message?
    abstract val channelAddressIdentifier: String?
    abstract val routingAttributes: Map<String, Any?>?
    abstract val language: String?
    abstract val messageType: ConversationEntryMessageType

    /** True on the first message of a new messaging session. */
    var isNewMessagingSession: Boolean? = null

    enum class ConversationEntryMessageType {
        ChoicesMessage, ChoicesResponseMessage, FormMessage, FormResponseMessage, StaticContentMessage, StreamingToken
    }

    data class StaticContentMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: StaticContentFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any?>? = null,
        override val language: String? = null,
    ) : Message() {
        override val messageType get() = ConversationEntryMessageType.StaticContentMessage
    }

    data class ChoicesMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: ChoicesFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any>? = null,
        override val language: String? = null,
    ) : Message() {
        override val messageType get() = ConversationEntryMessageType.ChoicesMessage
    }

    data class ChoicesResponseMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: ChoicesResponseFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any>? = null,
        override val language: String? = null,
    ) : Message() {
        override val messageType get() = ConversationEntryMessageType.ChoicesResponseMessage
    }

    data class FormMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: FormFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any>? = null,
        override val language: String? = null,
    ) : Message() {
        override val messageType get() = ConversationEntryMessageType.FormMessage
    }

    data class FormResponseMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: FormResponseFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any?>? = null,
        override val language: String? = null,
    ) : Message() {
        override val messageType get() = ConversationEntryMessageType.FormResponseMessage
    }
}
