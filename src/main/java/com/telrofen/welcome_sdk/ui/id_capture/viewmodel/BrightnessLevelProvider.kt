/*
 * Computes a frame's center brightness by handing the bitmap to the view model.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

internal class BrightnessLevelProvider(private val viewModel: IdCaptureViewModel) {
    suspend fun calculateBrightness(frame: Bitmap): Float {
        return viewModel.getCenterBrightnessLevel(frame)
    }
}
