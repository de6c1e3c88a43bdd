package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * The second item sets isEnabled to true; the first leaves the default.
 */
@Composable
internal fun ColumnScope.CardMenuPreviewItems() {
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
