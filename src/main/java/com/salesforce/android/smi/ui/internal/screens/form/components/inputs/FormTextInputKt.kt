/*
 * Renders one form text input as a Material 3 outlined field whose text lives in local Compose
 * state, and writes that text back into the input model on every composition. Each edit goes
 * through onValueChange, which trims the text to the optional maximum character count, stores it
 * in the state and then calls onInputChanged so the caller can react. The label, accessibility
 * description, placeholder, prefix, keyboard type and error styling all come from the input model
 * and the optional validation error. A character counter appears once the text reaches 80% of the
 * limit.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
public fun FormTextInput(
    modifier: Modifier = Modifier,
    textInput: Input.TextInput,
    validationError: Input.ValidationError?,
    onInputChanged: () -> Unit,
) {
    // The state is keyed on textInput.id, so a different input gets fresh state while
    // recompositions of the same input keep it. The cursor starts after any existing value: a
    // value of "abc" puts the selection at 3, and a null value gives empty text with the cursor at
    // 0.
    val textState = remember(textInput.id) {
        mutableStateOf(
            TextFieldValue(
                text = textInput.value.orEmpty(),
                selection = TextRange(textInput.value?.length ?: 0),
            ),
        )
    }
    // Keep the input model in sync with the current field text on every composition
    textInput.value = textState.value.text

    // Only the Multiline type allows line breaks, so a null textInputType also gives a single-line
    // field.
    val singleLine = textInput.textInputType != Input.TextInput.TextInputType.Multiline

    // The check is against true, so a null required flag is treated as optional and gets the plain
    // description.
    val accessibilityLabel = if (textInput.required == true) {
        stringResource(
            R.string.smi_form_message_text_input_required_accessibility,
            textInput.label.title,
        )
    } else {
        stringResource(
            R.string.smi_form_message_text_input_accessibility,
            textInput.label.title,
        )
    }

    // Required inputs show the title wrapped in the required format string, while optional inputs
    // show the bare title.
    val label = if (textInput.required == true) {
        stringResource(R.string.smi_form_message_required, textInput.label.title)
    } else {
        textInput.label.title
    }

    val branding = MaterialTheme.branding
    OutlinedTextField(
        value = textState.value,
        onValueChange = {
            val maxCharacterCount = textInput.maximumCharacterCount
            val stateValueToUpdate = if (maxCharacterCount != null) {
                // Input longer than the limit, typed or pasted, is cut to its first
                // maxCharacterCount characters. For example, with a limit of 10, pasting 14
                // characters keeps the first 10.
                val newTextLength = if (maxCharacterCount > it.text.length) {
                    // This takes the smaller of the limit and the new length, so when they are
                    // equal the else branch keeps the whole text.
                    it.text.length
                } else {
                    maxCharacterCount
                }

                it.copy(
                    text = it.text.substring(startIndex = 0, endIndex = newTextLength),
                )
            } else {
                // With no limit, the edit is stored exactly as the text field reported it,
                // selection included.
                it
            }

            textState.value = stateValueToUpdate

            onInputChanged()
        },
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                // The accessibility label set here sits on the field itself, and mergeDescendants
                // is false, so children are not merged into it.
                contentDescription = accessibilityLabel
            },
        label = {
            Text(text = label)
        },
        placeholder = {
            textInput.placeholder?.let {
                Text(text = it)
            }
        },
        prefix = {
            textInput.prefixText?.let {
                Text(text = it)
            }
        },
        supportingText = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // The context is read here because mapToString needs it. With no error the text is
                // empty, but its weight still fills the row, which keeps the counter pushed to the
                // end.
                val context = LocalContext.current
                Text(
                    text = validationError.mapToString(context).orEmpty(),
                    modifier = Modifier.weight(1f),
                )

                textInput.maximumCharacterCount?.let {
                    val currentLength = textState.value.text.length
                    val maxLength = it
                    // Converting to Double avoids integer division. For example, 8 of 10
                    // characters gives 0.8 and shows the counter, while 7 of 10 gives 0.7 and
                    // hides it.
                    val percentLength = currentLength.toDouble() / maxLength
                    if (percentLength >= 0.80) {
                        // The counter uses the error color whenever a validation error is present.
                        // The branding footer label color is reached only when there is no error,
                        // because the if then yields null.
                        Text(
                            text = stringResource(
                                R.string.smi_form_message_divider,
                                currentLength,
                                maxLength,
                            ),
                            style = MaterialTheme.typography.labelSmall,
                            color = (if (validationError != null) MaterialTheme.colorScheme.error else null)
                                ?: MaterialTheme.branding.form.formInputFooterLabel,
                            textAlign = TextAlign.End,
                        )
                    }
                }
            }
        },
        isError = validationError != null,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = textInput.keyboardType.mapToKeyboardType(),
        ),
        singleLine = singleLine,
        colors = OutlinedTextFieldDefaults.colors(
            unfocusedLabelColor = branding.form.formTitleText,
            focusedLabelColor = branding.form.formTitleText,
            unfocusedTextColor = branding.form.formInputText,
            focusedTextColor = branding.form.formInputText,
            errorBorderColor = branding.form.formInputBorderError,
            unfocusedBorderColor = branding.form.formInputBorder,
            focusedBorderColor = branding.form.formInputBorderActive,
        ),
    )
}

/**
 * Shows the field with shared preview data, no validation error and a callback that does nothing,
 * inside SMITheme.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun FormTextInputPreview() {
    val input = PreviewTestData.input
    SMITheme {
        FormTextInput(
            textInput = input,
            validationError = null,
            onInputChanged = {},
        )
    }
}

/**
 * A null type, and the Default, NamePhonePad, Twitter and WebSearch types, fall back to plain
 * text. NumbersAndPunctuation and DecimalPad both map to the decimal keyboard, and each remaining
 * type maps to its one Compose counterpart.
 */
private fun Input.TextInput.TextKeyboardType?.mapToKeyboardType(): KeyboardType {
    return when (this) {
        null,
        Input.TextInput.TextKeyboardType.Default,
        Input.TextInput.TextKeyboardType.NamePhonePad,
        Input.TextInput.TextKeyboardType.Twitter,
        Input.TextInput.TextKeyboardType.WebSearch,
        -> KeyboardType.Text
        Input.TextInput.TextKeyboardType.AsciiCapable -> KeyboardType.Ascii
        Input.TextInput.TextKeyboardType.NumbersAndPunctuation,
        Input.TextInput.TextKeyboardType.DecimalPad,
        -> KeyboardType.Decimal
        Input.TextInput.TextKeyboardType.URL -> KeyboardType.Uri
        Input.TextInput.TextKeyboardType.NumberPad -> KeyboardType.Number
        Input.TextInput.TextKeyboardType.PhonePad -> KeyboardType.Phone
        Input.TextInput.TextKeyboardType.EmailAddress -> KeyboardType.Email
    }
}
