/*
 * Renders SearchPanel with every callback wired to a do-nothing helper, so the preview can be
 * composed without a real search source.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.ChatFeedEntry
import kotlin.collections.emptyList

/**
 * Preview with an empty query and no searches or results.
 */
internal val SearchPanelEmptyPreview: @Composable () -> Unit
    get() = {
        SearchPanel(
            searchHistory = emptyList(),
            searchQuery = "",
            searchResults = emptyList(),
            onQueryChanged = ::ignoreText,
            onRemoveFromHistory = ::ignoreIndex,
            onSelectSearchResult = ::ignoreConversationEntry,
            content = SearchPanelTextFill,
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
 * Being private, these helpers are visible only here and do not clash with their namesakes beside
 * the query preview.
 */
private fun ignoreIndex(
    @Suppress("UNUSED_PARAMETER") index: Int,
) {
    // No-op
}
