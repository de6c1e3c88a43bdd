/*
 * Maps each capture UI state from the ID capture view model to zero, one or two listener
 * callbacks, so a host app can follow the scan without the built-in screens. The adapter keeps no
 * state of its own, so a state delivered twice produces its callbacks twice. The preview view is
 * used only to size the recommended guideline. The view model is used only to pull captured frames
 * on demand.
 */
package com.telrofen.welcome_sdk.ui.id_capture.non_ui

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.id_capture.CaptureGuidelineSpecs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Descriptor
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import logging.AppLogger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

object NonUiIdScanStateAdapter {

    fun adapt(
        captureUiState: CaptureUiState,
        listener: NonUiIdScanListener,
        previewView: PreviewView,
        viewModel: IdCaptureViewModel
    ) {
        when (captureUiState.descriptor) {
            Descriptor.Init, Descriptor.ChangeDocumentType -> {
                // The guideline size depends on the ID type, the orientation and the preview view,
                // so it is recomputed on init and on every document type change.
                val idType = captureUiState.captureFrameSpec.documentType.toIdType()
                val isVertical = captureUiState.captureFrameSpec.vertical
                listener.onIdAttributesChanged(
                    isVertical = isVertical,
                    idType = idType,
                    recommendedGuideline = CaptureGuidelineSpecs.deriveCaptureGuidelineSize(idType = idType, vertical = isVertical, previewView = previewView)
                )
            }

            Descriptor.Loading -> listener.onLoading()

            Descriptor.TakingPhoto -> {
                // Only a counter value of exactly 3 reports the capture; a null counter or any
                // other value produces no callback.
                captureUiState.shooterCounterValue?.let { shooterCounter ->
                    if (shooterCounter == 3) {
                        listener.onCapturingPhoto()
                    }
                }
            }

            Descriptor.TakePhotoManually -> listener.onSwitchToManualCapture()

            Descriptor.TakingPhotoManually -> {
                listener.onCapturingPhoto()
            }

            Descriptor.FeedbackFillTheFrame -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.FillTheFrame)

            Descriptor.FeedbackMisalignedId -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.MisalignedId)

            Descriptor.FeedbackBlurryId -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.BlurryId)

            Descriptor.FeedbackTooDark -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.TooDark)

            Descriptor.FeedbackGlareId -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.GlareId)

            Descriptor.FeedbackWrongIdSideFront -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.WrongIdSideFront)

            Descriptor.FeedbackWrongIdSideBack -> listener.onRealtimeFeedback(IdScanRealtimeFeedback.WrongIdSideBack)

            // When no analyzing model is present, progress is reported as 1f, the same as
            // complete.
            Descriptor.AnalyzingDocument -> listener.onAnalyzingAndUploadingFrame(captureUiState.analyzingDocumentModel?.progress ?: 1f)

            // The upload is reported as finished before the side-ready callback, so listeners see
            // these two events in that order.
            Descriptor.SuccessfullyProcessedScanFront -> {
                listener.onUploadingFinished()
                listener.onReadyToProceedWithIdFront()
            }

            Descriptor.SuccessfullyProcessedScanBack -> {
                listener.onUploadingFinished()
                listener.onReadyToProceedWithIdBack()
            }

            Descriptor.SuccessfullyProcessedContinue -> listener.onIdScanCompleted()

            Descriptor.ErrorUnacceptableId, Descriptor.ErrorThereWasAProblem -> {
                // A missing info model or exception is replaced with a generic exception, so the
                // listener always gets a non-null error in this branch.
                val incodeException = captureUiState.infoModel?.incodeException
                    ?: IncodeException.GenericException(IllegalStateException("Unknown error"))
                // Terminality is checked on the original exception, so the generic fallback always
                // takes the non-terminal path to onUploadingFinished.
                if (captureUiState.infoModel?.incodeException?.isTerminal() == true) {
                    listener.onIdScanCompleted(incodeException)
                } else {
                    listener.onUploadingFinished(incodeException)
                }
            }

            // These states have no listener counterpart and are only logged at debug level.
            Descriptor.PreInit, Descriptor.ReviewPhoto, Descriptor.HelpScreen, Descriptor.CloseHelpScreen,
            Descriptor.ShowTheBackOfYourId -> AppLogger.debug("State: ${captureUiState.descriptor} not mapped to IdScanHeadlessListener.")

            Descriptor.TakingPhotoManuallyCompleted, Descriptor.TakingPhotoFlash -> {
                // Each call starts a new frame extraction in the view model scope; failures yield null.
                val takePhoto: (Boolean) -> Deferred<Bitmap?> = { isCrop ->
                    viewModel.viewModelScope.async {
                        try {
                            val capture: Bitmap = viewModel.captureResultHolder.getCaptureRequired(isCrop)
                            // The capture is copied into an immutable ARGB_8888 bitmap, so the
                            // listener gets a bitmap separate from the one returned by the capture
                            // holder.
                            capture.copy(Bitmap.Config.ARGB_8888, false)
                        } catch (e: Exception) {
                            AppLogger.error(e, "Error while extracting frame, isCropped:${isCrop}")
                            null
                        }
                    }
                }
                // The cropped-frame factory comes first and the full-frame factory second,
                // matching the listener's parameter order.
                listener.onPhotoCaptured({ takePhoto(true) }, { takePhoto(false) })
            }
        }
    }
}
