package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun InboundFooterIconPreview() {
    // Same inputs as the plain inbound footer preview, but with showInternalMessage set to true.
    InboundFooter(name = "John Doe", timestamp = System.currentTimeMillis(), showInternalMessage = true)
}
