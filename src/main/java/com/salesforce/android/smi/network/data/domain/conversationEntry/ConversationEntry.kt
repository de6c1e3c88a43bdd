package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.CustomException
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

/** One entry of a conversation: a message, a participant change, a routing result, ... */
interface ConversationEntry {
    val conversationId: UUID
    val entryId: String
    /** The id of the payload (for a message, the message id). */
    val identifier: String
    val sender: Participant
    val senderDisplayName: String
    val entryType: ConversationEntryType
    val payload: EntryPayload
    val timestamp: Long
    val transcriptedTimestamp: Long?
    val status: ConversationEntryStatus
    val error: CustomException?
}
