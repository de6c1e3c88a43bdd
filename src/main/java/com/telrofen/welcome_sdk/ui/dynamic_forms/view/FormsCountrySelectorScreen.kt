/*
 * Renders a country question for a dynamic form in Compose: a label, a tappable field showing
 * either the chosen country's flag and text or a search hint, and a dialog for searching and
 * picking a country. Every value shown comes from FormsCountrySelectorUiState, and every user
 * action is sent out as a callback carrying the state's id, so the caller owns all changes. The
 * dialog is drawn only while showCountryPicker is true, so opening and closing it depends on the
 * caller flipping that flag after onFieldClick or onDismissRequest.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.telrofen.welcome_sdk.R as AppResources
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState.CountryUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView

/**
 * Uses with(state) so that questionText, id, answer and the other state properties read
 * unqualified in the body and in the helpers it calls.
 */
@Composable
internal fun FormsCountrySelectorScreen(
    state: FormsCountrySelectorUiState,
    onFieldClick: (id: String) -> Unit,
    onDismissRequest: (id: String) -> Unit,
    onCountryUpdate: (id: String, searchedText: String) -> Unit,
    onCountryClick: (id: String, country: CountryUiState) -> Unit,
    onClearClick: (id: String) -> Unit,
) = with(state) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = questionText,
            style = WelcomeTheme.typography.bodyLarge.copy(color = WelcomeTheme.colors.colorContainer)
        )

        Spacer(modifier = Modifier.height(8.dp))

        CountryTextField(
            state = state,
            onFieldClick = onFieldClick,
            onClearClick = onClearClick,
        )
    }

    // The dialog sits outside the Column; Dialog opens its own window, so its place in the tree
    // does not change the field's layout.
    if (state.showCountryPicker) {
        CountryPickerDialog(
            state = state,
            onDismissRequest = onDismissRequest,
            onCountryUpdate = onCountryUpdate,
            onCountryClick = onCountryClick,
            onClearClick = onClearClick
        )
    }
}

/**
 * Draws the field as clickable text rather than an editable input, so a tap only reports
 * onFieldClick and all typing happens in the dialog.
 */
@Composable
private fun CountryTextField(
    state: FormsCountrySelectorUiState,
    onFieldClick: (id: String) -> Unit,
    onClearClick: (id: String) -> Unit,
) = with(state) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(2.dp, WelcomeTheme.colors.colorBorder, RoundedCornerShape(8.dp))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(8.dp))

            // With an answer the leading slot shows its flag, otherwise a search icon; the hint
            // text and colour below follow the same null check.
            if (answer != null) {
                EmojiView(
                    flagEmoji = answer.flagEmoji,
                    style = WelcomeTheme.typography.titleStyle,
                )
            } else {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "Search",
                    tint = WelcomeTheme.colors.colorSecondary
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // When an answer exists the field shows searchedText, not a name taken from answer, so
            // what appears after a pick depends on what the caller stores in searchedText.
            val text = if (answer != null) {
                searchedText
            } else {
                stringResource(AppResources.string.onboard_sdk_dynamic_forms_country_selector_hint)
            }
            val color = if (answer != null) {
                WelcomeTheme.colors.colorOnSurface
            } else {
                WelcomeTheme.colors.colorSecondary
            }

            // weight(1f) lets the text take the row's leftover width, which keeps the clear button
            // at the end; padding comes before background, so the background fills only the inner
            // area.
            ClickableText(
                text = AnnotatedString(text),
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .background(WelcomeTheme.colors.colorBackground)
                    .weight(1f),
                style = WelcomeTheme.typography.titleStyle.copy(color = color, fontWeight = FontWeight.Medium),
                onClick = { onFieldClick(id) }
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The clear button animates in and out with answer, so clearing is only offered once a
            // country is chosen.
            AnimatedVisibility(visible = answer != null) {
                IconButton(onClick = { onClearClick(id) }) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

@Composable
private fun CountryPickerDialog(
    state: FormsCountrySelectorUiState,
    onDismissRequest: (id: String) -> Unit,
    onCountryUpdate: (id: String, searchedText: String) -> Unit,
    onCountryClick: (id: String, country: CountryUiState) -> Unit,
    onClearClick: (id: String) -> Unit
) = with(state) {
    val shape = RoundedCornerShape(16.dp)
    // Back press or an outside tap only reports onDismissRequest(id); the dialog stays until the
    // caller sets showCountryPicker to false.
    Dialog(onDismissRequest = { onDismissRequest(id) }) {
        Surface(
            modifier = Modifier
                .padding(vertical = 60.dp)
                .border(2.dp, WelcomeTheme.colors.colorBorder, shape),
            shape = shape,
            color = WelcomeTheme.colors.colorBackground
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // A controlled field: each keystroke goes to onCountryUpdate, and the text only
                // changes if the caller writes the new value back into searchedText.
                OutlinedTextField(
                    value = searchedText,
                    onValueChange = { onCountryUpdate(id, it) },
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = {
                        IconButton(onClick = { onClearClick(id) }) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null
                            )
                        }
                    }
                )
                LazyColumn {
                    // Lists countries exactly as the state holds them; any narrowing by
                    // searchedText has to be done by the caller, since nothing here filters.
                    items(countries) { country ->
                        OptionItem(
                            state = country,
                            onClick = { onCountryClick(id, it) }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun OptionItem(
    state: CountryUiState,
    onClick: (CountryUiState) -> Unit
) {
    // padding precedes clickable, so the 16dp margin around the row does not react to taps; only
    // the inner content area calls onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable { onClick(state) }
    ) {
        EmojiView(
            flagEmoji = state.flagEmoji,
            style = WelcomeTheme.typography.bodyLarge
            )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = state.name,
            style = WelcomeTheme.typography.bodyLarge
        )
    }
}

@Preview
@Composable
private fun Preview_FormsCountrySelectorScreen_Selected() {
    // Preview of the screen with previewData built with isSelectedPaneVisible = true; the lambdas
    // return their arguments only to satisfy the types, and those values are discarded.
    FormsCountrySelectorScreen(
        state = FormsCountrySelectorUiState.previewData(
            isSelectedPaneVisible = true
        ),
        onFieldClick = {},
        onDismissRequest = {_ -> },
        onCountryUpdate = {_, query -> query },
        onCountryClick = {_, country ->  country},
        onClearClick = {_ -> }
    )
}

@Preview
@Composable
private fun Preview_FormsCountrySelectorOldScreen_Default() {
    // Preview of the screen with the default previewData.
    FormsCountrySelectorScreen(
        state = FormsCountrySelectorUiState.previewData(),
        onFieldClick = {},
        onDismissRequest = {_ -> },
        onCountryUpdate = {_, query -> query },
        onCountryClick = {_, country ->  country},
        onClearClick = {_ -> }
    )
}


@Preview
@Composable
private fun Preview_CountryPickerDialog_Default() {
    // Previews the picker dialog on its own, without the label and field around it.
    CountryPickerDialog(
        state = FormsCountrySelectorUiState.previewData(),
        onDismissRequest = {_ -> },
        onCountryUpdate = {_, query -> query },
        onCountryClick = {_, country ->  country},
        onClearClick = {_ -> },
    )
}
