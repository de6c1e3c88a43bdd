/*
 * Previews ImmersibleScreen with the chat feed title, a no-op close action and gray placeholder
 * content.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R

@Preview
@Composable
@SMIThemePreviews
internal fun ImmersibleScreenNetworkStatePreview() {
    // The content lambda gets the ImmersibleScreenScope as it, which is the receiver the text
    // helper needs.
    ImmersibleScreen(
        title = R.string.smi_chat_feed_title,
        onClose = {},
        content = { it.ImmersibleScreenNetworkStatePreviewText() }
    )
}
