/*
 * Derives a 0-to-1 fraction from an animatable's value, read afresh on every call.
 */
package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import util.MathUtils

/**
 * Rescales the animatable's value from the 0.2..1.0 range onto 0..1.
 */
internal class CutoutShapeAlphaLambda(
    private val animatable: Animatable<Float, AnimationVector1D>
) : () -> Float {
    override operator fun invoke(): Float {
        val value = animatable.value
        // For example, 0.6 gives 0.4 / 0.8 = 0.5, and any value at or below 0.2 yields 0.
        return MathUtils.clamp((value - 0.2f) / 0.8f, 0.0f, 1.0f)
    }
}
