/*
 * Implements a two-string function type whose invoke passes both arguments to the empty
 * checkIdPair.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op default callback.
internal object CheckIdPairValidator : (String, String) -> Unit {
    fun checkIdPair(id: String, id1: String) {
    }

    override fun invoke(id: String, id1: String) {
        checkIdPair(id, id1)
    }
}
