/*
 * Draws a full-width break in the chat feed. PageBreak lays out a row with a themed divider on
 * each side and the caller's content in an inner row between them. PageDivider draws each divider
 * line, taking its thickness and color from the theme unless the caller overrides them. The
 * preview renders a sample break inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

// Shows the content centered between two dividers that share the remaining width.
@Composable
internal fun PageBreak(content: @Composable (RowScope.() -> Unit)) = Row(
    modifier = Modifier.fillMaxWidth(1f),
    horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterHorizontally),
    verticalAlignment = Alignment.CenterVertically,
) {
    // Both dividers get the same weight, so they split the width left over after the inner row is
    // measured, which keeps the content centered.
    PageDivider(Modifier.weight(1f))
    Row(
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
    PageDivider(Modifier.weight(1f))
}

/**
 * Thickness defaults to SMIDimens.Stroke.dp1 and color to the chat separator from the branding
 * theme. Callers pass their own modifier for sizing, as PageBreak does with weight.
 */
@Composable
internal fun PageDivider(
    modifier: Modifier = Modifier,
    width: Dp = SMIDimens.Stroke.dp1,
    color: Color = MaterialTheme.branding.chatFeed.chatSeparator,
) {
    HorizontalDivider(
        modifier,
        width,
        color,
    )
}

@Preview
@Composable
@Suppress("UnusedPrivateMember")
@ExcludeFromJacocoGeneratedReport
private fun PageDividerPreview() = SMITheme {
    PageBreak {
        Text(text = "Page Content")
    }
}
