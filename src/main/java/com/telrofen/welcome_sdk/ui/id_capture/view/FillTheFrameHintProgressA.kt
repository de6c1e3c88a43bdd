package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Y_2

internal class FillTheFrameHintProgressA(
    private val progressState: Y_2
) : Function2<Float, Float, Unit> {
    override fun invoke(current: Float, target: Float) {
        // Only current is stored, and target is dropped.
        setFillTheFrameHintValue(progressState, current)
    }
}
