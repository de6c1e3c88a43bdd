package com.telrofen.camera.analysis.face

import android.graphics.Bitmap

class FaceAnalysisSession(
    val config: FaceAnalyzer.Config,
    val bitmap: Bitmap
) {
    /** The face crop that the crop stage cut from [bitmap]. */
    var cachedBitmap: Bitmap? = null

    var captureInfo: FaceCaptureInfo = FaceCaptureInfo()
        private set

    /**
     * FaceCaptureInfo has only val properties, so action returns the replacement instance.
     */
    fun updateCaptureInfo(action: (FaceCaptureInfo) -> FaceCaptureInfo) {
        captureInfo = action.invoke(captureInfo)
    }
}
