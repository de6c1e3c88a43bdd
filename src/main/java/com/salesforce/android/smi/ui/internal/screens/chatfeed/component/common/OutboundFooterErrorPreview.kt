/*
 * Previews OutboundFooter in the Error status with networkError set to null, so the error state
 * has no cause attached. The timestamp is read when the preview renders.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

@Composable
@Preview
private fun OutboundFooterErrorPreview() {
    OutboundFooter(
        status = ConversationEntryStatus.Error,
        timestamp = System.currentTimeMillis(),
        networkError = null,
    )
}
