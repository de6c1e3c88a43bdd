/*
 * Previews OutboundFooter in the Sending status with no networkError. The timestamp is taken from
 * the current clock each time the preview renders.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

@Composable
@Preview
private fun OutboundFooterSendingPreview() {
    OutboundFooter(
        status = ConversationEntryStatus.Sending,
        timestamp = System.currentTimeMillis(),
        networkError = null,
    )
}
