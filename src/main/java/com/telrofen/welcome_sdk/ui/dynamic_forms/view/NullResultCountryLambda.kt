/*
 * A single shared function that ignores its argument and returns null for any input.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

object NullResultCountryLambda : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? {
        return invokeNullResult(value)
    }

    fun invokeNullResult(value: Any?): Nothing? {
        return null
    }
}
