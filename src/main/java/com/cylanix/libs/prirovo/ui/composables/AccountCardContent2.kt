package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalThemeTokens

/**
 * Card content row with optional leading and trailing content, separated by a flexible spacer.
 *
 * @param modifier [Modifier] to be applied to the row.
 * @param padding The vertical padding to apply, in dp.
 * @param showLeading Whether to show the leading content.
 * @param showTrailing Whether to show the trailing content.
 */
@Composable
internal fun ColumnScope.AccountCardContent2(
    modifier: Modifier,
    padding: Int,
    showLeading: Boolean,
    showTrailing: Boolean
) {
    // The padding value is applied only to the top and bottom. For example, 8 gives 8.dp above and
    // below, and the start and end get nothing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = padding.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showLeading) {
            CardLeadingContent(LocalThemeTokens.current.cardAccessoryToken())
        }
        // The spacer takes all width left over, which pins the trailing content to the end edge
        // even when the leading content is hidden. With both hidden, the row is only padding and
        // empty space.
        Spacer(modifier = Modifier.weight(1f))
        if (showTrailing) {
            CardTrailingContent(LocalThemeTokens.current.cardAccessoryToken())
        }
    }
}
