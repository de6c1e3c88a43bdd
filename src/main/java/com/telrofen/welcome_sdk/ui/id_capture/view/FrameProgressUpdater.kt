/*
 * Per-frame block handed to animateTo by CameraCaptureFrameAnimation: each frame it copies the
 * Animatable's current value into the float state through setCameraCaptureFrameAnimatedValue, so
 * readers see every intermediate height.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState

/**
 * Stores the animation's current value in the frame state.
 */
internal class FrameProgressUpdater(
    private val progressState: MutableFloatState
) : Function1<Animatable<Float, AnimationVector1D>, Unit> {
    override fun invoke(animation: Animatable<Float, AnimationVector1D>) {
        setCameraCaptureFrameAnimatedValue(
            progressState,
            animation.value
        )
    }
}
