/*
 * Previews a local MessageBubble that holds one "Hello World" line. Its entry id is built from the
 * current date string.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.util.Date

@Composable
@Preview
private fun LocalMessageBubblePreview() {
    MessageBubble(
        isLocal = true,
        entryId = Date().toString(),
    ) {
        HelloWorldText()
    }
}
