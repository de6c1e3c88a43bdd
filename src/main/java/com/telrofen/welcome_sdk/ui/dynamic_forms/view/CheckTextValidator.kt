/*
 * Implements a one-string function type whose invoke passes its argument to the empty checkText.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op default callback.
internal object CheckTextValidator : (String) -> Unit {
    fun checkText(selectedText: String) {
    }

    override fun invoke(query: String) {
        checkText(query)
    }
}
