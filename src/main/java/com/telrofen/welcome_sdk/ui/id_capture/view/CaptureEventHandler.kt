/*
 * Singleton event callback that ignores every IdCaptureUiEvent, because invoking the object only
 * delegates to handleEvent.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

object CaptureEventHandler : (IdCaptureUiEvent) -> Unit {
    fun handleEvent(event: IdCaptureUiEvent) {
        // Intentionally empty.
    }

    override fun invoke(event: IdCaptureUiEvent) {
        handleEvent(event)
    }
}
