package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.ChatFeedEntry
import kotlin.collections.emptyList

/**
 * Preview with an empty query and no searches or results. webSearchEnabled is not passed, so
 * SearchPanel's default value applies.
 */
internal val SearchPanelEmptyPreview: @Composable () -> Unit
    get() = {
        SearchPanel(
            currentSearches = emptyList(),
            currentQuery = "",
            searchResults = emptyList(),
            onTextChange = ::ignoreText,
            onRecentClick = ::ignoreIndex,
            onResultClick = ::ignoreConversationEntry,
            inputText = SearchPanelTextFill,
        )
    }

/**
 * These helpers share names with those in the query preview file. Being private, each set stays
 * file-local and they do not clash.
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
