/*
 * Previews OutboundFooter in the Error status with a NetworkError.FileSizeLimitError attached,
 * built from sample arguments. This gives the footer a concrete network error to render, unlike
 * the plain error preview.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError

@Composable
@Preview
private fun OutboundFooterErrorSizePreview() {
    OutboundFooter(
        status = ConversationEntryStatus.Error,
        timestamp = System.currentTimeMillis(),
        networkError = NetworkError.FileSizeLimitError("test", 5),
    )
}
