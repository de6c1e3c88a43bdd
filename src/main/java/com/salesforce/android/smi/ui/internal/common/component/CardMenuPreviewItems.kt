package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import v0.B_2

/**
 * The second item sets isEnabled to true; the first leaves the default.
 */
@Composable
internal fun B_2.CardMenuPreviewItems() {
    CardMenuItem(
        onClick = {},
        title = "test"
    )
    CardMenuItem(
        onClick = {},
        title = "test",
        isEnabled = true
    )
}
