/*
 * Marker events for the selfie capture screen's close and capture buttons.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.event

internal sealed interface SelfieScanUiEvent {
    object CloseClicked : SelfieScanUiEvent
    object ManualCaptureClicked : SelfieScanUiEvent
}
