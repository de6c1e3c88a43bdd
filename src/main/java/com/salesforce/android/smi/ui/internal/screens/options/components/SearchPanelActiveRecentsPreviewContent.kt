/*
 * Shows SearchPanel with the given history, an empty query and no results, with every callback a
 * no-op, so the recents state can be previewed.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.runtime.Composable

@Composable
internal fun SearchPanelActiveRecentsPreviewContent(recentQueries: List<String>) {
    SearchPanel(
        searchHistory = recentQueries,
        searchQuery = "",
        searchResults = listOf(),
        onQueryChanged = {},
        onRemoveFromHistory = {},
        onSelectSearchResult = {}
    ) {}
}
