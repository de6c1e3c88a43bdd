/*
 * Implements a two-string function type whose invoke passes both arguments to the empty checkPair.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op default callback.
internal object CheckPairValidator : (String, String) -> Unit {
    fun checkPair(id: String, id2: String) {
    }

    override fun invoke(id: String, id2: String) {
        checkPair(id, id2)
    }
}
