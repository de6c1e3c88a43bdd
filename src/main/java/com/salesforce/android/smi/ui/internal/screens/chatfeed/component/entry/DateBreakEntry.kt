package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.annotation.StringRes
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * A date break is a horizontal line with text in the center.
 *
 * See [DateBreakEntryPreview]
 *
 * ⸻⸻⸻⸻⸻⸻⸻ - Now ⸻⸻⸻⸻⸻⸻⸻⸻
 *
 *   @param timestamp The timestamp to use for the text
 *   @param relativeTimestamp Set to false to show the time of day instead of a relative date
 *   @param stringRes Optional format string into which the timestamp text is interpolated
 *   @param leadingContent Will be displayed before the Timestamp text
 */
@Composable
internal fun DateBreakEntry(
    timestamp: Long,
    relativeTimestamp: Boolean = true,
    @StringRes stringRes: Int? = null,
    leadingContent: @Composable (() -> Unit)? = null
) {
    PageBreak {
        // Content below inherits bodySmall in the separator color. Alpha is forced to 1 so a
        // translucent brand color never fades the text.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1f)
            )
        ) {
            leadingContent?.invoke()

            // The separator goes between the leading content and the time only when there is no
            // format string. When a format string is given, none is added.
            if (leadingContent != null && stringRes == null) {
                Text(text = stringResource(id = R.string.smi_misc_separator))
            }

            val timeText = if (relativeTimestamp) {
                DateUtils.timestampToRelativeDateFormat(timestamp)
            } else {
                DateUtils.timestampToTimeFormat(timestamp)
            }
            // stringRes must take one format argument, which the time text fills.
            Text(
                text = if (stringRes != null) stringResource(id = stringRes, timeText) else timeText
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DateBreakEntryPreview() =
    SMITheme {
        // Timestamp 0 is the start of the Unix epoch.
        DateBreakEntry(timestamp = 0)
    }
