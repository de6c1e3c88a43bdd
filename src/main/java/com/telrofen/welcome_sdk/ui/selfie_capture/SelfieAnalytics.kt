/*
 * Turns selfie capture outcomes into analytics events sent through an EventTracker. Face-analysis
 * error states and a few markers are buffered as short string codes in a list.
 * switchToManualCapture then sends them as a JSONArray attached to the manual-capture event and
 * empties the buffer. The success and failure events are picked by whether the SelfieScan was in
 * face authentication mode.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture

import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.welcome_sdk.commons.utils.EventTracker
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.modules.SelfieScan
import org.json.JSONArray

class SelfieAnalytics(
    val eventUtilsWrapper: EventTracker,
    selfieScan: SelfieScan
) {

    /**
     * Copied once at construction, so the success and failure event choice stays fixed for this
     * instance's lifetime.
     */
    private val faceAuthenticationMode: Boolean = selfieScan.isFaceAuthenticationMode

    // Error states collected until the user is switched to manual capture
    private val events: MutableList<String> = mutableListOf()

    /**
     * The result comes straight from MutableList.add, which for this list is always true.
     */
    fun storeFaceDetectionNotActive(): Boolean {
        return events.add("faceDetectionNotActive")
    }

    fun storeEvent(faceAnalysisEvent: FaceAnalysisEvent) {
        // Any event type not matched here maps to null and is silently dropped. Repeated events
        // are stored again, so the same code can appear several times in arrival order.
        val errorState = when (faceAnalysisEvent) {
            is FaceAnalysisEvent.NoFaceDetected -> "noFaceDetected"
            is FaceAnalysisEvent.FaceRotated.Left -> "faceRotatedLeft"
            is FaceAnalysisEvent.FaceRotated.Right -> "faceRotatedRight"
            is FaceAnalysisEvent.FaceTilted.Left -> "faceTiltedLeft"
            is FaceAnalysisEvent.FaceTilted.Right -> "faceTiltedRight"
            is FaceAnalysisEvent.LensesDetected -> "lensesDetected"
            is FaceAnalysisEvent.ClosedEyesDetected -> "eyesClosed"
            is FaceAnalysisEvent.MaskDetected -> "maskDetected"
            is FaceAnalysisEvent.HeadCoverDetected -> "headCovered"
            is FaceAnalysisEvent.WrongDistance.TooClose -> "faceTooClose"
            is FaceAnalysisEvent.WrongDistance.TooFar -> "faceTooFar"
            is FaceAnalysisEvent.NoLandmarksDetected -> "noLandmarks"
            is FaceAnalysisEvent.LowImageQuality -> "lowImageQuality"
            is FaceAnalysisEvent.FaceNotInConstraint -> "faceNotInConstraint"
            else -> null
        }

        if (errorState != null) {
            events.add(errorState)
        }
    }

    fun storeGetReady(): Boolean {
        return events.add("getReady")
    }

    fun switchToManualCapture() {
        // With buffered states, e.g. ["noFaceDetected", "faceTooFar"], the event carries them
        // under ERROR_STATES and the buffer is cleared so a later switch starts empty. With
        // nothing buffered, the bare event is sent instead.
        if (!events.isEmpty()) {
            eventUtilsWrapper.trackEventWithValues(
                Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE,
                mapOf(EventValues.ERROR_STATES.value to JSONArray(events))
            )
            events.clear()
            return
        }
        eventUtilsWrapper.trackEvent(Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE)
    }

    fun trackFailure() {
        // For example, face authentication mode sends FACE_AUTHENTICATION_FAILED, and plain selfie
        // capture sends SELFIE_ATTEMPT_FAILED.
        val event =
            if (faceAuthenticationMode) {
                Event.FACE_AUTHENTICATION_FAILED
            } else {
                Event.SELFIE_ATTEMPT_FAILED
            }

        eventUtilsWrapper.trackEvent(event)
    }

    fun trackSuccess() {
        if (faceAuthenticationMode) {
            eventUtilsWrapper.trackEvent(Event.FACE_AUTHENTICATION_SUCCEEDED)
        } else {
            eventUtilsWrapper.trackEvent(Event.SELFIE_UPLOAD_SUCCEEDED)
        }
    }

    fun trackUploadStarted() {
        // Unlike success and failure, this event is the same in both modes.
        eventUtilsWrapper.trackEvent(Event.SELFIE_UPLOAD_PROGRESS)
    }
}
