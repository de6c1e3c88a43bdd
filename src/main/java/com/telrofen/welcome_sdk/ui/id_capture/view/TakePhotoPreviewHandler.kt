/*
 * Handles events for the manual photo screen: invoke forwards each event to handleUiEvent, which
 * ignores it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal object TakePhotoPreviewHandler : (IdCaptureUiEvent) -> Unit {
    override fun invoke(uiEvent: IdCaptureUiEvent) {
        handleUiEvent(uiEvent)
    }

    private fun handleUiEvent(uiEvent: IdCaptureUiEvent) {

    }
}
