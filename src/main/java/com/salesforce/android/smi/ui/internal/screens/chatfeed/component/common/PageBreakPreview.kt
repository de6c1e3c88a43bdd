/*
 * Previews PageBreak with PageBreakPreviewLabel as content, so sample text is placed inside the
 * break's row scope.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PageBreakPreview() {
    PageBreak {
        PageBreakPreviewLabel()
    }
}
