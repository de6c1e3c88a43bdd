/*
 * Shows an option picker for a form input and keeps the input's value equal to a remembered
 * selection. Picking the already selected option again clears the selection.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
fun FormOptionPickerInput(optionPickerInput: Input.OptionPickerInput, error: Input.ValidationError?) {
    // find the initial choice.
    // set the "value".
    // Pass the optionItems as well as the choice state to the form picker.
    val selectedItem = remember(optionPickerInput.id) {
        // The state is keyed on the input id, so a different input starts from its own stored
        // value.
        mutableStateOf(optionPickerInput.value)
    }
    // The value is written back on each recomposition.
    optionPickerInput.value = selectedItem.value

    FormOptionPicker(
            optionItems = optionPickerInput.optionItems,
            item = selectedItem.value,
            error = error,
            checkedIcon = MaterialTheme.icons.check,
    ) { choice ->
        selectedItem.value = if (selectedItem.value == choice) {
            // Tapping the current choice again deselects it and sets the value to null.
            null
        }
        else {
            choice
        }
    }
}
