/*
 * Declares the callbacks a headless ID capture flow receives: loading, orientation and document
 * type with a suggested guideline rectangle, realtime feedback, upload progress, side readiness
 * and the final result. The optional exception parameters are left null when the adapter reports
 * success.
 */
package com.telrofen.welcome_sdk.ui.id_capture.non_ui

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.modules.IdScan
import androidx.compose.ui.geometry.Rect as GuidelineRect
import kotlinx.coroutines.Deferred

@Keep
interface NonUiIdScanListener {
    fun onLoading()
    fun onIdAttributesChanged(isVertical: Boolean, idType: IdScan.IdType, recommendedGuideline: GuidelineRect)
    fun onReadyToProceedWithIdFront()
    fun onUploadingFinished(incodeException: IncodeException? = null)
    fun onAnalyzingAndUploadingFrame(progress: Float)
    fun onCapturingPhoto()
    fun onRealtimeFeedback(idScanRealtimeFeedback: IdScanRealtimeFeedback)
    fun onReadyToProceedWithIdBack()
    fun onIdScanCompleted(exception: IncodeException? = null)
    fun onSwitchToManualCapture()
    /**
     * Both arguments are factories, and each invocation starts a new frame extraction instead of
     * returning a stored bitmap.
     */
    fun onPhotoCaptured(croppedFrame: () -> Deferred<Bitmap?>, fullFrame: () -> Deferred<Bitmap?>)
}
