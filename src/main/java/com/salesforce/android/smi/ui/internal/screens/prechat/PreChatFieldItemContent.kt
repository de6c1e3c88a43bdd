/*
 * Shows one pre-chat field as a lazy list item. The class is itself the item lambda: it holds the
 * field lists, focus manager, view mode and error flag. It picks a keyboard action from the item's
 * position and passes everything to PreChatFieldItem.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * LazyColumn item content for a single pre-chat field.
 */
internal class PreChatFieldItemContent(
    private val items: List<PreChatField>,
    private val visibleFields: List<PreChatField>,
    private val localFocusManager: FocusManager,
    private val viewMode: PreChatViewMode,
    private val displayValidationErrors: Boolean,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, i: Int) {
        // The index i picks the field from items, while the Done check compares it with
        // visibleFields. For example, with three visible fields, i = 2 gets Done and i = 0 or 1
        // get Next.
        val filter = items[i]
        // The last visible field finishes input, every other one moves on to the next field.
        val imeAction = if (i == visibleFields.lastIndex) ImeAction.Done else ImeAction.Next
        // Both callbacks are set, and the keyboard runs the one that matches imeAction.
        val keyboardActions = KeyboardActions(
            onDone = { localFocusManager.clearFocus() },
            onNext = { localFocusManager.moveFocus(FocusDirection.Down) },
        )

        PreChatFieldItem(
            viewMode,
            displayValidationErrors,
            filter,
            imeAction,
            keyboardActions,
        )
    }
}
