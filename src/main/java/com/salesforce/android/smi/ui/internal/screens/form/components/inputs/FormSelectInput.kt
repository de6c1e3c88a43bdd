/*
 * Shows a select-type form input as an option picker and keeps the chosen items in step with the
 * input model. The selection is held in state remembered per input id. It is copied into
 * selectInput.value on each recomposition and changed by a click handler that toggles items.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FormSelectInput(selectInput: Input.SelectInput, error: Input.ValidationError?) {
    val selectedItems = remember(selectInput.id) { mutableStateOf(selectInput.value) }
    // Because this runs on every recomposition, selectInput.value always matches the selection on
    // screen.
    selectInput.value = selectedItems.value

    val onOptionClick = remember(selectedItems, selectInput) {
        { optionItem: OptionItem.TypedOptionItem.TitleOptionItem ->
            selectedItems.value = selectInput.value.toMutableList().apply {
                // Items are matched by optionId. Clicking a selected item removes it, even in
                // single-select mode. In single-select mode, a new pick replaces the list, so
                // after A is chosen, choosing B gives [B].
                val index = this.indexOfFirst { it.optionId == optionItem.optionId }
                if (index == -1) {
                    if (selectInput.multipleSelection) {
                        this.add(optionItem)
                    } else {
                        this.clear()
                        this.add(optionItem)
                    }
                } else {
                    this.removeAt(index)
                }
            }
        }
    }

    FormOptionPicker(
        selectInput.optionItems,
        selectedItems.value,
        error,
        MaterialTheme.icons.check,
        onOptionClick
    )
}
