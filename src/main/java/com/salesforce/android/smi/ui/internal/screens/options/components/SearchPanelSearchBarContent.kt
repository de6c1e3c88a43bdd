/*
 * Passes the search bar's query, history, results, callbacks and focus requester unchanged to
 * SearchContent; being a ColumnScope extension, it can only be called inside a Column.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.salesforce.android.smi.ui.ChatFeedEntry

@Composable
internal fun ColumnScope.SearchPanelSearchBarContent(
    searchQuery: String,
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onSelectSearchResult: (model: ChatFeedEntry.ConversationEntryModel) -> Unit,
    focusRequester: FocusRequester
) {
    // All seven arguments are positional, so reordering SearchContent's parameters means
    // reordering them here too.
    SearchContent(
        searchQuery,
        recentQueries,
        onQueryChanged,
        onRemoveRecentQuery,
        searchResults,
        onSelectSearchResult,
        focusRequester
    )
}
