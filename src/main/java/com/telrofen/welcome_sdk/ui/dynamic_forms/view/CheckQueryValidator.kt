/*
 * Implements a one-string function type whose invoke passes its argument to the empty checkQuery.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op default callback.
internal object CheckQueryValidator : (String) -> Unit {
    fun checkQuery(query: String) {
    }

    override fun invoke(query: String) {
        checkQuery(query)
    }
}
