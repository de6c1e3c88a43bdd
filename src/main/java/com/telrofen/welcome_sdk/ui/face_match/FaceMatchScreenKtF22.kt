/*
 * Suspends until the given Animatable has tweened from its current value to 1.
 */
package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import kotlinx.coroutines.CoroutineScope

/**
 * Passes target 1f with easing FastOutSlowInEasing, the same arguments as AnimateAlphaToMax.
 */
internal class AnimateToMax(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val duration: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The tween lasts duration milliseconds however far the value has to travel. animateTo
        // also cancels any animation already running on this Animatable.
        animatable.animateTo(
            1f,
            tween(durationMillis = duration, easing = FastOutSlowInEasing)
        )
    }
}
