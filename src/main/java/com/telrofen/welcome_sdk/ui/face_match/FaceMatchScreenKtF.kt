/*
 * Fades out, then runs two follow-up tweens, then signals completion. When shouldFade is set,
 * animatable moves linearly to 0 over duration milliseconds, and the call suspends until it ends.
 * AnimateInfiniteTransition then moves secondaryAnimatable toward 1 and pulseAnimatable toward 0
 * over secondaryDuration.
 */
package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class AnimateToFinish(
    private val shouldFade: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val duration: Int,
    private val onComplete: (() -> Unit)?,
    private val secondaryAnimatable: Animatable<Float, AnimationVector1D>,
    private val secondaryDuration: Int,
    private val pulseAnimatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When shouldFade is false, nothing animates and onComplete is not called.
        if (shouldFade) {
            animatable.animateTo(
                0f,
                tween(durationMillis = duration, easing = LinearEasing)
            )
            // coroutineScope returns only after both launched children finish, so onComplete runs
            // after every animation has settled.
            coroutineScope {
                AnimateInfiniteTransition(
                    secondaryAnimatable,
                    secondaryDuration,
                    pulseAnimatable
                ).invoke(this)
            }
            onComplete?.invoke()
        }
    }
}
