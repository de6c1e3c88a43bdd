/*
 * Implements a two-string function type whose invoke passes both arguments to the empty
 * acceptPair.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op default callback.
internal object AcceptPairValidator : (String, String) -> Unit {
    fun acceptPair(query: String, id2: String) {
    }

    override fun invoke(id: String, id2: String) {
        acceptPair(id, id2)
    }
}
