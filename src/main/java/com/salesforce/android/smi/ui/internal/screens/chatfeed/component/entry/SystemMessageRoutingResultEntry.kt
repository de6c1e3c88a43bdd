/*
 * Renders a routing-result conversation entry either as centered system text or as a
 * separator-style row, depending on the failure type and on whether a secondary line exists.
 * SystemMessageRoutingResultEntry makes that choice and hands off to SystemMessageTextEntry or to
 * the private TransferRequestedEntry. The two previews pull sample entries from PreviewTestData
 * and read the failure type from the entry's payload.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.SMIStringResource
import com.salesforce.android.smi.ui.internal.common.domain.extensions.text
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun SystemMessageRoutingResultEntry(resource: SMIStringResource?, failureType: RoutingFailureType) {
    // Without a string resource the entry draws nothing at all.
    if (resource == null) {
        return
    }
    when (failureType) {
        // Submission, routing and cancellation failures show only the primary text, even when the
        // resource also carries a secondary line.
        RoutingFailureType.SubmissionError,
        RoutingFailureType.RoutingError,
        RoutingFailureType.Cancelled -> {
            SystemMessageTextEntry(resource.primaryText)
        }
        RoutingFailureType.None,
        RoutingFailureType.Unknown,
        -> {
            // For None and Unknown, a missing secondary line means a plain transfer notice drawn
            // inside a page break, while a present secondary line shows both lines as stacked
            // system text.
            if (resource.secondaryText == null) {
                TransferRequestedEntry(resource.primaryText)
            } else {
                SystemMessageTextEntry(resource.primaryText, secondaryText = resource.secondaryText)
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun SystemMessageRoutingResultEntryPreview() {
    PreviewTestData.routingResultEntry.let { conversationEntry ->
        val failureType = (conversationEntry.payload as EntryPayload.RoutingResultPayload).failureType
        SMITheme {
            SystemMessageRoutingResultEntry(conversationEntry.text!!, failureType)
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun SystemMessageRoutingResultTransferEntryPreview() {
    PreviewTestData.routingResultTransferEntry.let { conversationEntry ->
        val failureType = (conversationEntry.payload as EntryPayload.RoutingResultPayload).failureType
        SMITheme {
            SystemMessageRoutingResultEntry(conversationEntry.text!!, failureType)
        }
    }
}

@Composable
private fun TransferRequestedEntry(text: String) {
    // The separator colour is forced to full opacity, so only its hue comes from the branding.
    PageBreak {
        Text(
            text = text,
            color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1f),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
