/*
 * Holds a page's title, terms text, consent checkboxes and loaded flag; defaults are empty
 * strings, one default CheckboxState, and not loaded.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

data class CombinedConsentUiState(
    val languageConsentId: String = "",
    val title: String = "",
    val terms: String = "",
    val consents: List<CheckboxState> = listOf(CheckboxState()),
    val isPageLoaded: Boolean = false,
)
