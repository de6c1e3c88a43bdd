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
internal class LocalPagedListFlowMap(
    private val upstream: Flow<PagingData<DatabaseConversationWithRelated>>
) : Flow<Result.Success<PagingData<Conversation>>> {
    /**
     * Always wraps in Result.Success; upstream failures never become an error result and instead
     * propagate as exceptions out of collect.
     */
    override suspend fun collect(collector: FlowCollector<Result.Success<PagingData<Conversation>>>) {
        upstream.collect(LocalPagedListFlowCollector(collector))
    }
}
