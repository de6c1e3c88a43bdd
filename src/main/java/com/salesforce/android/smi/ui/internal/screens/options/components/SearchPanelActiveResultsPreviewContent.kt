/*
 * Shows SearchPanel with a fixed non-empty query and the given results but no history, with inert
 * callbacks, so the results state can be previewed without live data.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry

@Composable
internal fun SearchPanelActiveResultsPreviewContent(
    searchResults: List<InternalChatFeedEntry.ComposedEntryModel>
) {
    SearchPanel(
        searchHistory = listOf(),
        searchQuery = "test query",
        searchResults = searchResults,
        onQueryChanged = {},
        onRemoveFromHistory = {},
        onSelectSearchResult = {}
    ) {}
}
