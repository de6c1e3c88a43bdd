package com.telrofen.welcome_sdk.ui.selfie_capture.state

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.selfie_capture.non_ui.SelfieScanRealtimeFeedback

/**
 * What the selfie capture screen shows. Each state is built from the one before it: it keeps what
 * it does not change (the camera preview, the manual capture, the debug frame), so the screen
 * moves on from where it was.
 */
sealed class SelfieScanUiState(
    val descriptor: Descriptor,
    prevState: SelfieScanUiState?,
    /** The feedback's string resource; null hides the feedback. */
    val feedbackText: Int? = null,
    val realtimeFeedback: SelfieScanRealtimeFeedback? = null,
    val isManualCapture: Boolean = prevState?.isManualCapture ?: false,
    val showManualCaptureButton: Boolean = false,
    val showSilhouetteDarkOverlay: Boolean = false,
    val showCameraPreview: Boolean = true,
    val showCameraLoadingOverlay: Boolean = false,
    /** The drawable of the still outline around the face, if any. */
    val outlineDrawable: Int? = null,
    /** The drawable of the turning outline that shows the capture is being worked on, if any. */
    val animatableOutlineDrawable: Int? = null,
    /** The string resource over the camera while the capture is worked on; null hides it. */
    val progressText: Int? = null,
    val errorModel: ErrorModel? = null,
    val debugMessage: String? = prevState?.debugMessage,
    val debugImage: Bitmap? = prevState?.debugImage,
) {
    /** The kind of state, as the screen-less listener reads it. */
    enum class Descriptor {
        Default,
        RealtimeFeedback,
        ManualCapture,
        Processing,
        Success,
        Error,
        Debug,
        SilhouetteDarkOverlay,
    }

    /** Before the camera runs: its place is covered and a spinner turns. */
    class Default : SelfieScanUiState(
        Descriptor.Default,
        null,
        showCameraPreview = false,
        showCameraLoadingOverlay = true,
    )

    /** A face is in place and the capture is about to be taken. */
    class GetReady(prevState: SelfieScanUiState) : Feedback(prevState, SelfieScanRealtimeFeedback.GetReady)

    /** The feedback that a frame's analysis gives; a manual capture keeps its button. */
    sealed class Feedback(prevState: SelfieScanUiState, feedback: SelfieScanRealtimeFeedback) : SelfieScanUiState(
        Descriptor.RealtimeFeedback,
        prevState,
        feedbackText = feedback.resId,
        realtimeFeedback = feedback,
        showManualCaptureButton = prevState.showManualCaptureButton,
    )

    class FeedbackNoFaceDetected(prevState: SelfieScanUiState) :
        Feedback(prevState, SelfieScanRealtimeFeedback.NoFaceDetected)

    class FeedbackFaceTilted(prevState: SelfieScanUiState) : Feedback(prevState, SelfieScanRealtimeFeedback.FaceTilted)

    class FeedbackFaceRotatedLeft(prevState: SelfieScanUiState) :
        Feedback(prevState, SelfieScanRealtimeFeedback.FaceRotatedLeft)

    class FeedbackFaceRotatedRight(prevState: SelfieScanUiState) :
        Feedback(prevState, SelfieScanRealtimeFeedback.FaceRotatedRight)

    class FeedbackTooClose(prevState: SelfieScanUiState) : Feedback(prevState, SelfieScanRealtimeFeedback.TooClose)

    class FeedbackTooFar(prevState: SelfieScanUiState) : Feedback(prevState, SelfieScanRealtimeFeedback.TooFar)

    class FeedbackAlignFace(prevState: SelfieScanUiState) : Feedback(prevState, SelfieScanRealtimeFeedback.AlignFace)

    class FeedbackLensesDetected(prevState: SelfieScanUiState) :
        Feedback(prevState, SelfieScanRealtimeFeedback.LensesDetected)

    class FeedbackFaceMaskDetected(prevState: SelfieScanUiState) :
        Feedback(prevState, SelfieScanRealtimeFeedback.FaceMaskDetected)

    class FeedbackHeadCovered(prevState: SelfieScanUiState) :
        Feedback(prevState, SelfieScanRealtimeFeedback.HeadCovered)

    class FeedbackEyesClosed(prevState: SelfieScanUiState) : Feedback(prevState, SelfieScanRealtimeFeedback.EyesClosed)

    class FeedbackMultipleFace(prevState: SelfieScanUiState) :
        Feedback(prevState, SelfieScanRealtimeFeedback.MultipleFaces)

    class FeedbackLowImageQuality(prevState: SelfieScanUiState) :
        Feedback(prevState, SelfieScanRealtimeFeedback.LowImageQuality)

    /** The previous state's feedback, with the frame that a debug build shows beside it. */
    class FeedbackDebug(prevState: SelfieScanUiState, debugMessage: String, debugImage: Bitmap) : SelfieScanUiState(
        Descriptor.Debug,
        prevState,
        feedbackText = prevState.feedbackText,
        realtimeFeedback = prevState.realtimeFeedback,
        showManualCaptureButton = prevState.showManualCaptureButton,
        debugMessage = debugMessage,
        debugImage = debugImage,
    )

    /** The previous state with the silhouette's surroundings darkened. */
    class ShowSilhouetteDarkOverlay(prevState: SelfieScanUiState) : SelfieScanUiState(
        Descriptor.SilhouetteDarkOverlay,
        prevState,
        feedbackText = prevState.feedbackText,
        realtimeFeedback = prevState.realtimeFeedback,
        showManualCaptureButton = prevState.showManualCaptureButton,
        showSilhouetteDarkOverlay = true,
        showCameraPreview = prevState.showCameraPreview,
        showCameraLoadingOverlay = prevState.showCameraLoadingOverlay,
        outlineDrawable = prevState.outlineDrawable,
        animatableOutlineDrawable = prevState.animatableOutlineDrawable,
        progressText = prevState.progressText,
    )

    /** Auto capture gave up: the user takes the selfie with the button. */
    class ManualCapture(prevState: SelfieScanUiState) : SelfieScanUiState(
        Descriptor.ManualCapture,
        prevState,
        feedbackText = AppResources.string.onboard_sdk_face_scan_manual_capture_instructions,
        isManualCapture = true,
        showManualCaptureButton = true,
    )

    /** The capture is taken and worked on; [progressText] says how. */
    sealed class Working(prevState: SelfieScanUiState, progressText: Int) : SelfieScanUiState(
        Descriptor.Processing,
        prevState,
        showSilhouetteDarkOverlay = true,
        animatableOutlineDrawable = AppResources.drawable.onboard_sdk_selfie_outline_processing,
        progressText = progressText,
    )

    /** Checked on the device (offline mode). */
    class Processing(prevState: SelfieScanUiState) :
        Working(prevState, AppResources.string.onboard_sdk_face_scan_processing)

    class Success(prevState: SelfieScanUiState) : SelfieScanUiState(
        Descriptor.Success,
        prevState,
        showSilhouetteDarkOverlay = true,
        outlineDrawable = AppResources.drawable.onboard_sdk_selfie_outline_success,
    )

    class Error(prevState: SelfieScanUiState, errorModel: ErrorModel) : SelfieScanUiState(
        Descriptor.Error,
        prevState,
        errorModel = errorModel,
    )

    /**
     * The error screen: what went wrong ([titleRes], [messageRes]), its icon, and the button that
     * tries again, with the attempts left when [showTryAgainStatus].
     */
    data class ErrorModel(
        val titleRes: Int,
        val messageRes: Int?,
        val resultIconRes: Int,
        val tryAgainTextRes: Int,
        val tryAgainCount: Int,
        val showTryAgainStatus: Boolean,
        val cause: IncodeException,
    )
}
