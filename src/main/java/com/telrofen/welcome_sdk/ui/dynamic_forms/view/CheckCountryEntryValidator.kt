/*
 * Implements a function type over a string and a CountryUiState; invoke passes both, in the same
 * order, to checkCountryEntry, whose body is empty.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState.CountryUiState

// No-op default callback.
internal object CheckCountryEntryValidator : (String, CountryUiState) -> Unit {
    fun checkCountryEntry(query: String, state: CountryUiState) {
    }

    override fun invoke(id: String, state: CountryUiState) {
        checkCountryEntry(id, state)
    }
}
