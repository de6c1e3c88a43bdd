/*
 * Keeps the local store of conversations filled for a paging pager. Remote pages are fetched with
 * getConversations and written with saveConversations. Only refresh and append query remotely.
 * Prepend reports the end at once. Appends anchor on the createdAt of the last conversation in the
 * last non-empty page. Only an Empty response ends appending. A refresh is launched as soon as
 * paging starts.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.network.data.domain.conversation.Conversation

import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Remote mediator for conversations.
 *
 * @param getConversations the call that queries the conversations.
 * @param saveConversations callback to save the data that was returned from [getConversations].
 */
@ExperimentalPagingApi
class ConversationRemoteMediator(
    private val getConversations: suspend (List<UUID>?, Int, Long?) -> Result<List<Conversation>>,
    private val saveConversations: suspend (List<Conversation>) -> Unit
) : RemoteMediator<Int, DatabaseConversationWithRelated>() {

    private val logger = Logger.getLogger(TAG)

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DatabaseConversationWithRelated>
    ): MediatorResult {
        logger.log(Level.INFO, "Load type: $loadType Pages loaded: ${state.pages.size}")
        val lastItem = when (loadType) {
            LoadType.REFRESH -> null
            // Returns straight out of load without querying, so newer conversations arrive only
            // through a refresh.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // Empty pages are skipped. For example, pages [[x, y], []] give y as the anchor. With
            // nothing loaded the anchor is null and the query matches a refresh.
            LoadType.APPEND -> state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
        }?.conversation
        val loadSize = when (loadType) {
            LoadType.REFRESH -> state.config.initialLoadSize
            else -> state.config.pageSize
        }
        // A null createdAt means no timestamp bound is sent with the query.
        return load(lastItem?.createdAt, loadSize)
    }

    private suspend fun load(timestamp: Long?, limit: Int): MediatorResult {
        return try {
            logger.log(Level.INFO, "Querying conversations - " +
                    "| timestamp: $timestamp")
            // The list argument is always null here, so no conversation ids are passed.
            when (val result = getConversations(null, limit, timestamp)) {
                is Result.Success -> {
                    // An empty Success list makes first() throw, and the catch below converts that
                    // into MediatorResult.Error.
                    logger.log(Level.INFO, "Query Success response: convos found - " +
                            "${result.data.size} | " +
                            "start: ${result.data.first().createdAt}" +
                            " | end: ${result.data.last().createdAt}")
                    saveConversations(result.data)
                    // Pagination continues after any non-empty page, and the next append queries
                    // from its last createdAt.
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
                    logger.log(Level.WARNING, exception.message)
                    MediatorResult.Error(exception)
                }
            }
        } catch (e: Exception) {
            // Failures in the query, the save callback or logging all surface as
            // MediatorResult.Error.
            logger.log(Level.WARNING, "MediatorError: ${e.message}")
            MediatorResult.Error(e)
        }
    }

    override suspend fun initialize(): InitializeAction {
        // Unlike the entry mediator, this one refreshes from the remote source every time paging
        // starts.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    companion object {
        val TAG: String = ConversationRemoteMediator::class.java.name
    }
}
