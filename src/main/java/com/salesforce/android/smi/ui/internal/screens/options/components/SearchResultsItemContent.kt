/*
 * Looks up the result at index and renders it with SearchResultItem, which receives the selection
 * callback; the index must lie within items, or the lookup throws.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.ChatFeedEntry

@Composable
internal fun SearchResultsItemContent(items: List<ChatFeedEntry.ConversationEntryModel>, index: Int,
                selectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit) {
        val model = items[index]
        SearchResultItem(
            model,
            selectSearchResult
        )
}
