package com.salesforce.android.smi.ui.internal.common.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import androidx.compose.material3.MaterialTheme

/** Previews [content] in the chat's theme ([darkTheme] or light), on the feed's background when [feedBackground]. */
@Composable
internal fun ChatFeedPreviewContainer(
    darkTheme: Boolean = false,
    feedBackground: Boolean = true,
    content: @Composable () -> Unit,
) = SMITheme(darkTheme = darkTheme) {
    val modifier = if (feedBackground) Modifier.background(MaterialTheme.branding.chatFeed.chatBackground) else Modifier
    Box(modifier = modifier) { content() }
}

/** Previews one feed entry in a column, as the feed lays it out. */
@Composable
internal fun ChatFeedEntryPreviewLayout(content: @Composable (ColumnScope) -> Unit) = ChatFeedPreviewContainer {
    Column { content(this) }
}
