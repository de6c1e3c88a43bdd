/*
 * Previews the placeholder bubble on the remote side. It uses the same dp256 and dp48 size tokens
 * as the local preview, so only isLocal differs.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
@Preview
private fun MessageBubblePlaceholderRemotePreview() {
    MessageBubblePlaceholder(
        isLocal = false,
        SMIDimens.Size.dp256,
        SMIDimens.Size.dp48,
    )
}
