package com.salesforce.android.smi.database.storage

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of paged database conversations to paged domain [Conversation]
 * objects wrapped in a [Result.Success].
 */
internal class RemotePagedListFlowMap(
    private val upstream: Flow<PagingData<DatabaseConversationWithRelated>>
) : Flow<Result.Success<PagingData<Conversation>>> {
    /**
     * Collecting never yields an error result: every emission is Result.Success, and an upstream
     * exception escapes collect to the caller unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Result.Success<PagingData<Conversation>>>) {
        upstream.collect(RemotePagedListFlowCollector(collector))
    }
}
