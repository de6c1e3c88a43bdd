/*
 * Previews a remote MessageBubble with ErrorIconBox as leading content beside the tall, ten-line
 * SpacedHelloWorldText body.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.util.Date

@Composable
@Preview
private fun RemoteMessageBubbleIconPreview() {
    MessageBubble(
        isLocal = false,
        entryId = Date().toString(),
        leadingContent = { ErrorIconBox() },
    ) {
        SpacedHelloWorldText()
    }
}
