package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The leading slot takes a composable, not a plain string.
 */
@Composable
internal fun DateBreakEntryPreviewLambda() = DateBreakEntry(
    timestamp = System.currentTimeMillis(),
    leadingContent = { Text("Hello world") },
)
