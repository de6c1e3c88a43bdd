package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

/** What a conversation entry carries, by [entryType]. */
sealed class EntryPayload {
    abstract val id: String
    abstract var entryType: ConversationEntryType

    data class MessagePayload(
        override val id: String,
        val abstractMessage: Message,
        val messageReason: MessageReason? = null,
        val wasRevised: Boolean? = null,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.Message
        val content: MessageFormat get() = abstractMessage.content
    }

    data class ParticipantChangedPayload(override val id: String, val entries: List<ParticipantChangedEntry>) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.ParticipantChanged
    }

    data class RoutingResultPayload(
        override val id: String,
        val recordId: String?,
        val failureType: RoutingFailureType,
        val routingType: RoutingType,
        val failureReason: String? = null,
        val estimatedWaitTime: EstimatedWaitTime? = null,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.RoutingResult
        var isEwtAvailable: Boolean? = null
    }

    data class RoutingWorkResultPayload(override val id: String, val workType: RoutingWorkType) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.RoutingWorkResult
    }

    data class StreamingTokenPayload(override val id: String, val streamingToken: StreamingToken) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.StreamingToken

        /** The text that a message token carries, else null. */
        val text: String?
            get() = ((streamingToken as? StreamingToken.MessageStreamingToken)?.token as? StreamingTokenMessageFormat.StreamingTextFormat)?.text
    }

    data class ProgressIndicatorPayload(override val id: String, val progressIndicator: ProgressIndicator) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.ProgressIndicator
    }

    data class TypingIndicatorPayload(override val id: String) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.TypingIndicator
    }

    data class TypingStartedIndicatorPayload(override val id: String) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.TypingStartedIndicator
    }

    data class TypingStoppedIndicatorPayload(override val id: String) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.TypingStoppedIndicator
    }

    data class AcknowledgeDeliveryPayload(override val id: String, val acknowledgedConversationEntryIdentifier: String) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.DeliveryAcknowledgement
    }

    data class AcknowledgeReadPayload(override val id: String, val acknowledgedConversationEntryIdentifier: String) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.ReadAcknowledgement
    }

    data class UnknownEntryPayload(override val id: String) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.UnknownEntry
    }
}
