package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op callback; the input is ignored.
private object InputAcceptor : (String) -> Unit {
    override fun invoke(id: String) = acceptInput(id)

    /**
     * Discards the id whatever its value; invoke only delegates here.
     */
    fun acceptInput(id: String) = Unit
}
