/*
 * Builds the footer under inbound chat messages: sender name, a separator and the formatted time,
 * all tinted with one color. InboundFooter lays these out through FooterRow and FooterText. When
 * wasRevised is true, it fades in a second separator and the revised label. The outer row merges
 * its children for accessibility and gives them one combined description, so screen readers hear a
 * single phrase.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.visible
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun InboundFooter(
    name: String,
    timestamp: Long,
    showInternalMessage: Boolean = true,
    wasRevised: Boolean = false,
    color: Color = MaterialTheme.branding.chatFeed.timestamp
) {
    // Formatted once so the shown time and the spoken description use the same string.
    val timeString = DateUtils.timestampToTimeFormat(timestamp)
    // The start padding of icon width plus spacing goes to the visible extension along with
    // showInternalMessage. The description joins name and time; for name "Agent" and a time string
    // "10:15" it reads "Agent 10:15", with a space and the revised label appended only when
    // wasRevised.
    FooterRow(
        Modifier
            .visible(showInternalMessage) {
                // Offset by the icon width plus spacing
                Modifier.padding(start = SMIDimens.Icon.dp32 + SMIDimens.Padding.dp8)
            },
        contentDescription = "$name $timeString" + if (wasRevised) " ${stringResource(R.string.smi_streaming_revised)}" else ""
    ) {
        FooterText(name, tint = color)
        FooterText(stringResource(R.string.smi_misc_separator), tint = color)
        FooterText(timeString, tint = color)
        // The revision fades in but vanishes at once, since exit is ExitTransition.None.
        AnimatedVisibility(
            visible = wasRevised,
            enter = Animations.fadeIn(500, 1000),
            exit = ExitTransition.None
        ) {
            // This nested row passes no description, so the outer row's combined description
            // already covers these texts.
            FooterRow {
                FooterText(stringResource(R.string.smi_misc_separator), tint = color)
                FooterText(stringResource(R.string.smi_streaming_revised), tint = color)
            }
        }
    }
}

/**
 * Fills the width, centers children with 4 dp gaps and aligns them to the bottom. semantics(true)
 * merges descendants into one node, and a description is set only when non-null.
 */
@Composable
private fun FooterRow(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier
            .fillMaxWidth()
            .semantics(true) {
                if (contentDescription != null) {
                    this.contentDescription = contentDescription
                }
            },
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Bottom,
        content = content
    )
}

/**
 * Every footer piece uses bodySmall; tint defaults to the same branded timestamp color as
 * InboundFooter.
 */
@Composable
private fun FooterText(
    text: String,
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.branding.chatFeed.timestamp
) {
    Text(
        text,
        modifier,
        color = tint,
        style = MaterialTheme.typography.bodySmall
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun InboundFooterPreview() {
    SMITheme {
        InboundFooter(
            name = "Agent",
            timestamp = 0L,
            showInternalMessage = true,
            wasRevised = false
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun InboundFooterRevisedPreview() {
    // Passes an explicit color to show that it tints every text, the revised label included.
    SMITheme {
        InboundFooter(
            name = "Agent",
            timestamp = 0L,
            showInternalMessage = true,
            wasRevised = true,
            color = Color(0xFFFF00FF)
        )
    }
}
