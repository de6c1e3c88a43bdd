/*
 * Lists the realtime feedback kinds the selfie scan reports, each paired with the string resource
 * that tells the user what to do. The adapter forwards these values through onRealtimeFeedback.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.non_ui

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.R

@Keep
enum class SelfieScanRealtimeFeedback(
    val resId: Int
) {
    /**
     * The adapter treats GetReady specially: it also triggers onFaceDetected before forwarding the
     * feedback.
     */
    GetReady(
        resId = R.string.onboard_sdk_face_scan_get_ready
    ),
    NoFaceDetected(
        resId = R.string.onboard_sdk_feedback_position_your_face
    ),
    FaceTilted(
        resId = R.string.onboard_sdk_feedback_face_tilted
    ),
    FaceRotatedLeft(
        resId = R.string.onboard_sdk_feedback_face_rotated_left
    ),
    FaceRotatedRight(
        resId = R.string.onboard_sdk_feedback_face_rotated_right
    ),
    TooClose(
        resId = R.string.onboard_sdk_feedback_face_too_close
    ),
    TooFar(
        resId = R.string.onboard_sdk_feedback_face_too_far
    ),
    AlignFace(
        resId = R.string.onboard_sdk_feedback_align_face
    ),
    LensesDetected(
        resId = R.string.onboard_sdk_feedback_remove_lenses
    ),
    FaceMaskDetected(
        resId = R.string.onboard_sdk_feedback_face_mask_detected
    ),
    EyesClosed(
        resId = R.string.onboard_sdk_feedback_open_eyes
    ),
    MultipleFaces(
        resId = R.string.onboard_sdk_feedback_multiple_faces_detected
    ),
    LowImageQuality(
        resId = R.string.onboard_sdk_face_scan_low_image_quality
    ),
    TooBlurry(
        resId = R.string.onboard_sdk_feedback_blurred_crop
    ),
    TooDark(
        resId = R.string.onboard_sdk_face_scan_warn_selfie_too_dark
    ),
    HeadCovered(
        resId = R.string.onboard_sdk_feedback_remove_head_cover
    );
}
