/*
 * Two-float callback that writes only its first argument into the hint state via
 * setFillTheFrameHintValue.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState


internal class FillTheFrameHintProgressA(
    private val progressState: MutableFloatState
) : Function2<Float, Float, Unit> {
    override fun invoke(current: Float, target: Float) {
        setFillTheFrameHintValue(progressState, current)
    }
}
