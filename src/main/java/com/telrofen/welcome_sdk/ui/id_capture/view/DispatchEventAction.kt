/*
 * No-argument callback that hands one event, fixed at construction, to the handler each time it
 * runs.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class DispatchEventAction(
    private val onEvent: (IdCaptureUiEvent) -> Unit,
    private val event: IdCaptureUiEvent
) : Function0<Unit> {
    override fun invoke() {
        onEvent(event)
    }
}
