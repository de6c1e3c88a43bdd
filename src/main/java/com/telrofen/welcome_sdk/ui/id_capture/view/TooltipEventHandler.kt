/*
 * Event callback object for IdCaptureUiEvent; invoking it forwards each event to handleEvent,
 * which drops it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

object TooltipEventHandler : (IdCaptureUiEvent) -> Unit {
    fun handleEvent(event: IdCaptureUiEvent) {
        // Intentionally empty.
    }

    override fun invoke(event: IdCaptureUiEvent) {
        handleEvent(event)
    }
}
