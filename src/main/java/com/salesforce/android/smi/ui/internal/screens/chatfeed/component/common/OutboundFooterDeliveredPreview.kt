package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

@Composable
@Preview
private fun OutboundFooterDeliveredPreview() {
    // Delivered status; entryError stays null, so only the status differs from the sibling
    // previews.
    OutboundFooter(
        status = ConversationEntryStatus.Delivered,
        timestamp = System.currentTimeMillis(),
        entryError = null,
    )
}
