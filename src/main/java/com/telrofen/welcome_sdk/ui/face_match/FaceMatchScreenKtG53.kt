package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.c_2
import androidx.compose.animation.core.z_2
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the same call as AnimateToMax, with target 1f and easing z_2.a; only the parameter name
 * differs.
 */
internal class AnimateAlphaToMax(
    private val alphaAnimatable: b_2,
    private val duration: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        alphaAnimatable.c(
            1f,
            c_2.s(durationMillis = duration, easing = z_2.a)
        )
    }
}
