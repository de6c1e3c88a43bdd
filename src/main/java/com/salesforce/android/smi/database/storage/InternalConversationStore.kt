/*
 * Stores conversations, their participants, pre-chat fields and choice lists in a Room database,
 * and reads them back as single objects, lists, flows and paged data. Multi-table writes run
 * inside withTransaction so that each save, pre-chat replacement or watermark update commits or
 * rolls back as a unit. The save overload that takes fields builds a CoreConversation, saves it,
 * and then replaces its pre-chat rows. Paged reads go through Pager, either over local rows alone
 * or with a ConversationRemoteMediator whose save callback stores each fetched conversation
 * through save.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import kotlinx.coroutines.flow.buffer
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.ConversationStore
import com.salesforce.android.smi.database.mapper.mapToConversation
import com.salesforce.android.smi.database.mapper.mapToConversationList
import com.salesforce.android.smi.database.mapper.mapToDatabaseChoiceListValueList
import com.salesforce.android.smi.database.mapper.mapToDatabasePreChatFieldList
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import kotlinx.coroutines.flow.Flow
import remote.GetConversations
import java.util.UUID

/**
 * The constructor is private, so instances are built only through the companion's create.
 */
class InternalConversationStore private constructor(
    private val context: Context,
    val organizationId: String,
    val developerName: String
) : ConversationStore {
    /**
     * The getter calls CoreDatabase.getInstance(context) on every access instead of holding a
     * reference, so each method below resolves the database again.
     */
    internal val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    override suspend fun save(
        id: UUID,
        participants: List<CoreParticipant>,
        preChatFields: List<PreChatField>?,
        termsAndConditions: TermsAndConditions?
    ): Conversation {
        // lastPreChatRequest records the current time when either preChatFields or
        // termsAndConditions is non-null. If both are null, it is null.
        val externalConversation = CoreConversation(
            identifier = id,
            developerName = developerName,
            participants = participants,
            preChatFields = preChatFields,
            lastPreChatRequest = if (preChatFields != null || termsAndConditions != null) System.currentTimeMillis() else null,
            termsAndConditions = termsAndConditions
        )
        // The conversation row is written first and the pre-chat fields after it, in two separate
        // transactions. If the second write fails, the conversation stays saved.
        save(externalConversation)
        externalConversation.preChatFields?.let { updatePreChatFields(externalConversation.identifier, it) }

        return externalConversation
    }

    override suspend fun save(result: Conversation): UUID {
        // saveInTransaction runs inside one Room transaction, so all of its writes commit together
        // or none do.
        return coreDatabase.withTransaction {
            saveInTransaction(result)
        }
    }

    /**
     * Replaces the conversation's whole pre-chat set in one transaction. An empty list deletes
     * every stored field and saves nothing in its place.
     */
    private suspend fun updatePreChatFields(conversationId: UUID, preChatFields: List<PreChatField>) {
        coreDatabase.withTransaction {
            val preChatFieldDao = coreDatabase.preChatFieldDao()
            // Deleting before saving keeps fields that are absent from the new list from
            // lingering.
            preChatFieldDao.delete(conversationId)
            val databasePrechatFields = mapToDatabasePreChatFieldList(preChatFields, conversationId)
            coreDatabase.preChatFieldDao().save(databasePrechatFields)
            // Only ChoiceListField items get extra rows: a cross-reference from field name and
            // choice list id to the conversation, plus that list's values.
            val choiceListFields = preChatFields.filterIsInstance<ChoiceListField>()
            for (choiceListField in choiceListFields) {
                val choiceList = choiceListField.choiceList
                val crossRef = DatabaseChoiceListCrossRef(choiceListField.name, choiceList.choiceListId, conversationId)
                coreDatabase.choiceListCrossRefDao().save(crossRef)
                coreDatabase.choiceListDao().save(
                    mapToDatabaseChoiceListValueList(
                        choiceList.choiceListValues,
                        choiceList.choiceListId,
                        conversationId
                    )
                )
            }
        }
    }

    override suspend fun delete(id: UUID) = coreDatabase.conversationDao().delete(id)

    override suspend fun read(id: UUID): Conversation? {
        return coreDatabase.conversationDao().read(id)?.mapToConversation()
    }

    /**
     * Returns null if the conversation is missing, has no inbound high-watermark entry, or that
     * entry has no transcriptedTimestamp.
     */
    override suspend fun readInboundHighWatermark(id: UUID): Long? {
        return coreDatabase.conversationDao().read(id)?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp
    }

    /**
     * Reuses the list flow limited to one row for this id, with Long.MAX_VALUE as the timestamp
     * bound so that age filters nothing out.
     */
    override fun readInboundWatermarkAsFlow(id: UUID): Flow<Long?> {
        return coreDatabase.conversationDao().readListAsFlow(1, id, Long.MAX_VALUE)
            .mapInboundWatermark()
    }

    /**
     * A null olderThanTimestamp becomes Long.MAX_VALUE, which means no cutoff.
     */
    override suspend fun readList(limit: Int, conversationId: UUID?, olderThanTimestamp: Long?, sortedByActivityDescending: Boolean) =
        coreDatabase.conversationDao().readList(limit, conversationId, olderThanTimestamp.toNotNullMax, sortedByActivityDescending).mapToConversationList()

    override fun readListAsFlow(limit: Int, conversationId: UUID?, olderThanTimestamp: Long?, sortedByActivityDescending: Boolean): Flow<List<Conversation>> {
        // buffer(2) lets the database flow emit up to two lists ahead of a slower mapper or
        // collector instead of suspending on each one.
        return coreDatabase.conversationDao()
            .readListAsFlow(limit, conversationId, olderThanTimestamp.toNotNullMax, sortedByActivityDescending)
            .buffer(2).mapConversations()
    }

    override fun readLocalPagedList(pageSize: Int, sortedByActivityDescending: Boolean): Flow<Result.Success<PagingData<Conversation>>> {
        // Prefetch distance and initial load scale with pageSize. For example, pageSize 20 gives a
        // prefetch of 40 and an initial load of 60.
        return Pager(
            PagingConfig(pageSize = pageSize, prefetchDistance = pageSize * 2, initialLoadSize = pageSize * 3)
        ) {
            // The paging source factory runs again each time Pager invalidates, so it asks the DAO
            // for a fresh source every time.
            coreDatabase.conversationDao().readPagedList(
                orderByActivityDescending = sortedByActivityDescending
            )
        }.flow.mapToSuccess()
    }

    /**
     * Follows the same null rules as readInboundHighWatermark, but reads the outbound watermark
     * entry.
     */
    override suspend fun readOutboundHighWatermark(id: UUID): Long? {
        return coreDatabase.conversationDao().read(id)?.outboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp
    }

    override fun readOutboundWatermarkAsFlow(id: UUID): Flow<Long?> {
        return coreDatabase.conversationDao().readListAsFlow(1, id, Long.MAX_VALUE)
            .mapOutboundWatermark()
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun readRemotePagedList(pageSize: Int, getConversations: GetConversations): Flow<Result.Success<PagingData<Conversation>>> {
        // The paging settings match the local pager. In addition, the remote mediator hands
        // fetched conversations back to be stored locally.
        return Pager(
            PagingConfig(pageSize = pageSize, prefetchDistance = pageSize * 2, initialLoadSize = pageSize * 3),
            remoteMediator = ConversationRemoteMediator(getConversations, saveConversations = { conversations ->
                for (conversation in conversations) {
                    // Each conversation gets its own save call and so its own transaction, not one
                    // shared transaction for the whole batch.
                    save(conversation)
                }
            })
        ) {
            // Unlike the local pager, this uses readPagedList with its default ordering.
            coreDatabase.conversationDao().readPagedList()
        }.flow.mapToSuccess()
    }

    /**
     * The caller's transactionBlock is passed into the transaction, so its work commits or rolls
     * back with the watermark change.
     */
    override suspend fun updateInboundWatermark(id: UUID, entryId: String, transactionBlock: (suspend () -> Unit)?): Int {
        return coreDatabase.withTransaction {
            updateInboundWatermarkInTransaction(id, entryId, transactionBlock)
        }
    }

    /**
     * Updates the last activity timestamp of a Conversation in the [InternalConversationStore] with the given [CoreConversationEntry] argument.
     * This function will only update the last activity timestamp if the [CoreConversationEntry] is a
     * [EntryPayload.MessagePayload] or a [EntryPayload.ParticipantChangedPayload] type.
     *
     * @param id A conversation [id].
     * @param conversationEntry A [CoreConversationEntry] to update the last activity timestamp for a conversation.
     * @param transactionBlock A transaction block to be run.
     *
     * @return the number of rows updated.
     */
    override suspend fun updateLastActivityTimestamp(id: UUID, conversationEntry: CoreConversationEntry, transactionBlock: (suspend () -> Unit)?): Int {
        // An entry without a transcriptedTimestamp makes no write and reports 0 rows.
        val timestamp = conversationEntry.transcriptedTimestamp ?: return 0

        // Only message and participant-changed entries update the last activity timestamp.
        when (conversationEntry.payload) {
            is EntryPayload.MessagePayload,
            is EntryPayload.ParticipantChangedPayload -> {
                // transactionBlock runs after the update inside the same transaction. If it
                // throws, the timestamp change is rolled back too.
                return coreDatabase.withTransaction {
                    val rowsUpdated = coreDatabase.conversationDao().updateLastActivityTimestamp(conversationId = id, lastActivityTimestamp = timestamp)
                    transactionBlock?.invoke()
                    rowsUpdated
                }
            }
            else -> {}
        }

        // Any other payload type leaves the conversation untouched and returns 0.
        return 0
    }

    /**
     * Mirrors updateInboundWatermark for the outbound watermark, with the same transaction
     * behaviour for transactionBlock.
     */
    override suspend fun updateOutboundWatermark(id: UUID, entryId: String, transactionBlock: (suspend () -> Unit)?): Int {
        return coreDatabase.withTransaction {
            updateOutboundWatermarkInTransaction(id, entryId, transactionBlock)
        }
    }

    /**
     * Turns an optional timestamp bound into Long.MAX_VALUE when it is absent, so DAO queries
     * always receive a concrete upper limit.
     */
    private val Long?.toNotNullMax: Long
        get() = toNotNull(Long.MAX_VALUE)

    private fun Long?.toNotNull(valueToUseIfNull: Long) = this ?: valueToUseIfNull

    companion object {
        fun create(
            context: Context,
            organizationId: String,
            developerName: String
        ) = InternalConversationStore(context, organizationId, developerName)
    }
}
