/*
 * Previews OutboundFooter in the Read status with no networkError. The timestamp is taken from the
 * current clock each time the preview renders.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

@Composable
@Preview
private fun OutboundFooterReadPreview() {
    OutboundFooter(
        status = ConversationEntryStatus.Read,
        timestamp = System.currentTimeMillis(),
        networkError = null,
    )
}
