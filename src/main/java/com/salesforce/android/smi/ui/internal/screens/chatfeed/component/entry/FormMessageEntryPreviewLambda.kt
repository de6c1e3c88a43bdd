package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable

/**
 * The embedded newlines make this user-sent message span three lines.
 */
@Composable
internal fun Lambda() = FormMessageEntry(
    entryId = "entryId",
    messageText = "Inbound Form Message \nInbound Form Message \nInbound Form Message",
    isFromUser = true,
)
