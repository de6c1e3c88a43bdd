/*
 * Callbacks through which a host app follows selfie capture and draws its own UI.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.non_ui

import android.graphics.Bitmap
import androidx.annotation.Keep
import androidx.compose.ui.geometry.Rect
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException

@Keep
public interface NonUiSelfieScanListener {
    public fun onFaceDetected()
    /**
     * NonUiSelfieScanController.start calls this once, before capture begins.
     */
    public fun onGuidelineUpdate(recommendedGuideline: Rect)
    public fun onFaceCaptured(croppedFrame: Bitmap?, fullFrame: Bitmap?)
    /**
     * Called by NonUiSelfieScanController.startUpload just before the upload starts.
     */
    public fun onAnalyzingAndUploadingFrame()
    public fun onLoading()
    public fun onRealtimeFeedback(selfieScanRealtimeFeedback: SelfieScanRealtimeFeedback)
    /**
     * A null exception, the default, means no error was reported.
     */
    public fun onUploadingFinished(incodeException: IncodeException? = null)
    public fun onSelfieScanCompleted(exception: IncodeException? = null)
    public fun onSwitchToManualCapture()
}
