package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getDisplayName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getText
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * The options screen's search over the conversation: the search field, under it the recent queries while the field
 * is focused and empty, the matching entries while there is a query, and otherwise [content].
 */
@Composable
internal fun SearchPanel(
    modifier: Modifier = Modifier,
    searchHistory: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveFromHistory: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    content: @Composable () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val isSearchActive = remember { mutableStateOf(false) }
    val search = MaterialTheme.branding.options.messageSearch
    val inputFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = search.inputBackground,
        unfocusedContainerColor = search.inputBackground,
        focusedPlaceholderColor = search.inputPlaceholder,
        unfocusedPlaceholderColor = search.inputPlaceholder,
    )
    Column(modifier = modifier) {
        SearchPanelInputContent(
            searchQuery,
            onQueryChanged,
            { isSearchActive.value = it },
            inputFieldColors,
            focusRequester,
            isSearchActive,
        )
        if (isSearchActive.value || searchQuery.isNotEmpty()) {
            SearchPanelSearchBarContent(
                searchQuery,
                searchHistory,
                onQueryChanged,
                onRemoveFromHistory,
                searchResults,
                onSelectSearchResult,
                focusRequester,
            )
        } else {
            content()
        }
    }
}

@Composable
internal fun SearchInputField(
    searchQuery: String,
    onQueryChanged: (String) -> Unit,
    isSearchActive: Boolean,
    onActiveChange: (Boolean) -> Unit,
    inputFieldColors: TextFieldColors,
    focusRequester: FocusRequester,
) {
    TextField(
        value = searchQuery,
        onValueChange = onQueryChanged,
        modifier = Modifier
            .fillMaxWidth()
            .padding(SMIDimens.Padding.dp8)
            .focusRequester(focusRequester)
            .onFocusChanged { onActiveChange(it.isFocused) },
        singleLine = true,
        colors = inputFieldColors,
        placeholder = SearchPanelPlaceholderText,
        leadingIcon = SearchPanelNoSearchIcon,
        trailingIcon = if (isSearchActive && searchQuery.isNotEmpty()) {
            { IconButton(onClick = { onQueryChanged("") }) { SearchPanelClearIcon() } }
        } else {
            null
        },
    )
}

/** With no query, the recent queries; with one, its results. */
@Composable
internal fun ColumnScope.SearchContent(
    searchQuery: String,
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    focusRequester: FocusRequester,
) {
    LazyColumn(modifier = Modifier.weight(1f)) {
        if (searchQuery.isEmpty()) {
            if (recentQueries.isNotEmpty()) item { SearchPanelRecentHeader() }
            items(recentQueries.size) { index ->
                RecentQueriesItemContent(index, recentQueries, onQueryChanged, focusRequester, onRemoveRecentQuery)
            }
        } else {
            items(searchResults.size) { index ->
                SearchResultsItemContent(searchResults, index, onSelectSearchResult)
            }
        }
    }
}

/** One matching entry: who wrote it and when, and its text. */
@Composable
internal fun SearchResultItem(
    model: ChatFeedEntry.ConversationEntryModel,
    selectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
) {
    val search = MaterialTheme.branding.options.messageSearch
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { selectSearchResult(model) }
            .padding(SMIDimens.Padding.dp12),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = model.getDisplayName(),
                modifier = Modifier.weight(1f),
                color = search.resultText,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = DateUtils.timestampToTimeFormat(model.timestamp),
                color = search.resultTimestamp,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        model.getText()?.primaryText?.let { SearchResultItemContent(it) }
    }
}

@Composable
internal fun RemoveRecentQueryIcon() = SearchPanelDismissIcon()
