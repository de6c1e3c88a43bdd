/*
 * Wraps a one-argument function as a lifecycle Observer that hands each changed value to that
 * function, and bases equals and hashCode on the function, so two adapters around the same
 * function are equal.
 */
package com.telrofen.welcome_sdk.commons.services

import androidx.lifecycle.Observer
import app.helpers.FunctionType
import kotlin.jvm.internal.j_2

internal class WorkInfoObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, j_2 {
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is j_2) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
    override val functionDelegate: FunctionType
        get() = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }


}
