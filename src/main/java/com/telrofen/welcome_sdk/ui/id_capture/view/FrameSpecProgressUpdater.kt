/*
 * Per-frame block used by CameraCaptureFrameLauncher: on every frame it passes the Animatable's
 * value to setCameraCaptureFrameAnimatedWidth, keeping the state in step with the width animation.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState

internal class FrameSpecProgressUpdater(
    private val progressState: MutableFloatState
) : Function1<Animatable<Float, AnimationVector1D>, Unit> {
    override fun invoke(animation: Animatable<Float, AnimationVector1D>) {
        setCameraCaptureFrameAnimatedWidth(
            progressState,
            animation.value
        )
    }
}
