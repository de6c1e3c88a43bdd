package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.E_2
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun InboundFooterIconPreview() {
    // Same inputs as the plain inbound footer preview, but with showIcon set to true.
    InboundFooter(label = "John Doe", timestamp = E_2.e(), showIcon = true)
}
