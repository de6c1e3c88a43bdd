/*
 * Paints an animated shimmer behind content. An infinite transition drives a float from 0 to
 * shimmerWidth + durationMillis. On each frame that value positions a linear gradient, made of the
 * given color at the listed alphas and clipped to shape.
 */
package com.salesforce.android.smi.ui.internal.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.RoundedCornerShape
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

fun Modifier.shimmerBackground(
    color: Color,
    shape: Shape = RoundedCornerShape(SMIDimens.Radius.dp16),
    gradientScale: List<Float> = listOf(1f, 0.5f, 0.3f, 0.5f, 1f),
    repeatMode: RepeatMode = RepeatMode.Restart,
    shimmerWidth: Int = 500,
    shimmerAngle: Float = 45f,
    durationMillis: Int = 1000
): Modifier = composed {
    // composed gives each modified element its own transition, so separate shimmers animate
    // independently.
    val infiniteTransition = rememberInfiniteTransition(label = "ShimmerEffectAnimation")

    // Repeats indefinitely so the shimmer keeps moving
    val translateAnimation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = (shimmerWidth + durationMillis).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            ),
            repeatMode = repeatMode
        ),
        label = "ShimmerEffectAnimation"
    )

    // The band spans x from translate - shimmerWidth to translate: with the defaults it moves from
    // -500..0 to 1000..1500 over each 1000 ms cycle. shimmerAngle is used as the end point's y, so
    // it tilts the band in pixels rather than degrees. Outside the band the default clamp mode
    // extends the edge alphas, which are 1 in the default scale.
    background(
        brush = Brush.linearGradient(
            gradientScale.map { alpha -> color.copy(alpha = alpha) },
            Offset(translateAnimation.value - shimmerWidth, 0f),
            Offset(translateAnimation.value, shimmerAngle)
        ),
        shape = shape
    )
}
