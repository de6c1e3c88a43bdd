package com.telrofen.camera

import android.util.Size
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy

/** The resolutions that the capture screens ask of the camera: full HD to show a document, HD to analyse it. */
object IncodeCameraConfigurator {
    private fun closestTo(width: Int, height: Int) = ResolutionSelector.Builder()
        .setResolutionStrategy(ResolutionStrategy(Size(width, height), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
        .build()

    fun idCapturePreviewResolutionSelector(): ResolutionSelector = closestTo(1920, 1080)

    fun idCaptureAnalysisResolutionSelector(): ResolutionSelector = closestTo(1280, 720)
}
