/*
 * Draws a skeleton of one chat entry while the feed loads: a shimmering circular avatar, a message
 * bubble placeholder of the given size, and a footer row of two shimmering bars.
 * ComposedMessageContainer arranges these on the outbound or inbound side. The same
 * isOutboundEntry flag goes to the container, to the bubble (as isLocal) and to the footer
 * arrangement, so all three agree on the side. Shimmer colors come from the branding loading
 * palette of the current theme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.common.preview.ChatFeedPreviewContainer
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposedMessageContainer
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubblePlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Icon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Padding
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Radius
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Size
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlin.random.Random

/**
 * The isOutboundEntry default is evaluated on each call, so a caller that omits it gets a randomly
 * chosen side, which may differ between calls.
 */
@Composable
internal fun ComposedEntryPlaceholder(
    isOutboundEntry: Boolean = Random.nextBoolean(),
    width: Dp = Size.dp256,
    height: Dp = Size.dp48,
) = Column(
    verticalArrangement = Arrangement.spacedBy(Padding.dp4),
    horizontalAlignment = Alignment.Start,
) {
    // The footer's start padding is the avatar size (Icon.dp32, as in AvatarPlaceholder) plus
    // Padding.dp8, so the bars begin past the avatar column. Its arrangement pushes the bars to
    // the end for outbound entries and keeps them at the start otherwise.
    ComposedMessageContainer(isOutboundEntry = isOutboundEntry,
        avatar = { AvatarPlaceholder() },
        footer = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = Padding.dp4,
                        start = Padding.dp8 + Icon.dp32,
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    Padding.dp4,
                    if (isOutboundEntry) Alignment.End else Alignment.Start,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Two fixed-size bars, spaced by Padding.dp4, stand in for the footer text.
                FooterPlaceholder()
                FooterPlaceholder()
            }
        },
        content = { MessageBubblePlaceholder(isLocal = isOutboundEntry, width = width, height = height) })
}

@Composable
fun AvatarPlaceholder() {
    // Fills a circle of Icon.dp32 with the avatar shimmer color, matching the width the footer
    // padding reserves.
    Spacer(Modifier.size(Icon.dp32)
        .shimmerBackground(MaterialTheme.branding.loading.avatar, CircleShape))
}

@Composable
private fun FooterPlaceholder() {
    // The bar is Size.dp48 wide and Size.dp12 tall, with Radius.dp16 corners, so it reads as a
    // rounded line of text.
    Spacer(
        Modifier
            .size(Size.dp48, Size.dp12)
            .shimmerBackground(MaterialTheme.branding.loading.textPlaceholder, RoundedCornerShape(Radius.dp16)),
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun ComposedEntryContainerPlaceholderLocalPreview() = SMITheme {
    // Omits isOutboundEntry, so the side shown is picked at random on each render.
    ChatFeedPreviewContainer(false, true) { ComposedEntryPlaceholder() }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun ComposedEntryContainerPlaceholderRemotePreview() = SMITheme {
    // Passes false, so the entry always renders on the inbound side.
    ChatFeedPreviewContainer(false, true) { ComposedEntryPlaceholder(false) }
}
