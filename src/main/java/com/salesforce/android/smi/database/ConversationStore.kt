package com.salesforce.android.smi.database

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import remote.GetConversations

/** What the SDK stores and reads through InternalConversationStore. */
interface ConversationStore {
    suspend fun save( id: UUID, participants: List<CoreParticipant>, preChatFields: List<PreChatField>? = null, termsAndConditions: TermsAndConditions? = null ): Conversation
    suspend fun save(result: Conversation): UUID
    suspend fun delete(id: UUID): Int
    suspend fun read(id: UUID): Conversation?
    suspend fun readInboundHighWatermark(id: UUID): Long?
    fun readInboundWatermarkAsFlow(id: UUID): Flow<Long?>
    suspend fun readList(limit: Int, conversationId: UUID?, olderThanTimestamp: Long?, sortedByActivityDescending: Boolean): List<Conversation>?
    fun readListAsFlow(limit: Int, conversationId: UUID?, olderThanTimestamp: Long?, sortedByActivityDescending: Boolean): Flow<List<Conversation>>
    fun readLocalPagedList(pageSize: Int, sortedByActivityDescending: Boolean): Flow<Result.Success<PagingData<Conversation>>>
    suspend fun readOutboundHighWatermark(id: UUID): Long?
    fun readOutboundWatermarkAsFlow(id: UUID): Flow<Long?>
    fun readRemotePagedList(pageSize: Int, getConversations: GetConversations): Flow<Result.Success<PagingData<Conversation>>>
    suspend fun updateInboundWatermark(id: UUID, entryId: String, transactionBlock: (suspend () -> Unit)?): Int
    suspend fun updateLastActivityTimestamp(id: UUID, conversationEntry: CoreConversationEntry, transactionBlock: (suspend () -> Unit)? = null): Int
    suspend fun updateOutboundWatermark(id: UUID, entryId: String, transactionBlock: (suspend () -> Unit)?): Int
}
