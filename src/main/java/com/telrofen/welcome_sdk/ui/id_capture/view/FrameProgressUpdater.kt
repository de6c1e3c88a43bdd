package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState
import androidx.compose.animation.core.b_2

/**
 * Stores the animation's current value in the frame state.
 */
internal class FrameProgressUpdater(
    private val progressState: MutableFloatState
) : Function1<b_2, Unit> {
    override fun invoke(animation: b_2) {
        setCameraCaptureFrameAnimatedValue(
            progressState,
            (animation.d() as Number).toFloat()
        )
    }
}
