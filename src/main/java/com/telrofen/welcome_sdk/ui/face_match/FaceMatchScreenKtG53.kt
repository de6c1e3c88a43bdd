package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the same call as AnimateToMax, with target 1f and easing FastOutSlowInEasing; only the parameter name
 * differs.
 */
internal class AnimateAlphaToMax(
    private val alphaAnimatable: Animatable<Float, AnimationVector1D>,
    private val duration: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        alphaAnimatable.animateTo(
            1f,
            tween(durationMillis = duration, easing = FastOutSlowInEasing)
        )
    }
}
