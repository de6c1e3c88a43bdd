package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op callback; the value is ignored.
private object ValueAcceptor : (String) -> Unit {
    override fun invoke(text: String) = acceptValue(text)

    /**
     * Returns Unit for any text, empty or not, and forwards nothing.
     */
    fun acceptValue(text: String) = Unit
}
