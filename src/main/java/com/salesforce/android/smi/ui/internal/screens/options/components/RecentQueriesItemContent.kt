/*
 * Renders one row of the recent-queries list: the query text as a button that puts that query back
 * into the search input and refocuses it, and a trailing icon button that removes the entry by its
 * position.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Interior RecentQuery item content
 */
@Composable
internal fun LazyItemScope.RecentQueriesItemContent(
    index: Int,
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    focusRequester: FocusRequester,
    removeRecentQuery: (Int)-> Unit
) {
    // The index must be a valid position in recentQueries, or this lookup throws
    // IndexOutOfBoundsException.
    val recentQuery = recentQueries[index]
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Takes the remaining row width, so the remove icon keeps its size; a click sets the
        // query, then requests focus for further editing.
        TextButton(
            onClick = {
                onQueryChanged(recentQuery)
                focusRequester.requestFocus()
            },
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults.textButtonColors(
                contentColor = MaterialTheme.branding.options.messageSearch.historyText,
            ),
        ) {
            Text(
                text = recentQuery,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Removal is by index, so it refers to the same list this row was read from.
        IconButton(
            onClick = {
                removeRecentQuery(index)
            },
        ) {
            RemoveRecentQueryIcon()
        }
    }
}
