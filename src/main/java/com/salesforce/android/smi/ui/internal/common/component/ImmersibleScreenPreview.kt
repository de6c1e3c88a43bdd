/*
 * Previews ImmersibleScreen with the chat feed title, a no-op back action and the network state
 * hidden, showing gray placeholder text.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R

@Preview
@Composable
@SMIThemePreviews
internal fun ImmersibleScreenPreview() {
    ImmersibleScreen(
        title = R.string.smi_chat_feed_title,
        onNavigateBack = {},
        showNetworkState = false,
        content = { ImmersibleScreenPreviewText() }
    )
}
