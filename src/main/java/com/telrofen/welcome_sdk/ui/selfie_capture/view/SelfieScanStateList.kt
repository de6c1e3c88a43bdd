/*
 * Supplies Compose preview tooling with a fixed series of selfie-scan UI states, so a previewed
 * composable can be rendered once for each state. The values getter builds every state anew on
 * each read, and count is derived by iterating that same sequence. Most states wrap a freshly
 * built Default as their previous state, and the Error entry also carries an error model built by
 * createErrorModel.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.view

import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState
import kotlin.sequences.Sequence
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class SelfieScanStateList: PreviewParameterProvider<SelfieScanUiState> {

    /**
     * Builds the payload for the Error preview entry: title, hint, icon and try-again text
     * resources, one try-again attempt with its status shown, and an IllegalStateException wrapped
     * as the cause so the model always has a non-null cause.
     */
    private fun createErrorModel() = SelfieScanUiState.ErrorModel(
        titleRes = AppResources.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        messageRes = AppResources.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_total_failure_hint,
        resultIconRes = AppResources.drawable.onboard_sdk_selfie_v2_scan_failed,
        tryAgainTextRes = AppResources.string.onboard_sdk_try_again,
        tryAgainCount = 1,
        showTryAgainStatus = true,
        cause = IncodeException.GenericException(IllegalStateException("mock"))
    )

    /**
     * Walks the whole sequence returned by the values getter, which rebuilds every state on each
     * call; with the entries below this yields 18.
     */
    override val count: Int get() = values.count()

    /**
     * Because this is a getter, every read creates new state instances, so no two reads share
     * objects.
     */
    override val values: Sequence<SelfieScanUiState>
        get() = run {
            // Sequence order fixes each state's preview index; the last entry nests a
            // FeedbackTooClose state as the previous state of the dark-overlay state.
            sequenceOf(
                SelfieScanUiState.Default(),
                SelfieScanUiState.GetReady(SelfieScanUiState.Default()),
                SelfieScanUiState.Processing(SelfieScanUiState.Default()),
                SelfieScanUiState.Success(SelfieScanUiState.Default()),
                SelfieScanUiState.ManualCapture(SelfieScanUiState.Default()),
                SelfieScanUiState.Error(SelfieScanUiState.Default(), createErrorModel()),
                SelfieScanUiState.FeedbackFaceTilted(SelfieScanUiState.Default()),
                SelfieScanUiState.FeedbackFaceRotatedLeft(SelfieScanUiState.Default()),
                SelfieScanUiState.FeedbackFaceRotatedRight(SelfieScanUiState.Default()),
                SelfieScanUiState.FeedbackTooClose(SelfieScanUiState.Default()),
                SelfieScanUiState.FeedbackTooFar(SelfieScanUiState.Default()),
                SelfieScanUiState.FeedbackAlignFace(SelfieScanUiState.Default()),
                SelfieScanUiState.FeedbackLensesDetected(SelfieScanUiState.Default()),
                SelfieScanUiState.FeedbackFaceMaskDetected(SelfieScanUiState.Default()),
                SelfieScanUiState.FeedbackEyesClosed(SelfieScanUiState.Default()),
                SelfieScanUiState.FeedbackMultipleFace(SelfieScanUiState.Default()),
                SelfieScanUiState.FeedbackLowImageQuality(SelfieScanUiState.Default()),
                SelfieScanUiState.ShowSilhouetteDarkOverlay(
                    prevState = SelfieScanUiState.FeedbackTooClose(SelfieScanUiState.Default())
                )
            )
        }

    /**
     * Returning null gives no custom label for any index.
     */
    override fun getDisplayName(index: Int): String? = null
}
