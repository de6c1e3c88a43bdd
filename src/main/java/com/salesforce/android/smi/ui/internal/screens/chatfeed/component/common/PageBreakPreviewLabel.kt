package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * This is an extension on RowScope, so it can be called inside the PageBreak content lambda.
 */
@Composable
internal fun RowScope.PageBreakPreviewLabel() {
    Text("Test Text")
}
