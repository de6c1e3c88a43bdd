/*
 * Renders a chat-feed entry for a shared link as a message bubble holding an optional image above
 * an info bar. The info bar shows the title, the link's authority and a trailing chevron.
 * RichLinkEntry picks one width modifier from whether a file is present and hands it to InfoBar,
 * which applies it to each text line rather than to its own container. The previews at the end
 * render an inbound entry, an outbound entry with an image, and an outbound entry without one,
 * each inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import java.io.File

@Composable
internal fun RichLinkEntry(
    isLeading: Boolean,
    entryId: String,
    title: String,
    uri: Uri?,
    file: File? = null,
) {
    // With a file, the text lines fill the bubble width that the full-width image sets. Without a
    // file, each text line is only given a minimum width of dp128 and otherwise sizes to its
    // content.
    val defaultModifier = if (file != null) {
        Modifier.fillMaxWidth()
    } else {
        Modifier.widthIn(min = SMIDimens.Size.dp128)
    }
    // isLeading is inverted into isLocal, but the inbound color set is used for both sides. Zero
    // content padding lets the image reach the bubble edges, and InfoBar adds its own padding.
    MessageBubble(
        isLocal = !isLeading,
        entryId = entryId,
        colors = defaultInboundColors(),
        contentPadding = PaddingValues(SMIDimens.zero),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image spans the full width, and its height is clamped between dp64 and dp256.
            if (file != null) {
                AttachmentRendering(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sizeIn(minHeight = SMIDimens.Size.dp64, maxHeight = SMIDimens.Size.dp256),
                    model = file,
                    contentDescription = stringResource(R.string.smi_image_accessibility)
                )
            }
            // Always drawn below the optional image, so a link with no file still shows its title.
            InfoBar(
                modifier = defaultModifier,
                title = title,
                uri = uri
            )
        }
    }
}

/**
 * The modifier parameter goes to both Text calls, not to the Box, so it constrains the text lines
 * while the Box keeps its dp12 padding.
 */
@Composable
private fun InfoBar(modifier: Modifier = Modifier, title: String, uri: Uri?) {
    val branding = MaterialTheme.branding
    val iconSize = SMIDimens.Icon.dp20
    // CenterEnd alignment places the chevron at the end, vertically centered, on top of the text
    // column, which is why the column reserves space at its end.
    Box(
        modifier = Modifier.padding(SMIDimens.Padding.dp12),
        contentAlignment = Alignment.CenterEnd
    ) {
        // End padding keeps the text clear of the chevron icon
        Column(
            modifier = Modifier.padding(end = SMIDimens.Padding.dp8 + iconSize),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = modifier,
                color = branding.chatFeed.receivedBubbleText,
                style = MaterialTheme.typography.bodyMedium
            )
            uri?.authority?.let {
                Text(
                    text = it,
                    modifier = modifier,
                    color = branding.chatFeed.receivedBubbleText,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // The null contentDescription marks the chevron as decorative for accessibility services.
        Icon(
            painter = MaterialTheme.icons.chevronEnd,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = tintable(
                MaterialTheme.branding.common.iconBackgroundSecondary,
                MaterialTheme.icons.chevronEnd
            )
        )
    }
}

//region PREVIEWS

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, heightDp = 1600, widthDp = 360)
@Composable
private fun RichLinkEntryInboundPreview() {
    // Inbound case: leading side, no file, so the text lines use the dp128 minimum width.
    SMITheme {
        RichLinkEntry(
            isLeading = true,
            entryId = "entryId",
            title = "Link title",
            uri = Uri.parse("https://www.example.com")
        )
    }
}


/**
 * Exercises the image branch, where the text lines switch to fillMaxWidth.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, heightDp = 750, widthDp = 360)
@Composable
private fun RichLinkEntryOutboundImagePreview() {
    SMITheme {
        RichLinkEntry(
            isLeading = false,
            entryId = "entryId",
            title = "Link title",
            uri = Uri.parse("https://www.example.com"),
            file = File("preview.png")
        )
    }
}

/**
 * Outbound case without a file, for comparison with the image variant.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun RichLinkEntryOutboundPreview() {
    SMITheme {
        RichLinkEntry(
            isLeading = false,
            entryId = "entryId",
            title = "Link title",
            uri = Uri.parse("https://www.example.com")
        )
    }
}
//endregion
