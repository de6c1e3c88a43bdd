/*
 * Implements a one-string function type whose invoke passes its argument to the empty checkCode.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op default callback.
internal object CheckCodeValidator : (String) -> Unit {
    fun checkCode(query: String) {
    }

    override fun invoke(query: String) {
        checkCode(query)
    }
}
