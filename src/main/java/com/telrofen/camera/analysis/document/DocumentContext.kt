/*
 * Carries one frame's bitmap and config through the stages, which replace its capture info only
 * through updateCaptureInfo.
 */
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap

class DocumentContext(
    val config: DocumentAnalyzer.Config,
    val bitmap: Bitmap
) {
    var captureInfo = CaptureInfo()
        private set

    fun updateCaptureInfo(transform: (CaptureInfo) -> CaptureInfo) {
        captureInfo = transform(captureInfo)
    }
}
