/*
 * Renders one dynamic-form text question: a title, an editable field and an animated error line
 * below it. The field's keyboard, action key, line mode and label are chosen from the question's
 * input type. Every keystroke goes to acceptAnswer with the question id. acceptText fires when the
 * field loses focus after having had it. The field always shows state.answer, so the caller must
 * supply the updated state before typed text appears. The four previews render sample states with
 * no-op callbacks.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.conditional
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.IncodeTextField

@Composable
internal fun FormsTextInputView(
    state: FormsTextInputUiState,
    acceptAnswer: (questionId: String, text: String) -> Unit,
    acceptText: (questionId: String) -> Unit,
) {
    // Remembered across recompositions so the focus callback can tell a real blur from the field's
    // first unfocused report; it starts false, so an initial isFocused false event does not call
    // acceptText.
    val hadFocus = remember {
        mutableStateOf(false)
    }
    // NUMBER and CPF both get the numeric keyboard, EMAIL gets the email keyboard, and every other
    // type, TEXT and NAME included, falls back to plain text.
    val keyboardType = when (state.textInputType) {
        TextInputType.NUMBER, TextInputType.CPF -> KeyboardType.Number
        TextInputType.EMAIL -> KeyboardType.Email
        else -> KeyboardType.Text
    }
    // Only TEXT and NAME get an action key (Search and Go). This view passes no keyboard actions,
    // so nothing here handles that key.
    val imeAction = when (state.textInputType) {
        TextInputType.TEXT -> ImeAction.Search
        TextInputType.NAME -> ImeAction.Go
        else -> ImeAction.None
    }
    // This one flag sets both the field's singleLine mode and whether it gets the fixed multi-line
    // height below.
    val singleLine = state.textInputType.isSingleLine()
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Text(
            text = state.questionText,
            style = WelcomeTheme.typography
                .getTitleLargeStyle()
                .copy(
                    color = WelcomeTheme.colorScheme
                        .getColorSurfaceVariant()
                )
        )
        Spacer(modifier = Modifier.height(8.dp))
        IncodeTextField(
            value = state.answer,
            onValueChange = { text ->
                acceptAnswer(state.id, text)
            },
            modifier = Modifier
                .onFocusChanged { focus ->
                    // Report the answer when the field loses focus after having had it
                    if (focus.isFocused == false && hadFocus.value) {
                        acceptText(state.id)
                    }
                    // Stored after the check so the check compares against the previous focus
                    // value; e.g. a focused-to-unfocused event (hadFocus true, isFocused false)
                    // calls acceptText once, then hadFocus becomes false so a repeated unfocused
                    // event does not call it again.
                    hadFocus.value = focus.isFocused
                }
                .conditional(!singleLine) {
                    // Multi-line fields get a fixed 120dp height; single-line fields keep their
                    // natural height.
                    height(120.dp)
                },
            singleLine = singleLine,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            label = {
                Text(
                    text = if (state.textInputType == TextInputType.CPF) {
                        // CPF questions get their own hint; every other type shares the generic
                        // text hint.
                        stringResource(
                            id = R.string.onboard_sdk_dynamic_forms_input_cpf_hint
                        )
                    } else {
                        stringResource(
                            id = R.string.onboard_sdk_dynamic_forms_input_text_hint
                        )
                    },
                    style = WelcomeTheme.typography
                        .getTitleStyle()
                        .copy(
                            color = WelcomeTheme.colorScheme
                                .getColorSecondary()
                        )
                )
            },
        )
        // Shown whenever isValid() is false, whatever the input type; the message itself depends
        // on the type.
        AnimatedVisibility(
            visible = !state.isValid()
        ) {
            // Only CPF and EMAIL have a message, so an invalid answer of any other type animates
            // in an empty, padded text line.
            Text(
                text = when (state.textInputType) {
                    // CPF answers use the tax-id format message.
                    TextInputType.CPF -> {
                        stringResource(
                            id = R.string
                                .onboard_sdk_dynamic_forms_tax_id_format_not_valid_message_us
                        )
                    }

                    TextInputType.EMAIL -> {
                        stringResource(
                            id = R.string
                                .onboard_sdk_dynamic_forms_email_format_not_valid_message
                        )
                    }

                    else -> {
                        ""
                    }
                },
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .padding(top = 6.dp),
                style = WelcomeTheme.typography
                    .getTitleLargeStyle()
                    .copy(
                        color = WelcomeTheme.colorScheme
                            .getColorOutline()
                    )
            )
        }
    }
}

/**
 * Each preview passes a different sample state, one per input type shown: id number, text, email
 * and CPF.
 */
@Preview
@Composable
private fun Preview_FormTextInputScreen_InputNumber() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewIdNumberData,
        acceptAnswer = { _, _ -> },
        acceptText = {},
    )
}

@Preview
@Composable
private fun Preview_FormTextInputScreen_InputText() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewTextData,
        acceptAnswer = { _, _ -> },
        acceptText = {},
    )
}

@Preview
@Composable
private fun Preview_FormTextInputScreen_InputEmail() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewEmailData,
        acceptAnswer = { _, _ -> },
        acceptText = {},
    )
}

@Preview
@Composable
private fun Preview_FormTextInputScreen_InputCpf() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewCpfData,
        acceptAnswer = { _, _ -> },
        acceptText = {},
    )
}
