/*
 * Previews CitationFooter with the shared sample citation content from PreviewTestData and an
 * onSelection handler that does nothing when an item is chosen.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData

@Composable
@Preview
private fun CitationFooterPreview() {
    CitationFooter(
        citationContent = PreviewTestData.citationContent,
        onSelection = {},
    )
}
