/*
 * Renders a phone-number question with a title, a bordered single-line field that may show a flag
 * emoji, and an animated error line. FormsPhoneInputScreen reads everything from
 * FormsPhoneInputUiState and keeps no text of its own. Each edit goes up through onAnswerChange
 * with the question id. PhoneTextField shows state.answer and calls onInput with that id when
 * focus leaves the field. The field only formats what it displays, using the device region and an
 * injected PhoneNumberUtil, so the text passed upward is the raw typed text.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme.ThemeColors
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme.ThemeTypography
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme
import com.telrofen.welcome_sdk.commons.utils.RegionUtils
import com.telrofen.welcome_sdk.ui.dynamic_forms.PhoneNumberVisualTransformation
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.compose.koinInject

/**
 * Holds a stored error-text lambda whose AnimatedVisibilityScope receiver lets it be passed
 * directly as AnimatedVisibility content.
 */
internal object `ComposableSingletons$FormsPhoneInputScreenKt` {

    @Suppress("ktlint")
    internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
        val errorText = stringResource(
            R.string.onboard_sdk_dynamic_forms_phone_format_not_valid_message
        )
        Text(
            text = errorText, modifier = Modifier.padding(
                horizontal = 6.dp
            ).padding(
                top = 6.dp
            ), style = ThemeTypography.body.copy(color = ThemeColors.colorError)
        )
    }
}

/**
 * Stateless screen: the caller must feed the updated answer back through state, or the field will
 * keep showing the old text.
 */
@Composable
fun FormsPhoneInputScreen(
    state: FormsPhoneInputUiState,
    onAnswerChange: (String, String) -> Unit,
    onInput: (String) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.questionText,
            style = WelcomeTheme.typography.titleLarge.copy(color = WelcomeTheme.colors.colorSurfaceVariant)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Drops the cursor information from the TextFieldValue and forwards only the raw text,
        // tagged with this question's id.
        PhoneTextField(
            state = state,
            { onAnswerChange(state.id, it.text) },
            onInput
        )
        // Shows the error only once something has been typed, so an empty, untouched field starts
        // without an error.
        AnimatedVisibility(visible = !state.isValid && state.hasAnswer) {
            Text(text = stringResource(R.string.onboard_sdk_forms_phone_invalid))
        }
    }
}

@Composable
private fun PhoneTextField(
    state: FormsPhoneInputUiState,
    onValueChange: (TextFieldValue) -> Unit,
    onInput: (String) -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    // Remembers across recompositions whether the field was focused, so a blur can be told apart
    // from the initial unfocused state.
    var hadFocus by remember { mutableStateOf(false) }
    val flagEmoji = state.flagEmoji
    Row(
        Modifier
            .border(2.dp, WelcomeTheme.colors.colorContainer, shape)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag and its spacer appear only when the state supplies an emoji; with null the
        // field starts at the row's edge.
        flagEmoji?.let {
            EmojiView(it, WelcomeTheme.typography.bodyLarge)
            Spacer(modifier = Modifier.width(8.dp))
        }

        val interactionSource = remember { MutableInteractionSource() }

        // The value is rebuilt from state on every recomposition with the caret at the end. For
        // example, an answer of "555" gives selection 3, so the caret cannot stay in the middle of
        // the text.
        BasicTextField(
            value = TextFieldValue(text = state.answer, selection = TextRange(state.answer.length)),
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .background(WelcomeTheme.colors.colorSurface, shape)
                .onFocusChanged { focus ->
                    // Report the answer once the field loses focus after having had it
                    if (!focus.isFocused && hadFocus) onInput(state.id)
                    // Must run after the check above; updating it first would make hadFocus false
                    // on every blur, and onInput would never fire.
                    hadFocus = focus.isFocused
                },
            textStyle = WelcomeTheme.typography.bodyLarge.copy(fontWeight = FontWeight.ExtraBold),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            visualTransformation = PhoneNumberVisualTransformation(
                RegionUtils.getRegionCode(LocalContext.current),
                koinInject<PhoneNumberUtil>()
            ),
            interactionSource = interactionSource
        )
    }
}

/**
 * Design-time preview that uses sample state and no-op callbacks.
 */
@Preview
@Composable
private fun Preview_FormsPhoneInputScreen() {
    FormsPhoneInputScreen(
        state = FormsPhoneInputUiState.previewData(),
        { _, _ -> },
        { }
    )
}
