/*
 * Keeps the local store of one conversation's entries filled for a paging pager. It does this by
 * fetching pages through the injected query and writing them with the save callback. The public
 * load picks an anchor entry from the pages already loaded, choosing it by load type, and also
 * picks a page size. The private load then queries, saves, and maps the query Result onto a
 * MediatorResult. Entries flagged dirty are never used as anchors. Only an Empty response ends
 * pagination. No refresh runs when paging starts.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource.LoadResult.Page
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Remote mediator for conversation entries.
 * NOTE: Ascending/Descending is confusing because what you really care about is what is queried. For refreshes
 * you fetch the newest entries.
 *
 * @param getConversationEntries the call that queries the entries.
 * @param saveConversationEntries callback to save the data that was returned from [getConversationEntries].
 */
@ExperimentalPagingApi
internal class ConversationEntryRemoteMediator(
    private val conversationId: UUID,
    private val getConversationEntries: suspend (UUID, Int, Long?, QueryDirection) -> Result<List<ConversationEntry>>,
    private val saveConversationEntries: suspend (List<ConversationEntry>) -> Unit
) : RemoteMediator<Int, DatabaseConversationEntryWithRelated>() {

    private val logger = Logger.getLogger(TAG)

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DatabaseConversationEntryWithRelated>
    ): MediatorResult {
        logger.log(Level.INFO, "Load type: $loadType Pages loaded: ${state.pages.size}")
        // REFRESH has no anchor, so it queries the newest entries. PREPEND takes the first clean
        // entry scanning from the front, and APPEND takes the last clean entry scanning from the
        // back. For example, with pages [[a(dirty), b], [c]], PREPEND anchors on b and APPEND
        // anchors on c.
        val lastItem = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> firstCleanEntryAscending(state.pages)
            LoadType.APPEND -> firstCleanEntryDescending(state.pages)
        }
        val loadSize = when (loadType) {
            LoadType.REFRESH -> state.config.initialLoadSize
            else -> state.config.pageSize
        }
        // If every loaded entry is dirty or nothing is loaded, the timestamp is null and the query
        // behaves like a refresh.
        return load(lastItem?.conversationEntry?.timestamp, loadSize, loadType)
    }

    private suspend fun load(timestamp: Long?, limit: Int, loadType: LoadType): MediatorResult {
        return try {
            val toQueryDirection = getToQueryDirection(loadType)
            logger.log(
                Level.INFO, "Querying entries - " +
                        "conversationId: $conversationId | " +
                        "timestamp: $timestamp | " +
                        "direction $toQueryDirection"
            )
            // The mediator returns no rows itself, so the pager only sees new entries after
            // saveConversationEntries stores them.
            when (val result =
                getConversationEntries(conversationId, limit, timestamp, toQueryDirection)) {
                is Result.Success -> {
                    // first() and last() throw on an empty list. The catch below turns that into
                    // MediatorResult.Error.
                    logger.log(
                        Level.INFO, "Query Success response: entries found - " +
                                "${result.data.size} | " +
                                "start: ${result.data.first().timestamp}" +
                                " | end: ${result.data.last().timestamp}"
                    )
                    saveConversationEntries(result.data)
                    // Success never ends pagination, so a later load in the same direction queries
                    // again until the query reports Empty.
                    MediatorResult.Success(
                        endOfPaginationReached = false
                    )
                }
                Result.Empty -> {
                    logger.log(Level.INFO, "Query Empty response")
                    MediatorResult.Success(
                        endOfPaginationReached = true
                    )
                }
                is Result.Error -> {
                    logger.log(Level.WARNING, "Query Error response: ${result.exception.message}")
                    MediatorResult.Error(result.exception)
                }
                else -> {
                    val exceptionMessage = "Query unknown response"
                    val exception = Exception(exceptionMessage)
                    logger.log(Level.WARNING, exceptionMessage)
                    MediatorResult.Error(exception)
                }
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "MediatorError: ${e.message}")
            MediatorResult.Error(e)
        }
    }

    /**
     * Walks pages and their entries in list order and returns the first non-dirty entry. It
     * returns null when all entries are dirty or there are no pages.
     */
    private fun firstCleanEntryAscending(pages: List<Page<Int, DatabaseConversationEntryWithRelated>>): DatabaseConversationEntryWithRelated? {
        pages.forEach { page ->
            val data = page.data
            data.forEach { entry ->
                if (!entry.conversationEntry.isDirty) {
                    return entry
                }
            }
        }
        return null
    }

    /**
     * Mirror of firstCleanEntryAscending: walks reversed copies of the pages and their data,
     * returning the last non-dirty entry in list order.
     */
    private fun firstCleanEntryDescending(pages: List<Page<Int, DatabaseConversationEntryWithRelated>>): DatabaseConversationEntryWithRelated? {
        pages.reversed().forEach { page ->
            val data = page.data
            data.reversed().forEach { entry ->
                if (!entry.conversationEntry.isDirty) {
                    return entry
                }
            }
        }
        return null
    }


    /**
     * REFRESH and APPEND both query Descending from the anchor, while PREPEND queries Ascending.
     * This matches the anchors chosen in load.
     */
    private fun getToQueryDirection(loadType: LoadType): QueryDirection = when (loadType) {
        LoadType.REFRESH,
        LoadType.APPEND -> QueryDirection.Descending
        LoadType.PREPEND -> QueryDirection.Ascending
    }

    /**
     * Paging starts from whatever is already stored, and a remote refresh only happens when the
     * pager asks for one later.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    companion object {
        val TAG: String = ConversationEntryRemoteMediator::class.java.name
    }
}
