package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.b_2

/**
 * Returns the animatable's current value.
 */
internal class CutoutShapeSizeLambda(private val animatable: b_2) : () -> Float {
    override fun invoke(): Float {
        // If d() returns anything but a Float, this cast throws ClassCastException.
        return animatable.d() as Float
    }

}
