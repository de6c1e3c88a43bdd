/*
 * Wraps the country picker dialog in a callable class: constructing it captures the state and four
 * callbacks, and invoking it inside composition renders CountryPickerDialog with them.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

class CountryPickerDialogContent(
    private val uiState: FormsCountrySelectorUiState,
    private val onCountryClick: (String) -> Unit,
    private val onFieldChange: (fieldId: String, text: String) -> Unit,
    private val onCountryUpdate: (id: String, state: FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val onQueryChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        showCountryPickerDialog()
    }

    /**
     * Arguments go positionally, so their order must match CountryPickerDialog's parameters.
     */
    @Composable
    private fun showCountryPickerDialog() =
        CountryPickerDialog(
            uiState,
            onCountryClick,
            onFieldChange,
            onCountryUpdate,
            onQueryChange,
        )
}
