/*
 * Renders a placeholder chat bubble for a feed entry that cannot be shown. It builds a
 * MessageBubble whose leading slot holds an error icon on a branded, full-height strip and whose
 * body holds a localized notice. The isLocal flag goes to MessageBubble and also picks the text
 * color, so the notice uses the sent or received text color that matches its bubble side. Two
 * previews render each side inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * One fixed id is passed to MessageBubble for every unknown entry, rather than the id of the entry
 * being replaced.
 */
private const val UNKNOWN_ENTRY_ID = "UNKNOWN_ENTRY"

@Composable
internal fun UnknownEntry(
    isLocal: Boolean
) {
    // The string is resolved once and reused both as the visible text and as the icon's content
    // description.
    val textMessage = stringResource(id = R.string.smi_unknown_entry_message)

    // Background is applied before fillMaxHeight in the modifier chain, so the colored strip
    // stretches to the bubble's full height instead of only wrapping the icon.
    MessageBubble(
        isLocal = isLocal,
        entryId = UNKNOWN_ENTRY_ID,
        leadingContent = {
            Box(
                modifier = Modifier.background(
                    MaterialTheme.branding.chatFeed.unknownEntryErrorIconBackground,
                    RectangleShape
                ).fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // The 12 dp padding around the icon sets the strip's width, and the tint comes
                // from the branding error color passed through tintable with the same error
                // painter.
                Icon(
                    modifier = Modifier.padding(SMIDimens.Padding.dp12),
                    painter = MaterialTheme.icons.error,
                    tint = MaterialTheme.branding.common.iconError.tintable(MaterialTheme.icons.error),
                    contentDescription = textMessage
                )
            }
        },
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With isLocal true (outbound preview) the sent-bubble text color is used, and
                // with false (inbound preview) the received one.
                Text(
                    text = textMessage,
                    color = if (isLocal) {
                        MaterialTheme.branding.chatFeed.sentBubbleText
                    } else {
                        MaterialTheme.branding.chatFeed.receivedBubbleText
                    },
                )
            }
        }
    )
}

/**
 * Both previews are kept out of the coverage report and differ only in the isLocal value they
 * pass.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun UnknownEntryInboundPreview() {
    SMITheme {
        UnknownEntry(false)
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun UnknownEntryOutboundPreview() {
    SMITheme {
        UnknownEntry(true)
    }
}
