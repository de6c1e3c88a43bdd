/*
 * Adapts a one-argument text listener to a two-argument callback by passing state.id, read at each
 * call, ahead of the new text.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class SearchTextChangedLambda(
    private val onTextChanged: (String, String) -> Unit,
    private val state: FormsCountrySelectorUiState
) : (String) -> Unit {
    override fun invoke(text: String) {
        notifyTextChanged(text)
    }

    fun notifyTextChanged(text: String) {
        onTextChanged(state.id, text)
    }
}
