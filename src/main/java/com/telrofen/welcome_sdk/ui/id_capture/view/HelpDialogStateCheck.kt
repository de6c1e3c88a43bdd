/*
 * Callback object that calls checkState when invoked, so invoking it has no effect.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

object HelpDialogStateCheck : () -> Unit {
    fun checkState() {
        // Intentionally empty.
    }

    override fun invoke() {
        checkState()
    }
}
