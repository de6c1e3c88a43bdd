/*
 * Defines the fixed set of user actions the ID capture screen can emit. Each action is a stateless
 * singleton object, so a `when` over this sealed interface can be checked for completeness.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event

sealed interface IdCaptureUiEvent {
    object HelpClicked : IdCaptureUiEvent
    object HelpCloseClicked : IdCaptureUiEvent
    object HelpScanClicked : IdCaptureUiEvent
    object HelpManualScanClicked : IdCaptureUiEvent
    object CloseClicked : IdCaptureUiEvent
    object RetryClicked : IdCaptureUiEvent
    object ContinueClicked : IdCaptureUiEvent
    object ReviewPhotoContinueClicked : IdCaptureUiEvent
    object ScanTheFrontClicked : IdCaptureUiEvent
    object ScanTheBackClicked : IdCaptureUiEvent
    object RetakeScanClicked : IdCaptureUiEvent
    object ManualCaptureClicked : IdCaptureUiEvent
}
