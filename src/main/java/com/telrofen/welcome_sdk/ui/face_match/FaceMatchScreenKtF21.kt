package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import kotlinx.coroutines.CoroutineScope

/**
 * Differs from AnimateToMax only in passing 0f instead of 1f; both use easing FastOutSlowInEasing.
 */
internal class AnimateToMin(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val duration: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(
            0f,
            tween(durationMillis = duration, easing = FastOutSlowInEasing)
        )
    }
}
