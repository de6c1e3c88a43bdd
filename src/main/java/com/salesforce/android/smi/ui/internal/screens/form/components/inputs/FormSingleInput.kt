/*
 * Routes a form input to the composable for its concrete type. Only text inputs receive
 * onInputChanged, so date, select and option-picker inputs never invoke that callback from here.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

@Composable
internal fun FormSingleInput(
    input: Input,
    error: Input.ValidationError?,
    onInputChanged: () -> Unit
) {
    when (input) {
        is Input.TextInput -> {
            FormTextInput(textInput = input, validationError = error, onInputChanged = onInputChanged)
        }

        is Input.DatePickerInput -> {
            FormDatePickerInput(dateInput = input, error = error)
        }

        is Input.SelectInput -> {
            FormSelectInput(selectInput = input, error = error)
        }

        is Input.OptionPickerInput -> {
            FormOptionPickerInput(optionPickerInput = input, error = error)
        }
    }
}
