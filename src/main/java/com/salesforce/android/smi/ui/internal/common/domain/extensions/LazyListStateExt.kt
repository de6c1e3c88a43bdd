/*
 * Scroll helpers for a chat list shown in reversed layout, where item 0 is the newest entry at the
 * bottom. Scrolling to the bottom means scrolling to index 0. The scrolled-back check builds on
 * the first fully visible index, and an entry that cannot be found falls back to the bottom.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.ui.ChatFeedEntry
import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

private const val SCROLLED_BACK_THRESHOLD = 5

internal suspend fun LazyListState.scrollToBottom() {
    // When canScrollBackward is false the list already rests at item 0, so no scroll call is made.
    if (canScrollBackward) {
        scrollToItem(0)
    }
}

internal suspend fun <T : Any> LazyListState.scrollToBottom(
    pagingItems: LazyPagingItems<T>,
    predicate: () -> Boolean
) {
    val refreshStateMatches = pagingItems.loadState.source.refresh is LoadState.NotLoading
    // Scrolls only when the predicate holds and the source refresh state is LoadState.NotLoading.
    if (predicate() && refreshStateMatches) {
        scrollToBottom()
    }
}

/**
 * Index of the first fully visible item while a reversed layout is used.
 */
internal val LazyListState.firstFullyVisibleItemIndex: Int
    get() {
        val firstFullVisible = firstVisibleItemIndex
        val firstVisible = firstFullVisible + 1
        return when (firstVisibleItemScrollOffset == 0) {
            true -> firstFullVisible // Item is fully visible
            // When the first item is only partly shown, the next index counts instead. It is
            // clamped to the last index, and an empty list gives 0 (a totalItemsCount of 0 gives
            // -1, which is raised to 0).
            false -> firstVisible.coerceAtMost(layoutInfo.totalItemsCount - 1).coerceAtLeast(0)
        }
    }

/**
 * The list counts as scrolled back once index 5 or higher is the first fully visible item.
 */
internal val LazyListState.isScrolledBack: Boolean
    get() = firstFullyVisibleItemIndex >= SCROLLED_BACK_THRESHOLD

internal suspend fun LazyListState.scrollToEntryId(
    entryId: String?,
    pagingItems: LazyPagingItems<ChatFeedEntry>
) {
    // A null entryId and a null index from findIndexByEntryId both reach the elvis branch and
    // scroll to the bottom.
    entryId?.let { pagingItems.findIndexByEntryId(entryId) }?.let {
        scrollToItem(it)
    } ?: scrollToBottom()
}
