/*
 * Previews CardMenu with CardMenuPreviewItems placed in its content lambda as the menu's entries.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
@SMIThemePreviews
internal fun CardMenuPreview() {
    CardMenu {
        CardMenuPreviewItems()
    }
}
