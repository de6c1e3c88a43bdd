/*
 * Zero-argument callback object whose invocation runs the empty advanceState.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

object HelpDialogAdvance : () -> Unit {
    fun advanceState() {
        // Intentionally empty.
    }

    override fun invoke() {
        advanceState()
    }
}
