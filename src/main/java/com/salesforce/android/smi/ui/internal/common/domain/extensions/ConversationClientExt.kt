/*
 * Extension members on ConversationClient that build the chat feed. Successful paged entries are
 * combined with the latest conversation result, mapped to ChatFeedEntry, and passed through two
 * separator passes: first the pre-chat submission card, then entry grouping and date break
 * headers. Helpers also expose a progress indicator, an opened timestamp and a throttled client
 * wrapper.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.ProgressIndicatorManager
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedSeparators
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import java.util.Date

/**
 * Keeps only entry events from the client's event stream and maps each entry to a ChatFeedEntry.
 */
private val ConversationClient.latestEntryEvent: Flow<ChatFeedEntry>
    get() = events
        .filterIsInstance<CoreEvent.ConversationEvent.Entry>()
        .map { it.conversationEntry.asChatFeedEntry }

/**
 * Builds a new ChatFeedSeparators on every access, so each use reads a fresh openedTimestamp.
 */
private val ConversationClient.conversationSeparators
    get() = ChatFeedSeparators(openedTimestamp = openedTimestamp)

fun ConversationClient.conversationEntriesPagingData(
    conversationFlow: Flow<Result<Conversation>>,
): Flow<PagingData<ChatFeedEntry>> {
    // Non-success results are filtered out, so a failed page load emits nothing and the feed keeps
    // its last successful paging data.
    val pagerEntryFlow = this.conversationEntriesPaged()
        .filterIsInstance<Result.Success<PagingData<ConversationEntry>>>()
        .map { result -> result.data }

    // combine reruns the whole pipeline whenever either flow emits. If conversationResult has no
    // data, the first pass returns null and adds no card. SOURCE_COMPLETE adds edge separators
    // only once the source has fully loaded in that direction.
    return pagerEntryFlow.combine(conversationFlow) { pagingData, conversationResult ->
        pagingData
            .map { entry -> entry.asChatFeedEntry }
            .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
                conversationResult.data?.let { conversation ->
                    conversationSeparators.insertPreChatSubmissionCard(
                        after,
                        before,
                        conversation,
                    )
                }
            }
            .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
                // Group neighbouring composed entries, then add a date break header where needed.
                conversationSeparators.groupConversationEntries(
                    (after as? InternalChatFeedEntry.ComposedEntryModel),
                    (before as? InternalChatFeedEntry.ComposedEntryModel),
                )

                // Only this call's result is returned as the separator for the pair.
                conversationSeparators.insertDateBreakHeader(
                    after,
                    before,
                )
            }
    }
}

/**
 * Each call creates a new ProgressIndicatorManager tied to the given scope.
 */
fun ConversationClient.progressIndicator(
    scope: CoroutineScope,
): Flow<ChatFeedEntry.ProgressIndicatorModel> =
    ProgressIndicatorManager(scope, this).progressIndicator

/**
 * Returns the current wall-clock time in epoch milliseconds on every read, not a stored value.
 */
val ConversationClient.openedTimestamp: Long
    get() = Date().time

internal val ConversationClient.throttled: ThrottledConversationClient
    get() = ThrottledConversationClient.getIdempotentInstance(this)
