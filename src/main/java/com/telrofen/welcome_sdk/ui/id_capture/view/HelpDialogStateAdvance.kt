/*
 * Callback object that calls advanceState when invoked, so invoking it has no effect.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

object HelpDialogStateAdvance : () -> Unit {
    fun advanceState() {
        // Intentionally empty.
    }

    override fun invoke() {
        advanceState()
    }
}
