package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import v0.H0_2

/**
 * This is an extension on H0_2, so it can be called inside the PageBreak content lambda.
 */
@Composable
internal fun H0_2.PageBreakPreviewLabel() {
    Text("Test Text")
}
