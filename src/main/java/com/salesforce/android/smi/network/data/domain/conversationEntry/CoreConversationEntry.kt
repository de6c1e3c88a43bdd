package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.CustomException
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

data class CoreConversationEntry(
    override val conversationId: UUID,
    override val sender: Participant,
    override val payload: EntryPayload,
    override val timestamp: Long = System.currentTimeMillis(),
    override val status: ConversationEntryStatus = ConversationEntryStatus.Sending,
    override val entryId: String = UUID.randomUUID().toString(),
    override val senderDisplayName: String = sender.displayName,
    override val transcriptedTimestamp: Long? = null,
    override val error: CustomException? = null,
) : ConversationEntry {
    override val identifier: String get() = payload.id
    override val entryType: ConversationEntryType get() = payload.entryType
}
