/*
 * Previews a local MessageBubble with ErrorIconBox as leading content next to the ten-line
 * SpacedHelloWorldText body.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.util.Date

@Composable
@Preview
private fun LocalMessageBubbleIconPreview() {
    // Date().toString() builds a new entry id string each time the preview composes.
    MessageBubble(
        isLocal = true,
        entryId = Date().toString(),
        leadingContent = { ErrorIconBox() },
    ) { SpacedHelloWorldText() }
}
