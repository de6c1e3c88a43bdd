package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op callback; the code is ignored.
private object CodeAcceptor : (String) -> Unit {
    override fun invoke(id: String) = acceptCode(id)

    /**
     * Discards the id whatever its value; invoke only delegates here.
     */
    fun acceptCode(id: String) = Unit
}
