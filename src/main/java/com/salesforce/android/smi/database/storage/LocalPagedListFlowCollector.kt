/*
 * Converts each stream of paged database conversations into paged domain conversations wrapped in
 * Result.Success, for the local paged list.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.PagingData
import androidx.paging.map
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.mapper.mapToConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.FlowCollector

internal class LocalPagedListFlowCollector(
    private val unsafeFlow: FlowCollector<Result.Success<PagingData<Conversation>>>
) : FlowCollector<PagingData<DatabaseConversationWithRelated>> {
    override suspend fun emit(value: PagingData<DatabaseConversationWithRelated>) {
        // PagingData.map converts items lazily as pages load, not all at once here. Every emission
        // is wrapped as a success, so this path emits no error result.
        unsafeFlow.emit(Result.Success(value.map { it.mapToConversation() }))
    }
}
