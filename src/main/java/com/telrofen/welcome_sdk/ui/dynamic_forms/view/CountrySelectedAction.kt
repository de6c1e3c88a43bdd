/*
 * Captures a country state and a selection callback as a no-argument action.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class CountrySelectedAction(
    private val onCountrySelected: (countryId: String) -> Unit,
    private val state: FormsCountrySelectorUiState,
) : () -> Unit {
    override fun invoke() {
        notifySelected()
    }

    /**
     * Reads state.id at call time, not at construction.
     */
    fun notifySelected() = onCountrySelected(state.id)
}
