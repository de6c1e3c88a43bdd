/*
 * Returns the brightness of a frame's center by delegating to the view model.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

internal class BrightnessLevelCalculator(private val viewModel: IdCaptureViewModel) {
    suspend fun calculateBrightness(frame: Bitmap): Float {
        return viewModel.getCenterBrightnessLevel(frame)
    }
}
