/*
 * Turns one face analysis event into the next selfie-scan UI state by wrapping the given state in
 * a feedback state that names the problem the user should correct. AnalysisEventCollector builds
 * one of these for each incoming event and passes it to the view model's updateUiState.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

/**
 * Transition action that maps face analysis events to UI states with appropriate feedback.
 *
 * Converts [FaceAnalysisEvent] to the corresponding [SelfieScanUiState] feedback state
 * based on the type of detection or condition encountered.
 */
internal class ToFeedbackState(private val event: FaceAnalysisEvent) : (SelfieScanUiState) -> SelfieScanUiState {

    /**
     * The event is fixed at construction, so the same instance yields the same kind of feedback
     * for whatever state it is applied to.
     */
    override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        // FaceNotInConstraint and NoLandmarksDetected both lead to the same align-face feedback.
        // Any event type not listed here, such as an abort event, falls to the else branch and
        // returns the given state itself, so applying the action changes nothing.
        return when (event) {
            is FaceAnalysisEvent.NoFaceDetected ->
                SelfieScanUiState.FeedbackNoFaceDetected(state)

            is FaceAnalysisEvent.FaceTilted ->
                SelfieScanUiState.FeedbackFaceTilted(state)

            is FaceAnalysisEvent.FaceRotated.Left ->
                SelfieScanUiState.FeedbackFaceRotatedLeft(state)

            is FaceAnalysisEvent.FaceRotated.Right ->
                SelfieScanUiState.FeedbackFaceRotatedRight(state)

            is FaceAnalysisEvent.WrongDistance.TooClose ->
                SelfieScanUiState.FeedbackTooClose(state)

            is FaceAnalysisEvent.WrongDistance.TooFar ->
                SelfieScanUiState.FeedbackTooFar(state)

            is FaceAnalysisEvent.FaceNotInConstraint ->
                SelfieScanUiState.FeedbackAlignFace(state)

            is FaceAnalysisEvent.LensesDetected ->
                SelfieScanUiState.FeedbackLensesDetected(state)

            is FaceAnalysisEvent.MaskDetected ->
                SelfieScanUiState.FeedbackFaceMaskDetected(state)

            is FaceAnalysisEvent.HeadCoverDetected ->
                SelfieScanUiState.FeedbackHeadCovered(state)

            is FaceAnalysisEvent.ClosedEyesDetected ->
                SelfieScanUiState.FeedbackEyesClosed(state)

            is FaceAnalysisEvent.LowImageQuality ->
                SelfieScanUiState.FeedbackLowImageQuality(state)

            is FaceAnalysisEvent.NoLandmarksDetected ->
                SelfieScanUiState.FeedbackAlignFace(state)

            else ->
                state
        }
    }

}
