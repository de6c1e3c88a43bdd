/*
 * Helpers for the paged chat feed. A composable collects a flow of paging data into lazy items and
 * hands a snapshot of the refresh and append load states and the current items to a callback.
 * Lookups read that item snapshot by index or by a linear search. A separator helper swaps
 * neighbour order for a reversed feed.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.insertSeparators
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import kotlinx.coroutines.flow.Flow

@Composable
internal fun Flow<PagingData<ChatFeedEntry>>.collectAsLazyPagingItems(
    updateBlock: (ChatFeedPagingState) -> Unit
): LazyPagingItems<ChatFeedEntry> {
    val pagingItems = collectAsLazyPagingItems()
    // The callback runs on every recomposition of this function, so it gets a fresh state whenever
    // the load states or items change.
    updateBlock(pagingItems.getAsState())

    return pagingItems
}

internal fun LazyPagingItems<ChatFeedEntry>.getAsState(): ChatFeedPagingState {
    return ChatFeedPagingState(loadState.refresh, loadState.append, itemSnapshotList)
}

internal fun LazyPagingItems<ChatFeedEntry>.peekOrNull(index: Int): ChatFeedEntry? {
    // Reading itemSnapshotList, not get(index), does not count as item access, so no page load is
    // triggered. An index at or past the size gives null.
    return if (index < itemSnapshotList.size) {
        itemSnapshotList[index]
    } else {
        null
    }
}

internal fun LazyPagingItems<ChatFeedEntry>.peekUnreadOrNull(index: Int): InternalChatFeedEntry.ComposedEntryModel? {
    // Gives null for placeholders, for other entry types, and for read entries.
    return (peekOrNull(index) as? InternalChatFeedEntry.ComposedEntryModel)?.takeIf { it.isUnread }
}

internal fun LazyPagingItems<ChatFeedEntry>.findIndexByEntryId(entryId: String): Int? {
    // Entries that are not ConversationEntryModel give null here, so they never match.
    return findIndex { entry -> (entry as? ChatFeedEntry.ConversationEntryModel)?.entryId == entryId }
}

internal fun LazyPagingItems<ChatFeedEntry>.findIndex(predicate: (ChatFeedEntry?) -> Boolean): Int? {
    // Returns the first match. Placeholders reach the predicate as null.
    for (index in 0 until itemSnapshotList.size) {
        if (predicate.invoke(itemSnapshotList[index])) return index
    }
    return null
}

internal inline fun PagingData<ChatFeedEntry>.insertSeparatorsReversed(
    crossinline block: (ChatFeedEntry?, ChatFeedEntry?) -> ChatFeedEntry?
): PagingData<ChatFeedEntry> {
    // The neighbours are handed to the block in swapped order for a reversed feed.
    return insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
        block(after, before)
    }
}
