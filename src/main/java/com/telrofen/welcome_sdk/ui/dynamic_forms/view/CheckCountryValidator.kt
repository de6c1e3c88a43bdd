/*
 * Implements a function type over a string and a CountryUiState; invoke passes both, in order, to
 * checkCountry, whose body is empty.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState.CountryUiState

// No-op default callback.
internal object CheckCountryValidator : (String, CountryUiState) -> Unit {
    fun checkCountry(id: String, state: CountryUiState) {
    }

    override fun invoke(id: String, state: CountryUiState) {
        checkCountry(id, state)
    }
}
