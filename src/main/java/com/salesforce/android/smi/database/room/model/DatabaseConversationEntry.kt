package com.salesforce.android.smi.database.room.model

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import java.util.UUID

/** A conversation entry row; its payload lives in the related tables. */
data class DatabaseConversationEntry(
    val senderDisplayName: String,
    val conversationId: UUID,
    val identifier: String,
    val entryType: ConversationEntryType,
    val transcriptedTimestamp: Long?,
    val timestamp: Long,
    val status: ConversationEntryStatus,
    val error: DatabaseNetworkError?,
    val entryId: String,
    val isDirty: Boolean = true,
)
