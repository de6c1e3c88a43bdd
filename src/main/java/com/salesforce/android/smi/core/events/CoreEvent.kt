package com.salesforce.android.smi.core.events

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import java.util.UUID

/** What the core client publishes on its events flow. */
sealed class CoreEvent {
    /** An event of one conversation. */
    sealed class ConversationEvent : CoreEvent() {
        abstract val conversationId: UUID

        /** An entry was sent or received. */
        data class Entry(val conversationEntry: ConversationEntry) : ConversationEvent() {
            override val conversationId: UUID get() = conversationEntry.conversationId
        }

        /** A participant started or stopped typing, or shows its progress on an answer. */
        data class ProgressIndicator(val conversationEntry: ConversationEntry) : ConversationEvent() {
            override val conversationId: UUID get() = conversationEntry.conversationId
        }
    }
}
