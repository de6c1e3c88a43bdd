/*
 * Turns selfie validation failures reported by the server into typed exceptions. Each exception
 * carries the title and hint string resources the UI shows, plus a numeric error code. Callers
 * pass a caught Throwable to from, which looks only at IncodeHttpException error codes and picks
 * one subclass. Each subclass fixes its own resources and code in its constructor call and holds
 * no other state. Codes that the mapping doesn't list become Unknown, while anything that isn't an
 * HTTP exception gives null.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.exceptions.IncodeHttpException

/**
 * Exception thrown during selfie scan image validation.
 *
 * @property titleResId The resource ID of the title to display to the user.
 * @property subtitleResId The resource ID of the subtitle providing details about the validation failure.
 * @property errorCode The unique error code associated with this validation exception.
 *
 * This sealed class represents specific validation errors that can occur during a selfie scan.
 * Each subclass corresponds to a specific validation issue, such as incorrect image quality,
 * presence of accessories, poor lighting conditions, or spoof attempts.
 */
@Keep
sealed class SelfieScanValidationException @JvmOverloads constructor(
    @StringRes override val titleResId: Int?,
    @StringRes override val subtitleResId: Int?,
    val errorCode: Int,
) : IncodeException.ValidationException() {

    companion object {
        /**
         * Returns null for non-HTTP throwables, and also for an HTTP exception whose
         * getErrorCode() is null, because the let block runs only on a non-null code. For example,
         * code 3008 gives FaceNotFound and code 4011 gives Unknown.
         */
        fun from(e: Throwable): SelfieScanValidationException? =
            when (e) {
                is IncodeHttpException -> e.getErrorCode()?.let {
                    when (it) {
                        100 -> Brightness()
                        101 -> Lenses()
                        102 -> Mask()
                        103 -> ClosedEyes()
                        104 -> HeadCover()
                        3006 -> Blurry()
                        3010 -> BadQuality()
                        // Seven codes collapse into FaceNotFound, whose errorCode is always 3004,
                        // so a caller reading errorCode after a 3008 response sees 3004.
                        4019, 1003, 3004, 3005, 3007, 3008, 3009 -> FaceNotFound()
                        4010 -> MultipleFaces()
                        4077 -> LowQuality()
                        4078 -> FaceCover()
                        else -> Unknown()
                    }
                }
                else -> null
            }
    }

    /**
     * For single-code subclasses such as this one, errorCode equals the HTTP code that from
     * matched. For example, code 100 yields Brightness with errorCode 100.
     */
    @Keep
    class Brightness : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_too_dark_title,
        AppResources.string.onboard_sdk_face_scan_failed_feedback_too_dark_hint,
        100,
    )

    @Keep
    class Lenses : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_lenses_detected_title,
        AppResources.string.onboard_sdk_face_scan_failed_feedback_lenses_detected_hint,
        101,
    )

    @Keep
    class Mask : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_face_mask_detected_title,
        AppResources.string.onboard_sdk_face_scan_failed_feedback_face_mask_detected_hint,
        102,
    )

    @Keep
    class HeadCover : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_head_covered_title,
        AppResources.string.onboard_sdk_face_scan_failed_feedback_head_covered_hint,
        104,
    )

    /**
     * Blurry, BadQuality, Spoof and Unknown share the generic capture-failed title, so on screen
     * only the subtitle tells them apart.
     */
    @Keep
    class Blurry : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        AppResources.string.onboard_sdk_face_scan_error_3006,
        3006,
    )

    @Keep
    class BadQuality : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        AppResources.string.onboard_sdk_face_scan_error_3010,
        3010,
    )

    @Keep
    class FaceNotFound : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_face_not_aligned_title,
        AppResources.string.onboard_sdk_face_scan_failed_feedback_face_not_aligned_hint,
        3004,
    )

    @Keep
    class ClosedEyes : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_eyes_closed_title,
        AppResources.string.onboard_sdk_face_scan_failed_feedback_eyes_closed_hint,
        103,
    )

    @Keep
    class LowQuality : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_selfie_low_quality_title,
        AppResources.string.onboard_sdk_face_scan_error_4077,
        4077,
    )

    /**
     * Shares the face-not-aligned title with FaceNotFound; only the subtitle and the code 4010
     * differ.
     */
    @Keep
    class MultipleFaces : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_face_not_aligned_title,
        AppResources.string.onboard_sdk_feedback_multiple_faces_detected,
        4010,
    )

    @Keep
    class FaceCover : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_selfie_face_covered_title,
        AppResources.string.onboard_sdk_face_scan_failed_feedback_selfie_face_covered_hint,
        4078,
    )

    /**
     * from never returns Spoof, so it must be constructed directly; its code -1 matches no branch
     * in from.
     */
    @Keep
    class Spoof : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        AppResources.string.onboard_sdk_spoof_detected,
        -1,
    )

    /**
     * from produces this for any unlisted HTTP error code. It reuses BadQuality's 3010 subtitle
     * but reports -2, so only errorCode separates the two.
     */
    @Keep
    class Unknown : SelfieScanValidationException(
        AppResources.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        AppResources.string.onboard_sdk_face_scan_error_3010,
        -2,
    )

}
