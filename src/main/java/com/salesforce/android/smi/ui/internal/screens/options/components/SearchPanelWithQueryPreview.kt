/*
 * Renders SearchPanel with a query filled in but no history or results, with every callback set to
 * a do-nothing helper.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.ChatFeedEntry
import kotlin.collections.emptyList

/**
 * Preview of SearchPanel with a non-empty query, no recent searches and no results.
 */
internal val SearchPanelWithQueryPreview: @Composable () -> Unit
    get() = {
        SearchPanel(
            searchHistory = emptyList(),
            searchQuery = "test query",
            searchResults = emptyList(),
            onQueryChanged = ::ignoreText,
            onRemoveFromHistory = ::ignoreIndex,
            onSelectSearchResult = ::ignoreConversationEntry,
            content = SearchPanelPreviewText,
        )
    }

/**
 * Takes the query text, as onQueryChanged expects.
 */
private fun ignoreText(
    @Suppress("UNUSED_PARAMETER") it: String,
) {
    // No-op
}

/**
 * Takes the chosen result, as onSelectSearchResult expects.
 */
private fun ignoreConversationEntry(
    @Suppress("UNUSED_PARAMETER") it: ChatFeedEntry.ConversationEntryModel,
) {
    // No-op
}

/**
 * Takes the index of a history entry, as onRemoveFromHistory expects. Being private, these helpers
 * do not clash with the empty preview's helpers of the same name.
 */
private fun ignoreIndex(
    @Suppress("UNUSED_PARAMETER") index: Int,
) {
    // No-op
}
