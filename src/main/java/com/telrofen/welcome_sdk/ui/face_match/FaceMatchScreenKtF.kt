package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.c_2
import androidx.compose.animation.core.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class AnimateToFinish(
    private val shouldFade: Boolean,
    private val animatable: b_2,
    private val duration: Int,
    private val onComplete: (() -> Unit)?,
    private val secondaryAnimatable: b_2,
    private val duration2: Int,
    private val pulseAnimatable: b_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When shouldFade is false, nothing runs and onComplete is never called.
        if (shouldFade) {
            animatable.c(
                0f,
                c_2.s(durationMillis = duration, easing = z_2.d)
            )
            // coroutineScope waits for both jobs launched inside to finish, so onComplete runs
            // only after they do.
            coroutineScope {
                AnimateInfiniteTransition(
                    secondaryAnimatable,
                    duration2,
                    pulseAnimatable
                ).invoke(this)
            }
            onComplete?.invoke()
        }
    }
}
