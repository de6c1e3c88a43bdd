/*
 * Draws a chat typing indicator made of three dots in a row, each fading its alpha back and forth
 * without end. Each dot runs the same reversing tween, and only its start delay differs, which
 * makes the fade travel across the row.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.getBranding

@Composable
private fun AnimatedDot(
    modifier: Modifier = Modifier,
    color: Color,
    dotSize: Dp,
    durationMillis: Int,
    startAlpha: Float = 1f,
    endAlpha: Float = 0.4f,
    startOffset: StartOffset = StartOffset(0),
) {
    val targetAlpha = remember { mutableFloatStateOf(startAlpha) }
    // With Reverse repeat mode each dot fades from full to dim over durationMillis and then back
    // again. With the default 500 ms, a full bright-dim-bright cycle takes 1000 ms.
    // initialStartOffset delays only the first run.
    val alpha by animateFloatAsState(
        targetValue = targetAlpha.floatValue,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = startOffset,
        ),
        label = "TypingIndicatorAnimation",
    )

    // Switching the target once starts the endless fade between both alpha values.
    LaunchedEffect(Unit) {
        targetAlpha.floatValue = endAlpha
    }

    // Padding applied after size shrinks the drawing area, and drawCircle's default radius is half
    // the smaller side. With a 20 dp dot and 4 dp padding, the circle drawn is 12 dp across.
    Canvas(
        modifier = modifier
            .size(dotSize)
            .padding(SMIDimens.Padding.dp4),
    ) {
        // Copying the colour replaces any alpha the caller gave with the animated value.
        drawCircle(color = color.copy(alpha = alpha))
    }
}

@Composable
fun AnimatedEllipsis(
    dotSize: Dp = SMIDimens.Icon.dp20,
    color: Color = MaterialTheme.getBranding().chatFeed.typingIndicatorText,
    durationMillis: Int = 500,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the default 500 ms, the dots start 0, 250 and 500 ms late. The third dot starts
        // just as the first reaches its dimmest point.
        AnimatedDot(
            color = color,
            dotSize = dotSize,
            durationMillis = durationMillis,
            startOffset = StartOffset(0),
        )
        AnimatedDot(
            color = color,
            dotSize = dotSize,
            durationMillis = durationMillis,
            startOffset = StartOffset(durationMillis / 2),
        )
        AnimatedDot(
            color = color,
            dotSize = dotSize,
            durationMillis = durationMillis,
            startOffset = StartOffset(durationMillis),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun AnimatedEllipsisPreview() {
    SMITheme {
        // Shows the indicator with all default values inside SMITheme, so the default colour is
        // read from that theme's branding.
        AnimatedEllipsis()
    }
}
