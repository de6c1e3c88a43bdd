/*
 * Draws chat message bubbles, aligned to the end of the row for local messages and to the start
 * for remote ones, and briefly highlights the border of the entry in focus. MessageBubble reads
 * the shared focus state from LocalEntryFocusState. A highlighted entry starts with a thick border
 * in the highlight color; after a pause it fades back to the normal outline and then sets
 * isAnimated on that shared state. MessageBubblePlaceholder uses the same alignment row and bubble
 * shape to show a shimmering loading block. defaultInboundColors and defaultOutboundColors build
 * BubbleColors from the branding theme, and the previews render each variant.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Padding
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Radius
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Stroke
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.delay

/**
 * Set as the test tag on the bubble's Surface so UI tests can find it.
 */
internal const val MESSAGE_BUBBLE_SURFACE_TEST_TAG = "MESSAGE_BUBBLE_SURFACE_TEST_TAG"

/**
 * The defaults for colors and shape are read from isLocal, so one flag picks the bubble's side,
 * its palette and its corner shape unless the caller passes them in.
 */
@Composable
internal fun MessageBubble(
    modifier: Modifier = Modifier,
    isLocal: Boolean,
    entryId: String,
    colors: BubbleColors = if (isLocal) defaultOutboundColors() else defaultInboundColors(),
    leadingContent: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = messageBubbleDefaultContentPadding(),
    contentSpacedBy: Dp = SMIDimens.zero,
    useIntrinsicSize: Boolean = true,
    shape: Shape = getBubbleShape(isLocal),
    content: @Composable () -> Unit,
) {
    val entryFocusState = LocalEntryFocusState.current
    // isHighlighted is worked out per entryId from the shared focus state, so only the bubble
    // whose id matches gets the highlight.
    val isHighlighted by entryFocusState.rememberAnimatedState(entryId)

    // Initialize with the provided highlight color and outline color based on highlighted state
    val initialBorderColor = remember(isHighlighted) {
        Animatable(
            initialValue = if (isHighlighted) colors.containerOutlineHighlightColor else colors.containerOutlineColor,
        )
    }

    // Animate the border size based on whether the current color is the highlight color
    val initialBorderSize by animateDpAsState(
        targetValue = if (initialBorderColor.value == colors.containerOutlineHighlightColor) {
            Stroke.dp3 // Thicker border for highlighted state
        } else {
            Stroke.dp1 // Thin border for normal state
        },
    )

    // MessageContainer places the bubble on the sender's side of a full-width row.
    MessageContainer(isLocal) {
        Surface(
            modifier = modifier.semantics(mergeDescendants = false) {
                testTag = MESSAGE_BUBBLE_SURFACE_TEST_TAG
            },
            shape = shape,
            color = colors.containerColor,
            contentColor = colors.contentColor,
            border = BorderStroke(initialBorderSize, initialBorderColor.value),
        ) {
            // Giving the Row IntrinsicSize.Max height lets leadingContent stretch to the height of
            // the content. Passing useIntrinsicSize = false leaves the Row to size from its
            // children's normal measurement.
            Row(
                modifier = if (useIntrinsicSize) Modifier.height(IntrinsicSize.Max) else Modifier,
                horizontalArrangement = Arrangement.spacedBy(contentSpacedBy),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // leadingContent sits outside contentPadding and is separated from the padded
                // content by contentSpacedBy.
                leadingContent?.invoke()
                Box(modifier = Modifier.padding(contentPadding)) {
                    content()
                }
            }
        }
    }
    // The effect restarts whenever isHighlighted changes. Worked example: the highlight appears,
    // is held for 2000 ms, then fades for 3000 ms, so isAnimated is set about 5000 ms later. If
    // the flag turns false before then, the coroutine is cancelled and isAnimated is not set.
    LaunchedEffect(isHighlighted) {
        if (isHighlighted) {
            // Wait for 2 seconds before animating the outline color back to the original color
            delay(2000)
            initialBorderColor.animateTo(
                colors.containerOutlineColor,
                animationSpec = tween(durationMillis = 3000), // Animate back to original color
            )
            // This runs only after animateTo has finished, so isAnimated is set only once the fade
            // has fully run.
            entryFocusState.isAnimated = true
        }
    }
}

