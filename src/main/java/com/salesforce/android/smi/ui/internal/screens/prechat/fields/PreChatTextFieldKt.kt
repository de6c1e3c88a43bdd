/*
 * Renders one editable pre-chat text input that is bound to a PreChatField and writes each
 * accepted keystroke back into that field. Input is cut to the field's maxLength before it is
 * stored in both the field and the local state. The field is revalidated on each edit only while
 * displayValidationErrors is true, and its errorType is what drives the error border and message.
 * A character counter appears once most of the limit is used. Colors come from the pre-chat
 * branding.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatValidationError
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToContentDescription
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.screens.prechat.util.validate
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Test tag placed on the character counter Text so tests can find it.
 */
const val PRE_CHAT_CHAR_COUNT = "PRE_CHAT_CHAR_COUNT"

/**
 * The field is enabled only when it is not readOnly and the PreChatField reports isEditable; a
 * readOnly field is therefore both read-only and disabled.
 */
@Composable
internal fun PreChatTextField(
    modifier: Modifier = Modifier,
    preChatField: PreChatField,
    readOnly: Boolean = false,
    displayValidationErrors: Boolean = false,
    keyboardActions: KeyboardActions,
    imeOptions: ImeOptions,
) {
    // Branding colors feed the OutlinedTextFieldDefaults.colors call below; any state not set
    // there keeps the default color.
    val preChatBranding = MaterialTheme.branding.preChat

    // Remembered with no key, so it is seeded once from userInput, with the cursor placed after
    // the last character ("abc" gives selection 3). Later outside changes to userInput are not
    // picked up while this stays in composition.
    var textState by remember {
        mutableStateOf(
            TextFieldValue(
                text = preChatField.userInput,
                selection = TextRange(preChatField.userInput.length)
            )
        )
    }
    // Keyed on displayValidationErrors, so turning that flag on or off re-reads the field's stored
    // errorType. The value also sets isError, so a non-None stored error shows the error border
    // even while messages are hidden.
    var validationError by remember(displayValidationErrors) { mutableStateOf(preChatField.errorType) }

    val label = preChatField.mapToLabel()
    val contentDescription = preChatField.mapToContentDescription()

    Column {
        // Each change is cut to maxLength before it is stored: with maxLength 5, typing "abcdefg"
        // keeps "abcde". coerceAtMost keeps substring in range when the text is shorter than the
        // limit. The field's userInput and the local textState are updated together.
        OutlinedTextField(
            value = textState,
            onValueChange = { tsNew ->
                val newText =
                    tsNew.text.substring(0, preChatField.maxLength.coerceAtMost(tsNew.text.length))
                val newTextFieldValue = tsNew.copy(text = newText)
                preChatField.userInput = newTextFieldValue.text
                textState = newTextFieldValue

                if (displayValidationErrors) {
                    // The result is written onto the PreChatField itself, so the error outlives
                    // this composable and can be read by whatever holds the field.
                    preChatField.errorType = preChatField.validate()
                    // Copy to local state so this composable recomposes with the new error.
                    validationError = preChatField.errorType
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .semantics {
                    // Assertive live region, so accessibility services announce changes to this
                    // field right away.
                    liveRegion = LiveRegionMode.Assertive
                },
            enabled = if (!readOnly) preChatField.isEditable else false,
            readOnly = readOnly,
            label = {
                Text(
                    text = label,
                    modifier = Modifier.semantics {
                        // Replaces the spoken label with the mapped content description, while the
                        // visible text stays the mapped label.
                        this.contentDescription = contentDescription
                    }
                )
            },
            supportingText = {
                if (!readOnly) {
                    // Supporting text, meaning the counter and the validation message, is shown
                    // only when the field is not readOnly.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent, RectangleShape)
                    ) {
                        val maxLength = preChatField.maxLength

                        // The character counter only shows once 80% of the limit is used
                        maxLength.takeIf {
                            textState.text.length.toDouble() / maxLength >= 0.8
                        }?.let { limit ->
                            Text(
                                text = stringResource(R.string.smi_form_message_divider, textState.text.length, limit),
                                modifier = Modifier
                                    .background(Color.Transparent, RectangleShape)
                                    .testTag(PRE_CHAT_CHAR_COUNT),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }

                        // The flag, the current error and the field's display label are passed on,
                        // so the message can name the field.
                        PreChatValidationError(
                            isValidationError = displayValidationErrors,
                            validationError = validationError,
                            label = preChatField.labels.display,
                        )
                    }
                }
            },
            isError = validationError != PreChatErrorType.None,
            keyboardOptions = KeyboardOptions(
                keyboardType = imeOptions.keyboardType,
                imeAction = imeOptions.imeAction
            ),
            keyboardActions = keyboardActions,
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedLabelColor = preChatBranding.prechatText,
                focusedLabelColor = preChatBranding.prechatTextActive,
                unfocusedTextColor = preChatBranding.prechatText,
                focusedTextColor = preChatBranding.prechatText,
                errorBorderColor = preChatBranding.prechatError,
                errorLabelColor = preChatBranding.prechatError,
                cursorColor = preChatBranding.prechatTextActive,
                unfocusedBorderColor = preChatBranding.prechatBorder,
                disabledLabelColor = preChatBranding.prechatText,
                disabledTextColor = preChatBranding.prechatText,
                unfocusedContainerColor = preChatBranding.prechatInputBackground,
                focusedContainerColor = preChatBranding.prechatInputBackground,
                disabledContainerColor = preChatBranding.prechatInputBackground,
            ),
        )
    }
}

/**
 * Preview of the field built from sample data; the annotation keeps it out of the generated
 * coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreChatTextFieldPreview() {
    val preChatField = PreviewTestData.preChatField
    SMITheme {
        // readOnly and displayValidationErrors keep their defaults here, so the preview shows an
        // editable field with no validation message.
        PreChatTextField(
            modifier = Modifier,
            preChatField = preChatField,
            keyboardActions = KeyboardActions(),
            imeOptions = ImeOptions(),
        )
    }
}
