/*
 * Forwards its arguments to SearchInputField, passing the active flag as a plain Boolean read from
 * the MutableState.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Interior SearchPanelInput content
 */
@Composable
internal fun SearchPanelInputContent(
    searchQuery: String,
    onQueryChanged: (String) -> Unit,
    onActiveChange: (Boolean) -> Unit,
    inputFieldColors: TextFieldColors,
    focusRequester: FocusRequester,
    isSearchActive: MutableState<Boolean>
) {
    // Reading isSearchActive.value here makes this composable recompose when the flag changes; the
    // field only reports changes through onActiveChange. Arguments are positional, so their order
    // must match SearchInputField's parameters.
    SearchInputField(
        searchQuery,
        onQueryChanged,
        isSearchActive.value,
        onActiveChange,
        inputFieldColors,
        focusRequester
    )
}
