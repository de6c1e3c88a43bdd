/*
 * Starts two concurrent tweens in the given scope: animatable moves to 1 and pulseAnimatable to 0,
 * both over duration milliseconds. invoke returns as soon as both are launched, without waiting
 * for either.
 */
package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AnimateInfiniteTransition(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val duration: Int,
    private val pulseAnimatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        scope.launch {
            AnimateToMax(animatable = animatable, duration = duration).invoke(this)
        }
        // Only this second Job is returned, so joining or cancelling it leaves the first launch
        // untouched.
        return scope.launch {
            AnimateToMin(animatable = pulseAnimatable, duration = duration).invoke(this)
        }
    }
}
