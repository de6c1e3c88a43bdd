/*
 * Singleton callback that passes a nullable date value to onDateSelected, which does nothing.
 */
package com.telrofen.welcome_sdk.ui.theme

object OnDateSelectedLambda : (Long?) -> Unit {
    override fun invoke(newDate: Long?) {
        onDateSelected(newDate)
    }

    fun onDateSelected(newDate: Long?) {

    }

}
