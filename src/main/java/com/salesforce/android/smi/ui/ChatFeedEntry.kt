/*
 * Models the items of a chat feed, each with a timestamp, a content-type string and a key id.
 * Conversation entries are wrapped by delegation, so each wrapper still acts as the underlying
 * ConversationEntry while adding feed state such as unread and grouping flags. Date breaks and
 * pre-chat receipts are built from a timestamp alone.
 */
package com.salesforce.android.smi.ui

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.senderWithDisplayName
import java.util.UUID

interface ChatFeedEntry {
    val timestamp: Long

    val contentType: String

    val keyId: String

    class DateBreakModel(
        override val timestamp: Long,
    ) : ChatFeedEntry {

        override val contentType: String = "DateBreakHeader"

        /**
         * A fresh random UUID is drawn on each construction, so two date breaks with the same
         * timestamp still get distinct keys, and a rebuilt model does not keep its old key.
         */
        override val keyId: String = "DateBreakHeader-${UUID.randomUUID()}"

    }

    open class ConversationEntryModel(
        conversationEntry: ConversationEntry,
    ) : ConversationEntry by conversationEntry, ChatFeedEntry {

        override val contentType = conversationEntry.entryType.name

        val isOutboundEntry = conversationEntry.sender.isLocal

        /**
         * An entry is unread only when its sender is not local, its status is anything but Read,
         * and it is a Message; outbound entries and other entry types are never unread.
         */
        val isUnread: Boolean = !isOutboundEntry && conversationEntry.status != ConversationEntryStatus.Read &&
                conversationEntry.entryType == ConversationEntryType.Message

        override val keyId = conversationEntry.identifier

        /**
         * Starts true and, being mutable, can be cleared after construction.
         */
        var isLastInGroup: Boolean = true
    }

    open class TypingIndicatorModel(
        conversationEntry: ConversationEntry,
        val entries: List<ConversationEntry>,
    ) : ConversationEntry by conversationEntry, ChatFeedEntry {

        override val timestamp = conversationEntry.timestamp

        override val contentType = conversationEntry.entryType.name

        val participants = entries.map { it.senderWithDisplayName }

        val isActive = entries.isNotEmpty()

        /**
         * The key includes isActive, so it changes when the typing list moves between empty and
         * non-empty: identifier abc gives "abc-false", then "abc-true".
         */
        override val keyId = "${conversationEntry.identifier}-$isActive"
    }

    class ProgressIndicatorModel(
        conversationEntry: ConversationEntry,
        entries: List<ConversationEntry>,
    ) : TypingIndicatorModel(
        conversationEntry,
        entries) {

        /**
         * True for any of the three typing entry types and false for every other type.
         */
        fun isTypingIndicatorEntry() = entryType == ConversationEntryType.TypingIndicator ||
                entryType == ConversationEntryType.TypingStartedIndicator ||
                entryType == ConversationEntryType.TypingStoppedIndicator
    }

    class PreChatReceiptModel(
        override val timestamp: Long,
    ) : ChatFeedEntry {

        override val contentType: String = "PreChatReceipt"

        override val keyId: String = "PreChatReceipt-${UUID.randomUUID()}"
    }

}
