package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AnimateInfiniteTransition(
    private val animatable: b_2,
    private val duration: Int,
    private val pulseAnimatable: b_2
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        // Both launches start in the given scope and run at the same time with the same duration.
        scope.launch {
            AnimateToMax(animatable = animatable, duration = duration).invoke(this)
        }
        // Only this second job is returned, so cancelling it leaves the first launch running.
        return scope.launch {
            AnimateToMin(animatable = pulseAnimatable, duration = duration).invoke(this)
        }
    }
}
