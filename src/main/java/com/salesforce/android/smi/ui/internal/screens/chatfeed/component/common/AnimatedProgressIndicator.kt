/*
 * Draws a looping spinner made of two arcs. One infinite transition drives two linear angle
 * animations that run in opposite directions over the same duration. Each angle becomes the start
 * angle of an arc on its own canvas, and both canvases sit in one box. The outer arc sweeps three
 * quarters of a circle and the inner arc sweeps half, both colored from the chat feed branding. A
 * preview shows the spinner on a surface.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * durationMillis is the time for one full turn of each arc. With the default 2500, each arc moves
 * 360 / 2500 = 0.144 degrees per millisecond.
 */
@Composable
internal fun AnimatedProgressIndicator(durationMillis: Int = 2500) {
    // Both animations share this transition and the same duration, so they start together and stay
    // in step across restarts.
    val infiniteTransition = rememberInfiniteTransition(label = "PROGRESS_INDICATOR")
    val chatFeed = MaterialTheme.branding.chatFeed
    // On restart the angle jumps from 360 back to 0, which draws the same because the two angles
    // are a full turn apart, so the spin shows no jump.
    val outerProgress: State<Float> = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "PROGRESS_INDICATOR"
    )

    // Counting down from 360 to 0 turns the start angle the opposite way to the outer arc.
    val innerProgress: State<Float> = infiniteTransition.animateFloat(
        initialValue = 360f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "PROGRESS_INDICATOR"
    )

    Box(
        Modifier
            .wrapContentSize()
    ) {
        // Outer arc spins clockwise
        Canvas(
            Modifier
                .size(SMIDimens.Icon.dp32)
                .padding(SMIDimens.Padding.dp2)
        ) {
            // The current angle is read inside the draw block, so each frame draws at its new
            // position. The stroke width 8f is in pixels, not dp.
            drawArc(
                color = chatFeed.progressIndicatorIconOuter,
                startAngle = outerProgress.value,
                sweepAngle = 270f,
                useCenter = false,
                style = Stroke(8f, cap = StrokeCap.Square)
            )
        }

        // Inner arc spins counter-clockwise
        Canvas(
            Modifier
                .size(SMIDimens.Icon.dp20)
                .padding(SMIDimens.Padding.dp2)
        ) {
            drawArc(
                color = chatFeed.progressIndicatorIconInner,
                startAngle = innerProgress.value,
                sweepAngle = 180f,
                useCenter = false,
                style = Stroke(8f, cap = StrokeCap.Square)
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun AnimatedProgressIndicatorPreview() {
    Surface(modifier = Modifier.wrapContentSize()) {
        AnimatedProgressIndicator()
    }
}
