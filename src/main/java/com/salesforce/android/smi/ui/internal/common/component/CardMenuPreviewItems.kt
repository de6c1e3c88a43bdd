/*
 * Supplies placeholder CardMenuItem entries with empty click handlers for menu previews.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Two items of the same text.
 */
@Composable
internal fun ColumnScope.CardMenuPreviewItems() {
    // These calls compile only inside a ColumnScope, such as the body CardMenuPreview passes to
    // CardMenu.
    CardMenuItem(
        onClick = {},
        text = "test"
    )
    CardMenuItem(
        onClick = {},
        text = "test"
    )
}
