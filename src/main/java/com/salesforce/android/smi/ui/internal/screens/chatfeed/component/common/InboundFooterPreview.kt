package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.E_2
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun InboundFooterPreview() {
    // Passes only a label and timestamp, so showIcon keeps its default value.
    InboundFooter(label = "John Doe", timestamp = E_2.e())
}
