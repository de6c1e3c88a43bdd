/*
 * Lists the events behind the ID capture setup steps: permission, tutorials, digital ID review,
 * PDF upload and choice of document type. Because the interface is sealed, a `when` can be checked
 * to cover every case.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event

import android.net.Uri

sealed interface InitIdCaptureUiEvent {
    object PermissionGranted : InitIdCaptureUiEvent
    object ContinueFromTutorial : InitIdCaptureUiEvent
    object ContinueFromAgeVerificationTutorial : InitIdCaptureUiEvent
    object ContinueFromDigitalIdSuccess : InitIdCaptureUiEvent
    object ContinueFromDigitalIdReview : InitIdCaptureUiEvent
    object ScanIdFromUploadError : InitIdCaptureUiEvent
    object ReplaceFileFromDigitalIdReview : InitIdCaptureUiEvent

    /**
     * The only event that carries data: the Uri of the chosen PDF.
     */
    data class StartPdfUpload(val uri: Uri) : InitIdCaptureUiEvent

    /**
     * Groups the three document type choices so they can be matched together or one by one.
     */
    sealed class DocumentSelectionUiEventInit : InitIdCaptureUiEvent {
        object PassportSelected : DocumentSelectionUiEventInit()
        object IdentityCardSelected : DocumentSelectionUiEventInit()
        object DigitalIdSelected : DocumentSelectionUiEventInit()
    }
}
