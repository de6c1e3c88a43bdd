/*
 * Singleton no-op callback usable wherever an (IdCaptureUiEvent) -> Unit is expected; invoking it
 * calls handleEvent.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

object CaptureDefaultEventHandler : (IdCaptureUiEvent) -> Unit {
    fun handleEvent(event: IdCaptureUiEvent) {
        // Intentionally empty.
    }

    override fun invoke(event: IdCaptureUiEvent) {
        handleEvent(event)
    }
}
