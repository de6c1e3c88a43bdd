/*
 * Draws a country picker in Compose. At the top is a search row with a leading flag or search icon
 * and a single-line text field, then a divider, then a scrollable list of country flags. The class
 * keeps a fixed state snapshot and three callbacks, and it never changes state itself. Every edit,
 * clear and selection is reported upward with state.id, and the caller must supply new state for
 * anything on screen to change. Typing calls onSearchChanged with the id and the new text, the
 * clear button calls onSearchQueryChanged with the id alone, and tapping a row calls
 * onCountrySelected with the id and that country.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState.CountryUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView

/**
 * Each callback receives state.id as its first argument; onSearchQueryChanged receives nothing
 * else.
 */
internal class FormsCountrySelectorContent(
    private val state: FormsCountrySelectorUiState,
    private val onSearchChanged: (String, String) -> Unit,
    private val onSearchQueryChanged: (String) -> Unit,
    private val onCountrySelected: (String, CountryUiState) -> Unit
) {
    @Composable
    fun Content() {
        Box(
            modifier = Modifier
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Read here so both the clear button and the country rows can drop focus from the
                // text field after they act.
                val focusManager = LocalFocusManager.current
                // remember keeps one interaction source across recompositions; a fresh one on each
                // pass would lose the field's tracked focus and press interactions.
                val interactionSource = remember { MutableInteractionSource() }

                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The 8dp spacers on both sides keep the leading flag or icon apart from
                        // the row edge and from the text field.
                        Spacer(Modifier.width(8.dp))

                        // The selected country's flag replaces the search icon
                        state.answer?.let { answer ->
                            EmojiView(
                                answer.flagEmoji,
                                WelcomeTheme.typography.titleStyle
                            )
                        } ?: run {
                            // let yields the Unit returned by EmojiView, which is never null, so
                            // this branch runs only when state.answer is null.
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = "Search",
                                tint = WelcomeTheme.colors.colorSecondary
                            )
                        }

                        Spacer(Modifier.width(8.dp))

                        // The field shows state.searchedText and keeps no text of its own, so a
                        // handler that does not feed the new text back through state makes each
                        // keystroke snap back.
                        BasicTextField(
                            value = state.searchedText,
                            onValueChange = { text ->
                                onSearchChanged(state.id, text)
                            },
                            modifier = Modifier
                                .background(WelcomeTheme.colors.colorSearchBackground, RectangleShape)
                                .fillMaxWidth(),
                            textStyle = WelcomeTheme.typography.titleStyle.copy(fontWeight = FontWeight.Normal),
                            singleLine = true,
                            interactionSource = interactionSource,
                            decorationBox = { innerTextField ->
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                // weight(1f) gives the text the remaining width, which keeps the
                                // clear button pinned at the end of the row.
                                Box(modifier = Modifier.weight(1f)) {
                                    innerTextField()
                                }
                                // For example, "" shows no clear button, while "Fr" shows one.
                                if (state.searchedText.isNotEmpty()) {
                                    // The clear button only reports the id; emptying searchedText
                                    // is left to the handler. Focus is cleared after the callback
                                    // runs.
                                    IconButton(onClick = {
                                        onSearchQueryChanged(state.id)
                                        focusManager.clearFocus()
                                    }) {
                                        // A null contentDescription gives the close icon no spoken
                                        // label.
                                        Icon(
                                            imageVector = Icons.Default.Close,
                                            contentDescription = null
                                        )
                                    }
                                }
                                }
                            }
                        )
                    }

                    // A 2dp rule separates the search row from the results.
                    HorizontalDivider(
                        thickness = 2.dp,
                        color = WelcomeTheme.colors.colorDivider
                    )

                    // LazyColumn composes only the rows that are on screen, so long country lists
                    // stay cheap to draw.
                    LazyColumn {
                        // Rows follow the order of state.countryCodeList, and an empty list draws
                        // no rows.
                        items(state.countryCodeList) { country ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Focus is cleared before onCountrySelected, so the text
                                        // field has already lost focus when the handler runs.
                                        focusManager.clearFocus()
                                        onCountrySelected(state.id, country)
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Each row shows only the country's flag emoji, and the whole row
                                // is the tap target.
                                EmojiView(
                                    country.flagEmoji,
                                    WelcomeTheme.typography.titleStyle
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
