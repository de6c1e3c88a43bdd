/*
 * Builds a flow of paged conversation entries for one conversation and emits it through the
 * receiving collector. A Pager reads pages from the local database while a remote mediator fetches
 * entries with the given function and saves each one through the entry store. Each page is
 * combined with the latest outbound and inbound watermarks, mapped to domain entries and wrapped
 * in Success, and any upstream exception is emitted as an Error.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

@OptIn(ExperimentalPagingApi::class)
internal suspend fun FlowCollector<Result<PagingData<ConversationEntry>>>.readRemotePagedListFlow(
    conversationId: UUID,
    getConversationEntriesFunction: suspend (UUID, Int, Long?, QueryDirection) -> Result<List<ConversationEntry>>,
    pageSize: Int,
    internalConversationEntryStore: InternalConversationEntryStore
) {
    // The scope shares the caller's context, so the cached paging flow stays active only while the
    // collecting coroutine does.
    val scope = CoroutineScope(coroutineContext)
    // Our Remote Mediator will fetch the latest conversation entries and persist them into a local database
    val remoteMediator = ConversationEntryRemoteMediator(
        conversationId,
        getConversationEntriesFunction
    ) { entries ->
        entries.forEach { conversationEntry ->
            internalConversationEntryStore.save(conversationEntry, false) {}
        }
    }

    // With pageSize 20, the first load asks for 60 items and another load starts once 40 remain
    // before an edge.
    val pagedListFlow = Pager(
        config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = pageSize * 2,
            initialLoadSize = pageSize * 3
        ),
        remoteMediator = remoteMediator,
        pagingSourceFactory = {
            // Return a new PagingSource for the conversation entries.
            internalConversationEntryStore.coreDatabase
                .conversationEntryDao()
                .readPagedList(conversationId)
        }
    ).flow.cachedIn(scope)

    val readOutboundWatermarkFlow = internalConversationEntryStore.conversationStore.readOutboundWatermarkAsFlow(
        conversationId
    )

    val readInboundWatermarkFlow = internalConversationEntryStore.conversationStore.readInboundWatermarkAsFlow(
        conversationId
    )

    // combine emits again when any of the three flows changes, so a watermark update alone yields
    // a newly mapped PagingData.
    combine(
        pagedListFlow,
        readOutboundWatermarkFlow,
        readInboundWatermarkFlow
    ) { pagedList, outboundWatermark, inboundWatermark ->
        Result.Success(pagedList.map { databaseComplexConversationEntry ->
            internalConversationEntryStore.mapDatabaseEntryToDomain(
                databaseComplexConversationEntry,
                outboundWatermark,
                inboundWatermark
            )
        }) as Result<PagingData<ConversationEntry>>
    }.catch { exception ->
        emit(Result.Error(Exception(exception.message, exception)))
    }.apply {
        // emitAll collects the combined flow here and suspends until it completes or is cancelled.
        emitAll(this)
    }
}
