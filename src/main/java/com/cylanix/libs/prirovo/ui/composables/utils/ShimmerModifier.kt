/*
 * Draws a loading placeholder. An infinite transition sweeps a value from 0 to 100 and back. That
 * value places a diagonal gradient running from a faint copy of the base color to the full color.
 * The result is clipped to rounded corners and painted as the background.
 */
package com.cylanix.libs.prirovo.ui.composables.utils

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import theme.LocalSpacingTokens

@Suppress("MagicNumber")
internal fun Modifier.shimmer(baseColor: Color): Modifier = composed {
    val transition = rememberInfiniteTransition("loadingTransition")
    // Each leg takes 800 ms. Reverse runs the value 0 to 100 and then 100 to 0, so the highlight
    // rocks back and forth instead of jumping back.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 100f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "loadingTranslateAnimation",
    )

    // The gradient spans 200 px diagonally from (v, v). For example, at v = 50 it runs from (50,
    // 50) to (250, 250).
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(baseColor.copy(alpha = 0.2f), baseColor),
        start = Offset(translateAnimation.value, translateAnimation.value),
        end = Offset(translateAnimation.value + 200F, translateAnimation.value + 200F),
    )
    clip(RoundedCornerShape(LocalSpacingTokens.current.m))
        .background(shimmerBrush)
}
