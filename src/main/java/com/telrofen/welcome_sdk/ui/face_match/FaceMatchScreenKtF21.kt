package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.c_2
import androidx.compose.animation.core.z_2
import kotlinx.coroutines.CoroutineScope

/**
 * Differs from AnimateToMax only in passing 0f instead of 1f; both use easing z_2.a.
 */
internal class AnimateToMin(
    private val animatable: b_2,
    private val duration: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.c(
            0f,
            c_2.s(durationMillis = duration, easing = z_2.a)
        )
    }
}
