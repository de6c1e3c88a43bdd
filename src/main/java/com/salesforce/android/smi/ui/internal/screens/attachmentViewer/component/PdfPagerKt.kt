/*
 * Shows a PDF file as a vertical pager on a black background, with one zoomable viewport per page.
 * PdfPager reads the page count, builds pager state from it and passes each page index to PdfPage,
 * which resolves the file and index into a page reference through the current context. Zoom
 * changes flow back up, where they toggle pager scrolling before being forwarded to the caller.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asPdfPageReference
import com.salesforce.android.smi.ui.internal.common.domain.extensions.pdfPageCount
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import java.io.File

@Composable
private fun PdfPage(
    file: File,
    pageIndex: Int,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    val context = LocalContext.current
    AttachmentViewport(
        modifier = Modifier.fillMaxSize(),
        attachment = context.asPdfPageReference(file, pageIndex),
        onZoomChanged = onZoomChanged,
        onClick = onClick,
        contentDescription = contentDescription
    )
}

@Composable
fun PdfPager(
    modifier: Modifier = Modifier,
    file: File,
    onZoomChanged: (Float) -> Unit = {},
    onClick: () -> Unit = {},
    contentDescription: String? = null,
) {
    // One flag is shared by all pages, so whichever page last reported a zoom decides whether
    // swiping is allowed.
    var enablePager by remember { mutableStateOf(true) }
    // A null count is treated as zero, and then nothing at all is drawn.
    val pageCount = file.pdfPageCount ?: 0
    if (pageCount > 0) {
        // Keyed on the count, so the pager gets a new provider only when the number of pages
        // changes.
        val pageCountProvider = remember(pageCount) { { pageCount } }
        val state = rememberPagerState(pageCount = pageCountProvider)
        VerticalPager(
            state = state,
            modifier = modifier.background(Color.Black, RectangleShape),
            userScrollEnabled = enablePager,
        ) { pageIndex ->
            PdfPage(
                file = file,
                pageIndex = pageIndex,
                // Paging is only allowed while the page is not zoomed in
                onZoomChanged = remember(onZoomChanged) {
                    { zoom ->
                        enablePager = zoom == 1f
                        onZoomChanged(zoom)
                    }
                },
                onClick = onClick,
                contentDescription = contentDescription?.run { "$contentDescription - $pageIndex" }
            )
        }
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PdfPagerPreview() {
    // The preview renders only the theme, with no pager inside it.
    SMITheme {
    }
}
