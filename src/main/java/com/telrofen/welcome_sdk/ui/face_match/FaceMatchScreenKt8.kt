/*
 * Wraps an Animatable as a no-argument Float function; each call reads the value at that moment
 * rather than one captured at construction.
 */
package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable


/**
 * Returns the animatable's current value.
 */
internal class CutoutShapeSizeLambda(private val animatable: Animatable<Float, AnimationVector1D>) : () -> Float {
    override fun invoke(): Float {
        return animatable.value
    }

}
