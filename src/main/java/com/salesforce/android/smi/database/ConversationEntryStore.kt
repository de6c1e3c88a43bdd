package com.salesforce.android.smi.database

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/** What the SDK stores and reads through InternalConversationEntryStore. */
interface ConversationEntryStore {
    var onSaveTemplatedWebView: suspend (TemplatedWebView) -> TemplatedWebView
    suspend fun updateStatus(id: String, status: ConversationEntryStatus): Int
    suspend fun updateStatus( id: String, status: ConversationEntryStatus, transactionBlock: suspend () -> Unit ): Int
    suspend fun updateError(id: String, message: String?, code: Int?): Int
    suspend fun readList( limit: Int, conversationId: UUID, timestamp: Long?, direction: QueryDirection ): List<ConversationEntry>
    fun readListFlow( limit: Int, conversationId: UUID, timestamp: Long?, direction: QueryDirection ): Flow<Result<List<ConversationEntry>>>
    fun readRemotePagedList( pageSize: Int, conversationId: UUID, getConversationEntries: suspend (UUID, Int, Long?, QueryDirection) -> Result<List<ConversationEntry>> ): Flow<Result<PagingData<ConversationEntry>>>
    suspend fun save( entry: ConversationEntry, isDirty: Boolean, transactionBlock: suspend () -> Unit ): String
}
