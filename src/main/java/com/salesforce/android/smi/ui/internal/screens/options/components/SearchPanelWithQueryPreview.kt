package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.ChatFeedEntry
import kotlin.collections.emptyList

/**
 * Preview of SearchPanel with a non-empty query, no recent searches, no results, and web search
 * enabled.
 */
internal val SearchPanelWithQueryPreview: @Composable () -> Unit
    get() = {
        SearchPanel(
            currentSearches = emptyList(),
            currentQuery = "test query",
            searchResults = emptyList(),
            onTextChange = ::ignoreText,
            onRecentClick = ::ignoreIndex,
            onResultClick = ::ignoreConversationEntry,
            webSearchEnabled = true,
            inputText = SearchPanelPreviewText,
        )
    }

/**
 * No-op callbacks, so the preview needs no state or view model behind it.
 */
private fun ignoreText(
    @Suppress("UNUSED_PARAMETER") it: String,
) {
    // No-op
}

private fun ignoreConversationEntry(
    @Suppress("UNUSED_PARAMETER") it: ChatFeedEntry.ConversationEntryModel,
) {
    // No-op
}

private fun ignoreIndex(
    @Suppress("UNUSED_PARAMETER") i: Int,
) {
    // No-op
}
