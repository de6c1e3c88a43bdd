package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/** A stored participant as the domain's; a role this client doesn't know reads as [ParticipantRoleType.Unknown]. */
internal fun DatabaseParticipant.mapToParticipant() = CoreParticipant(
    subject = subject,
    isLocal = isLocal,
    app = app,
    roleType = ParticipantRoleType.entries.firstOrNull { it.name == role } ?: ParticipantRoleType.Unknown,
    context = context,
    displayName = displayName,
)

internal fun DatabaseTermsAndConditions.mapToTermsAndConditions() =
    TermsAndConditions(isTermsAndConditionsEnabled, isTermsAndConditionsRequired, label, isChecked, errorType)

/** A stored conversation with its participants, pre-chat fields and terms as the domain's conversation. */
internal fun DatabaseConversationWithRelated.mapToConversation(): Conversation = CoreConversation(
    identifier = conversation.identifier,
    developerName = conversation.developerName,
    participants = participants.map { it.participant.mapToParticipant() },
    preChatFields = preChatFields.map { mapToPreChatField(it) }.takeIf { it.isNotEmpty() },
    termsAndConditions = conversation.termsAndConditions?.mapToTermsAndConditions(),
    preChatSubmissionTimestamp = conversation.preChatSubmissionTimestamp,
    lastActivityTimestamp = conversation.lastActivityTimestamp,
    createdAt = conversation.createdAt,
    activeParticipants = participants.map { it.participant.mapToParticipant() }
        .filter { participant -> activeParticipants.any { it.subject == participant.subject } },
    unreadMessageCount = entries.count {
        it.sender?.isLocal == false && it.conversationEntry.entryType == ConversationEntryType.Message &&
            it.conversationEntry.status != ConversationEntryStatus.Read
    },
)

internal fun List<DatabaseConversationWithRelated>?.mapToConversationList(): List<Conversation> =
    orEmpty().map { it.mapToConversation() }
