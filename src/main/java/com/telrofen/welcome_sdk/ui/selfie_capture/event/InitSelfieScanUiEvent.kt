/*
 * Marker events for the selfie flow's tutorial and permission steps.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.event

sealed interface InitSelfieScanUiEvent {
    object ContinueFromTutorial : InitSelfieScanUiEvent
    object PermissionGranted : InitSelfieScanUiEvent
}
