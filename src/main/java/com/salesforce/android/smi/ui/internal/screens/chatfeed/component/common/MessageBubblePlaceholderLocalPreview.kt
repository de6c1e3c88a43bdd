/*
 * Previews the placeholder bubble on the local side. The two positional arguments after isLocal
 * pass the dp256 and dp48 size tokens.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
@Preview
private fun MessageBubblePlaceholderLocalPreview() {
    MessageBubblePlaceholder(
        isLocal = true,
        SMIDimens.Size.dp256,
        SMIDimens.Size.dp48,
    )
}
