package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState
import androidx.compose.animation.core.b_2

internal class FrameSpecProgressUpdater(
    private val progressState: MutableFloatState
) : Function1<b_2, Unit> {
    override fun invoke(animation: b_2) {
        // Works like FrameProgressUpdater but writes the animated width instead.
        setCameraCaptureFrameAnimatedWidth(
            progressState,
            (animation.d() as Number).toFloat()
        )
    }
}
