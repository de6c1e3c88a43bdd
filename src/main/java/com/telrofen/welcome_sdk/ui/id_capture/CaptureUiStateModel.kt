package com.telrofen.welcome_sdk.ui.id_capture

import androidx.compose.ui.graphics.ImageBitmap
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.data.DocumentType

/**
 * What the ID capture screen shows. Each step of the capture is a function of the companion that
 * builds the next state from the one before it ([descriptor] names the step), keeping the document
 * and its frame, so a state is only ever changed by copying it.
 */
data class CaptureUiState(
    val descriptor: Descriptor,
    val documentType: DocumentType,
    val captureFrameSpec: CaptureFrameSpec,
    /** The hint or error shown over the camera, if any. */
    val infoModel: InfoModel? = null,
    val analyzingDocumentModel: AnalyzingDocumentModel? = null,
    /** The seconds left before an automatic photo is taken (3, 2, 1), while it counts down. */
    val shooterCounterValue: Int? = null,
    val previewImage: ImageBitmap? = null,
    val showAsPreviewImage: Boolean = false,
    val isManualCapture: Boolean = false,
    val showLoader: Boolean = false,
    val showCameraPreview: Boolean = false,
    val bottomButton: BottomButton? = null,
    /** The uploads left after a rejected one, where the server counts them. */
    val attemptsRemaining: Int? = null,
) {
    /** The step of the capture that a state stands for. */
    enum class Descriptor {
        PreInit,
        Loading,
        ChangeDocumentType,
        TakingPhoto,
        TakingPhotoFlash,
        TakePhotoManually,
        TakingPhotoManually,
        TakingPhotoManuallyCompleted,
        FeedbackFillTheFrame,
        FeedbackMisalignedId,
        FeedbackBlurryId,
        FeedbackTooDark,
        FeedbackGlareId,
        AnalyzingDocument,
        ReviewPhoto,
        ShowTheBackOfYourId,
        SuccessfullyProcessedScanFront,
        SuccessfullyProcessedScanBack,
        SuccessfullyProcessedContinue,
        ErrorThereWasAProblem,
    }

    /** The button under the camera. */
    enum class BottomButton {
        ManualCapture,
    }

    /** The document that the frame on the screen is shaped for, upright or lying. */
    data class CaptureFrameSpec(val documentType: DocumentType, val vertical: Boolean)

    companion object {
        /** Before the camera runs, for [documentType] (the front of an ID unless told). */
        fun default(documentType: DocumentType = DocumentType.FRONT_ID) = CaptureUiState(
            descriptor = Descriptor.PreInit,
            documentType = documentType,
            captureFrameSpec = CaptureFrameSpec(documentType, vertical = false),
        )

        /** The steps that show the camera rather than a taken photo. */
        private val cameraSteps = setOf(
            Descriptor.TakingPhoto, Descriptor.TakingPhotoFlash, Descriptor.TakePhotoManually,
            Descriptor.TakingPhotoManually, Descriptor.FeedbackFillTheFrame, Descriptor.FeedbackMisalignedId,
            Descriptor.FeedbackBlurryId, Descriptor.FeedbackTooDark, Descriptor.FeedbackGlareId,
        )

        /** A capture step: what the state showed for the step before is cleared. */
        private fun CaptureUiState.step(descriptor: Descriptor, infoModel: InfoModel? = null) = copy(
            descriptor = descriptor,
            infoModel = infoModel,
            previewImage = previewImage.takeUnless { descriptor in cameraSteps },
            showAsPreviewImage = showAsPreviewImage && descriptor !in cameraSteps,
            analyzingDocumentModel = analyzingDocumentModel.takeUnless { descriptor in cameraSteps },
            shooterCounterValue = null,
            showLoader = false,
            bottomButton = bottomButton.takeIf { isManualCapture },
        )

        private fun feedback(state: CaptureUiState, descriptor: Descriptor, type: InfoModel.InfoModelType, text: Int) =
            state.step(descriptor, InfoModel(type, text, AppResources.string.onboard_sdk_id_capture_hint_photo_will_be_taken))

        fun PreInit(state: CaptureUiState) = state.step(Descriptor.PreInit).copy(showCameraPreview = false)

        fun Loading(state: CaptureUiState) = state.step(Descriptor.Loading).copy(showLoader = true)

        fun ChangeDocumentType(state: CaptureUiState, documentType: DocumentType) =
            state.step(Descriptor.ChangeDocumentType).copy(
                documentType = documentType,
                captureFrameSpec = CaptureFrameSpec(documentType, state.captureFrameSpec.vertical),
            )

        /** The automatic photo counts down: [takingIndex] seconds are left. */
        fun TakingPhoto(state: CaptureUiState, takingIndex: Int) =
            state.step(Descriptor.TakingPhoto).copy(shooterCounterValue = takingIndex)

        fun TakingPhotoFlash(state: CaptureUiState) = state.step(Descriptor.TakingPhotoFlash)

        /** Automatic capture gave up: the photo is taken with the button. */
        fun ManualCapture(state: CaptureUiState) = state.step(Descriptor.TakePhotoManually).copy(
            isManualCapture = true,
            bottomButton = BottomButton.ManualCapture,
        )

        fun TakePhotoManually(state: CaptureUiState) = ManualCapture(state)

        fun TakingPhotoManually(state: CaptureUiState) =
            state.step(Descriptor.TakingPhotoManually).copy(showLoader = true)

        fun TakingPhotoManuallyCompleted(state: CaptureUiState) = state.step(Descriptor.TakingPhotoManuallyCompleted)

        /** No document fills the frame; [noDocument] when none is seen at all. */
        fun ErrorFillTheFrame(state: CaptureUiState, noDocument: Boolean) = feedback(
            state, Descriptor.FeedbackFillTheFrame, InfoModel.InfoModelType.FILL_THE_FRAME,
            if (noDocument) {
                AppResources.string.onboard_sdk_id_capture_no_document
            } else {
                AppResources.string.onboard_sdk_id_capture_feedback_fill_the_frame
            },
        )

        fun ErrorMisalignedId(state: CaptureUiState) = feedback(
            state, Descriptor.FeedbackMisalignedId, InfoModel.InfoModelType.MISALIGNED,
            AppResources.string.onboard_sdk_id_capture_feedback_misaligned,
        )

        fun ErrorBlurryId(state: CaptureUiState) = feedback(
            state, Descriptor.FeedbackBlurryId, InfoModel.InfoModelType.BLUR,
            AppResources.string.onboard_sdk_id_capture_feedback_blur,
        )

        fun ErrorTooDark(state: CaptureUiState) = feedback(
            state, Descriptor.FeedbackTooDark, InfoModel.InfoModelType.TOO_DARK,
            AppResources.string.onboard_sdk_id_capture_feedback_too_dark,
        )

        fun ErrorGlareId(state: CaptureUiState) = feedback(
            state, Descriptor.FeedbackGlareId, InfoModel.InfoModelType.GLARE,
            AppResources.string.onboard_sdk_id_capture_feedback_glare,
        )

        fun AnalyzingBarcode(state: CaptureUiState) =
            state.step(Descriptor.AnalyzingDocument).copy(analyzingDocumentModel = AnalyzingDocumentModel())

        fun ReviewPhoto(state: CaptureUiState, previewImage: ImageBitmap, isManualCapture: Boolean) =
            state.step(Descriptor.ReviewPhoto).copy(
                previewImage = previewImage,
                showAsPreviewImage = true,
                isManualCapture = isManualCapture,
            )

        fun ShowTheBackOfYourId(state: CaptureUiState) = ChangeDocumentType(state, DocumentType.BACK_ID)
            .copy(descriptor = Descriptor.ShowTheBackOfYourId)

        fun SuccessfullyProcessedScanFront(state: CaptureUiState) = state.step(
            Descriptor.SuccessfullyProcessedScanFront,
            InfoModel(InfoModel.InfoModelType.SUCCESS, AppResources.string.onboard_sdk_id_capture_successfully_processed),
        ).copy(analyzingDocumentModel = state.analyzingDocumentModel?.copy(progress = 1f))

        fun SuccessfullyProcessedBarcodeScanFront(state: CaptureUiState) = SuccessfullyProcessedScanFront(state)

        fun SuccessfullyProcessedScanBack(state: CaptureUiState) = state.step(
            Descriptor.SuccessfullyProcessedScanBack,
            InfoModel(InfoModel.InfoModelType.SUCCESS, AppResources.string.onboard_sdk_id_capture_successfully_processed),
        ).copy(analyzingDocumentModel = state.analyzingDocumentModel?.copy(progress = 1f))

        /** The document is taken: the capture goes on to the next module. */
        fun SuccessfullyProcessedContinue(state: CaptureUiState) = state.step(
            Descriptor.SuccessfullyProcessedContinue,
            InfoModel(InfoModel.InfoModelType.SUCCESS, AppResources.string.onboard_sdk_id_capture_successfully_processed),
        ).copy(analyzingDocumentModel = state.analyzingDocumentModel?.copy(progress = 1f))

        fun SuccessfullyProcessedBarcodeContinue(state: CaptureUiState) = SuccessfullyProcessedContinue(state)
    }
}

/** The photo being checked: how far the check has got, and how visible the photo is. */
data class AnalyzingDocumentModel(
    val progress: Float = 0f,
    val alpha: Float = 1f,
)
