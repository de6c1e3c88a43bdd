/*
 * Handles UI events for the generic error screen: invoke forwards each event to handleUiEvent,
 * whose empty body ignores it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal object GenericErrorPreviewHandler : (IdCaptureUiEvent) -> Unit {
    override fun invoke(uiEvent: IdCaptureUiEvent) {
        handleUiEvent(uiEvent)
    }

    private fun handleUiEvent(uiEvent: IdCaptureUiEvent) {

    }
}
