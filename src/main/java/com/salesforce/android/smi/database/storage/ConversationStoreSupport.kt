package com.salesforce.android.smi.database.storage

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseDeployment
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import java.util.UUID
import kotlinx.coroutines.flow.Flow

internal fun Flow<List<DatabaseConversationWithRelated>>.mapConversations(): Flow<List<Conversation>> = ConversationListFlowMap(this)

internal fun Flow<List<DatabaseConversationWithRelated>>.mapInboundWatermark(): Flow<Long?> = InboundWatermarkFlowMap(this)

internal fun Flow<List<DatabaseConversationWithRelated>>.mapOutboundWatermark(): Flow<Long?> = OutboundWatermarkFlowMap(this)

internal fun Flow<PagingData<DatabaseConversationWithRelated>>.mapToSuccess(): Flow<Result.Success<PagingData<Conversation>>> =
    LocalPagedListFlowMap(this)

/**
 * Writes a conversation inside the caller's transaction: its deployment, its row (keeping the stored watermarks and
 * last activity where the conversation carries none), its participants and their cross references.
 */
internal suspend fun InternalConversationStore.saveInTransaction(conversation: Conversation): UUID {
    coreDatabase.deploymentDao().save(DatabaseDeployment(conversation.developerName, organizationId))
    val stored = coreDatabase.conversationDao().read(conversation.identifier)?.conversation
    coreDatabase.conversationDao().save(
        DatabaseConversation(
            identifier = conversation.identifier,
            developerName = conversation.developerName,
            createdAt = conversation.createdAt ?: stored?.createdAt ?: System.currentTimeMillis(),
            inboundHighWatermarkEntryId = stored?.inboundHighWatermarkEntryId,
            outboundHighWatermarkEntryId = stored?.outboundHighWatermarkEntryId,
            lastActivityTimestamp = maxOf(conversation.lastActivityTimestamp, stored?.lastActivityTimestamp ?: 0),
            preChatSubmissionTimestamp = conversation.preChatSubmissionTimestamp ?: stored?.preChatSubmissionTimestamp,
            termsAndConditions = conversation.termsAndConditions?.let {
                DatabaseTermsAndConditions(it.isTermsAndConditionsEnabled, it.isTermsAndConditionsRequired, it.label, it.isChecked, it.errorType)
            } ?: stored?.termsAndConditions,
        ),
    )
    for (participant in conversation.participants) {
        coreDatabase.participantDao().save(
            DatabaseParticipant(participant.subject, participant.isLocal, participant.app, participant.roleType.name, participant.context, participant.displayName),
        )
        coreDatabase.conversationParticipantCrossRefDao().save(DatabaseConversationParticipantCrossRef(conversation.identifier, participant.subject))
    }
    return conversation.identifier
}

/** Moves the conversation's inbound watermark (the last entry received) to [entryId], then runs [transactionBlock]. */
internal suspend fun InternalConversationStore.updateInboundWatermarkInTransaction(
    id: UUID,
    entryId: String,
    transactionBlock: (suspend () -> Unit)?,
): Int = coreDatabase.conversationDao().updatePartial(ConversationInboundHighWatermarkUpdate(id, entryId)).also { transactionBlock?.invoke() }

/** Moves the conversation's outbound watermark (the last entry the other side read) to [entryId], then runs [transactionBlock]. */
internal suspend fun InternalConversationStore.updateOutboundWatermarkInTransaction(
    id: UUID,
    entryId: String,
    transactionBlock: (suspend () -> Unit)?,
): Int = coreDatabase.conversationDao().updatePartial(ConversationOutboundHighWatermarkUpdate(id, entryId)).also { transactionBlock?.invoke() }
