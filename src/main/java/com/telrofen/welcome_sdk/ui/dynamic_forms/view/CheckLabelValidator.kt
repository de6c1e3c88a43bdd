/*
 * Implements a one-string function type whose invoke passes its argument to the empty checkLabel.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op default callback.
internal object CheckLabelValidator : (String) -> Unit {
    fun checkLabel(query: String) {
    }

    override fun invoke(query: String) {
        checkLabel(query)
    }
}
