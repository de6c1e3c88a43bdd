/*
 * Gives a singleton of the (id, country) callback type, usable wherever such a callback parameter
 * must be filled.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

// No-op callback; the id and country are ignored.
private object CountryAcceptor : (String, FormsCountrySelectorUiState.CountryUiState) -> Unit {
    /**
     * Forwards both arguments to acceptCountry unchanged.
     */
    override fun invoke(
        id: String,
        country: FormsCountrySelectorUiState.CountryUiState,
    ) = acceptCountry(id, country)

    fun acceptCountry(
        id: String,
        country: FormsCountrySelectorUiState.CountryUiState,
    ) = Unit
}
