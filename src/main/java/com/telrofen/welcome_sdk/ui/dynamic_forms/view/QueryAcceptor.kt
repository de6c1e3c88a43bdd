package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op callback; the query is ignored.
private object QueryAcceptor : (String) -> Unit {
    override fun invoke(query: String) = acceptQuery(query)

    /**
     * Drops any query, empty or not, so no search runs from here.
     */
    fun acceptQuery(query: String) = Unit
}