/**
 * Outbound bubble with a 40 dp leading slot; all previews are left out of coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun MessageBubbleLocalLeadingPreview() {
    SMITheme {
        MessageBubble(
            modifier = Modifier.padding(16.dp),
            isLocal = true,
            entryId = "previewEntry",
            leadingContent = {
                Box(modifier = Modifier.size(40.dp))
            },
        ) {
            Text(text = "Message Bubble")
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun MessageBubbleLocalPreview() {
    SMITheme {
        MessageBubble(
            modifier = Modifier.padding(16.dp),
            isLocal = true,
            entryId = "previewEntry",
        ) {
            Text(
                modifier = Modifier.padding(4.dp),
                text = "Message Bubble",
            )
        }
    }
}

/**
 * Inbound bubble with a leading slot, using the default modifier and padding.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun MessageBubbleRemoteLeadingPreview() {
    SMITheme {
        MessageBubble(
            isLocal = false,
            entryId = "previewEntry",
            leadingContent = {
                Box(modifier = Modifier.size(40.dp))
            },
        ) {
            Text(text = "Message Bubble")
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun MessageBubbleRemotePreview() {
    SMITheme {
        MessageBubble(
            isLocal = false,
            entryId = "previewEntry",
        ) {
            Text(text = "Message Bubble")
        }
    }
}

/**
 * Shows a shimmering block of the caller's width and height in the bubble shape, with no border,
 * focus handling or content.
 */
@Composable
internal fun MessageBubblePlaceholder(
    isLocal: Boolean,
    width: Dp,
    height: Dp,
) {
    // Uses the loading palette rather than the chat feed palette, choosing the sent or received
    // variant from isLocal.
    val placeholderColor = if (isLocal) {
        MaterialTheme.branding.loading.sentBubbleBackground
    } else {
        MaterialTheme.branding.loading.receivedBubbleBackground
    }
    MessageContainer(isLocal) {
        Box(
            modifier = Modifier
                .size(width = width, height = height)
                .shimmerBackground(
                    color = placeholderColor,
                    shape = getBubbleShape(isLocal),
                ),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun MessageBubblePlaceholderLocalPreview() {
    SMITheme {
        MessageBubblePlaceholder(
            isLocal = true,
            width = 200.dp,
            height = 40.dp,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun MessageBubblePlaceholderPreview() {
    SMITheme {
        MessageBubblePlaceholder(
            isLocal = false,
            width = 200.dp,
            height = 40.dp,
        )
    }
}

@Composable
private fun MessageContainer(
    isLocal: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    // Bottom alignment keeps children of different heights level along their lower edge, next to
    // the bubble's flat tail corner.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isLocal) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        content()
    }
}

/**
 * The highlight parameters fill fields with other names. highlightContentColor goes to
 * containerLeadingColor, highlightContainerOutlineColor goes to containerLeadingOutlineColor, and
 * highlightBorderColor goes to containerOutlineHighlightColor, which is the border MessageBubble
 * flashes. The first two default back to contentColor and containerOutlineColor.
 */
@Composable
internal fun defaultInboundColors(
    containerColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
    contentColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleText,
    disabledContainerColor: Color = MaterialTheme.branding.common.buttonDisabledBackground,
    disabledContentColor: Color = MaterialTheme.branding.common.buttonDisabledText,
    containerOutlineColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleBorder,
    highlightContentColor: Color = contentColor,
    highlightContainerOutlineColor: Color = containerOutlineColor,
    highlightBorderColor: Color = MaterialTheme.branding.options.messageSearch.highlightBorderAgent,
): BubbleColors {
    return BubbleColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
        containerOutlineColor = containerOutlineColor,
        containerLeadingColor = highlightContentColor,
        containerLeadingOutlineColor = highlightContainerOutlineColor,
        containerOutlineHighlightColor = highlightBorderColor,
    )
}

/**
 * Only the container, content and highlight border colors are set here; every other BubbleColors
 * field keeps its own default.
 */
@Composable
internal fun defaultOutboundColors(
    containerColor: Color = MaterialTheme.branding.chatFeed.sentBubbleBackground,
    contentColor: Color = MaterialTheme.branding.chatFeed.sentBubbleText,
    highlightBorderColor: Color = MaterialTheme.branding.options.messageSearch.highlightBorderUser,
) = BubbleColors(
    containerColor = containerColor,
    contentColor = contentColor,
    containerOutlineHighlightColor = highlightBorderColor,
)

/**
 * Every corner is 16 dp except the bottom corner on the bubble's aligned side, which is square:
 * bottomEnd for local bubbles and bottomStart for remote ones. Start and end follow layout
 * direction, so the shape mirrors in right-to-left layouts.
 */
private fun getBubbleShape(isLocal: Boolean): RoundedCornerShape {
    return RoundedCornerShape(
        topStart = Radius.dp16,
        topEnd = Radius.dp16,
        bottomStart = if (isLocal) Radius.dp16 else SMIDimens.zero,
        bottomEnd = if (isLocal) SMIDimens.zero else Radius.dp16,
    )
}

/**
 * All four sides default to 12 dp, and callers can change one side. For example,
 * messageBubbleDefaultContentPadding(top = 0.dp) keeps 12 dp on the start, end and bottom.
 */
internal fun messageBubbleDefaultContentPadding(
    start: Dp = Padding.dp12,
    top: Dp = Padding.dp12,
    end: Dp = Padding.dp12,
    bottom: Dp = Padding.dp12,
) = PaddingValues(start = start, top = top, end = end, bottom = bottom)
