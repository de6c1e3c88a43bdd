package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

/** A conversation with the service, by its local id. */
interface Conversation {
    val identifier: UUID
    val developerName: String
    val participants: List<Participant>
    val preChatFields: List<PreChatField>?
    val termsAndConditions: TermsAndConditions?
    val lastPreChatRequest: Long?
    val preChatSubmissionTimestamp: Long?
    val lastActivityTimestamp: Long
    val createdAt: Long?
    /** Inbound messages of the conversation not yet read. */
    val unreadMessageCount: Int
    /** The participants taking part now. */
    val activeParticipants: List<Participant>

    val id: UUID get() = identifier
}
