/*
 * Same body as FillTheFrameHintProgressA: the first float goes into the state through
 * setFillTheFrameHintValue.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState


internal class FillTheFrameHintProgressB(
    private val progressState: MutableFloatState
) : Function2<Float, Float, Unit> {
    override fun invoke(current: Float, target: Float) {
        setFillTheFrameHintValue(progressState, current)
    }
}
