/*
 * Receives events for the review screen; handleUiEvent is public, so it can also be called
 * directly, and it does nothing.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal object ReviewPhotoPreviewHandler : (IdCaptureUiEvent) -> Unit {
    override fun invoke(uiEvent: IdCaptureUiEvent) {
        handleUiEvent(uiEvent)
    }

    fun handleUiEvent(uiEvent: IdCaptureUiEvent) {

    }
}
