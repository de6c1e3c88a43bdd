package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.E_2

/**
 * The text slot takes a composable, not a plain string.
 */
@Composable
internal fun DateBreakEntryPreviewLambda() = DateBreakEntry(
    icon = E_2.e(),
    text = { Text("Hello world") },
)
