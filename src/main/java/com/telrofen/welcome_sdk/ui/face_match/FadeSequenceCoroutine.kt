/*
 * Runs a staged entrance animation: the alpha and slide values are reset to 0, then alpha fades to
 * 1 alongside a delayedFade call on fadeAnimatable. Only after both finish does the slide value
 * animate to 1 and the optional completion callback fire. coroutineScope enforces that order,
 * since it suspends until every child launched inside it completes.
 */
package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class FadeSequenceCoroutine(
    private val animate: Boolean,
    private val alphaAnimatable: Animatable<Float, AnimationVector1D>,
    private val slideAnimatable: Animatable<Float, AnimationVector1D>,
    private val durationMillis: Int,
    private val onComplete: (() -> Unit)?,
    private val delayMillis: Int,
    private val fadeAnimatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun runSuspend() {
        // When animate is false nothing is reset or animated, and onComplete is never called.
        if (!animate) return
        alphaAnimatable.snapTo(0f)
        slideAnimatable.snapTo(0f)
        // delayMillis is passed as the children's durationMillis, so with delayMillis 300 and
        // durationMillis 500 alpha fades in over 300 ms, and the 500 ms slide starts only after
        // both children end.
        coroutineScope {
            LaunchChildrenCoroutine(alphaAnimatable, delayMillis, fadeAnimatable).runInScope(this)
        }
        slideAnimatable.animateTo(1f, tween(durationMillis, easing = LinearOutSlowInEasing))
        onComplete?.invoke()
    }

    // Launches the alpha fade-in and the second animation side by side in the given scope
    internal class LaunchChildrenCoroutine(
        private val alphaAnimatable: Animatable<Float, AnimationVector1D>,
        private val durationMillis: Int,
        private val slideAnimatable: Animatable<Float, AnimationVector1D>
    ) {
        /**
         * Only the delayedFade job is returned, but both launches are children of scope, so a
         * surrounding coroutineScope still waits for each.
         */
        fun runInScope(scope: CoroutineScope): Job {
            scope.launch {
                AlphaFadeInCoroutine(alphaAnimatable, durationMillis).invokeCoroutine()
            }
            return scope.launch {
                delayedFade(slideAnimatable, durationMillis)
            }
        }

        private class AlphaFadeInCoroutine(
            private val alphaAnimatable: Animatable<Float, AnimationVector1D>,
            private val durationMillis: Int
        ) {
            suspend fun invokeCoroutine() {
                alphaAnimatable.animateTo(
                    1f,
                    tween(durationMillis, easing = FastOutSlowInEasing)
                )
            }
        }
    }
}
