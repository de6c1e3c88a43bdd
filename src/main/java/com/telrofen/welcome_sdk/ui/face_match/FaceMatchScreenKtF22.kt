package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.c_2
import androidx.compose.animation.core.z_2
import kotlinx.coroutines.CoroutineScope

/**
 * Passes target 1f with easing z_2.a, the same arguments as AnimateAlphaToMax.
 */
internal class AnimateToMax(
    private val animatable: b_2,
    private val duration: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.c(
            1f,
            c_2.s(durationMillis = duration, easing = z_2.a)
        )
    }
}
