package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable

/**
 * The embedded newlines make this enabled form title span three lines.
 */
@Composable
internal fun Lambda() = FormMessageEntry(
    entryId = "entryId",
    title = "Inbound Form Message \nInbound Form Message \nInbound Form Message",
    isEnabled = true,
)
