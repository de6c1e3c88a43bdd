package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

data class CoreConversation(
    override val identifier: UUID,
    override val developerName: String,
    override val participants: List<Participant> = emptyList(),
    override val preChatFields: List<PreChatField>? = null,
    override val lastPreChatRequest: Long? = null,
    override val termsAndConditions: TermsAndConditions? = null,
    override val preChatSubmissionTimestamp: Long? = null,
    override val lastActivityTimestamp: Long = 0,
    override val createdAt: Long? = null,
    override val unreadMessageCount: Int = 0,
    override val activeParticipants: List<Participant> = emptyList(),
) : Conversation
