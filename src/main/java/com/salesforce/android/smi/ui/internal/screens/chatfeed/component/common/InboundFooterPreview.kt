/*
 * Previews InboundFooter with a sample sender label and a timestamp read from the clock, so the
 * time shown changes each time the preview renders.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun InboundFooterPreview() {
    InboundFooter(label = "John Doe", timestamp = System.currentTimeMillis())
}
