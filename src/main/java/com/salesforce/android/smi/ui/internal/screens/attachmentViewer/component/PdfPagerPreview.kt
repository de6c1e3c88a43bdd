/*
 * Shows PdfPager in the Compose tooling preview, passing a File named "test" and no-op lambdas for
 * its two function arguments.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import java.io.File

@Preview
@Composable
private fun pdfPagerPreviewContent() {
    val file =
        File("test")
    PdfPager(Modifier, file, {}, {})
}
