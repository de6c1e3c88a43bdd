/*
 * Previews a remote MessageBubble holding one "Hello World" line. It is the remote counterpart of
 * the local bubble preview and also uses a date-based entry id.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.util.Date

@Composable
@Preview
private fun RemoteMessageBubbleHelloPreview() {
    MessageBubble(
        isLocal = false,
        entryId = Date().toString(),
    ) {
        HelloWorldLabel()
    }
}
