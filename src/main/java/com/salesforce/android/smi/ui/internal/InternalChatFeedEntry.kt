package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.ui.ChatFeedEntry

/**
 * A conversation entry as the chat feed shows it: composed by a participant (grouped with its neighbours), automated
 * (a system or routing event), or ignored (not shown).
 */
sealed class InternalChatFeedEntry(val entry: ConversationEntry) : ConversationEntry by entry, ChatFeedEntry {
    override val timestamp: Long get() = entry.timestamp
    override val contentType: String get() = entry.entryType.name
    override val keyId: String get() = entry.identifier

    /** Sent by this device's user. */
    val isOutboundEntry: Boolean get() = entry.sender.isLocal

    class ComposedEntryModel(entry: ConversationEntry) : InternalChatFeedEntry(entry) {
        /** Whether this entry ends its group of neighbouring entries of one sender; set while separators are inserted. */
        var isLastInGroup: Boolean = true

        /** An inbound message that the user has not read yet. */
        val isUnread: Boolean
            get() = !isOutboundEntry && entry.status != ConversationEntryStatus.Read && entry.entryType == ConversationEntryType.Message
    }

    class AutomatedEntryModel(entry: ConversationEntry) : InternalChatFeedEntry(entry)

    class IgnoredEntryModel(entry: ConversationEntry) : InternalChatFeedEntry(entry)
}
