/*
 * Renders one page of a PDF into a Drawable, for a page given as a content uri and page number.
 * The public renderPdfPage opens a read-only descriptor, wraps it in a PdfRenderer, opens the
 * page, and passes it to the private overload. That overload sizes a bitmap with toScaledSize,
 * draws the page into it, closes the page, and checks the bitmap size. The outer finally then
 * closes the renderer. Failures at any step are logged or swallowed and end as null rather than an
 * exception.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageReference
import app.geometry.SizePair
import coil3.size.Dimension
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// wraps this uri and a page number in a PdfPageReference
internal fun Uri.asPdfPageReference(pageNumber: Int): PdfPageReference =
    PdfPageReference(
        uri = this,
        pageNumber = pageNumber,
    )

/**
 * When PdfRenderer rejects the descriptor, the descriptor is closed here, because on success the
 * renderer takes ownership of it and on failure nothing else would. A null descriptor or any
 * thrown exception gives null.
 */
private fun Context.openPdfRenderer(uri: Uri): PdfRenderer? =
    try {
        val fileDescriptor = contentResolver.openFileDescriptor(uri, "r")
        if (fileDescriptor != null) {
            try {
                PdfRenderer(fileDescriptor)
            } catch (e: Exception) {
                fileDescriptor.close()
                null
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }

/**
 * Returns null when the uri cannot be opened as a PDF or the page cannot be opened. The finally
 * closes the renderer on every path, after the inner render has already closed the page.
 */
suspend fun Context.renderPdfPage(
    pdfPageReference: PdfPageReference,
    requestedSize: SizePair,
): Drawable? =
    withContext(Dispatchers.Default) {
        val renderer = this@renderPdfPage.openPdfRenderer(pdfPageReference.uri) ?: return@withContext null
        try {
            val page = renderer.safeOpenPage(pdfPageReference.pageNumber) ?: return@withContext null

            this@renderPdfPage.renderPdfPage(page, requestedSize)
        } finally {
            renderer.safeClose()
        }
    }

private fun PdfRenderer.safeClose() {
    try {
        close()
    } catch (exception: Exception) {
        logger.log(Level.WARNING, "Failed to close PdfRenderer: ${exception.message}")
    }
}

// turns a file into a PdfPageReference through its content uri
fun Context.asPdfPageReference(
    file: File,
    pageNumber: Int,
): PdfPageReference? =
    getContentUri(file)?.let {
        PdfPageReference(
            uri = it,
            pageNumber = pageNumber,
        )
    }

/**
 * Same rule as the uri variant, but opens a file path directly: the descriptor is closed only when
 * PdfRenderer construction fails.
 */
private fun File.openPdfRenderer(): PdfRenderer? =
    try {
        val fileDescriptor = ParcelFileDescriptor.open(this, ParcelFileDescriptor.MODE_READ_ONLY)
        try {
            PdfRenderer(fileDescriptor)
        } catch (exception: Exception) {
            fileDescriptor.close()
            null
        }
    } catch (exception: Exception) {
        null
    }

/**
 * The page is drawn with no clip and no transform, so it fills the whole bitmap. For example,
 * 1000x1500 pixels at 4 bytes each is 6,000,000 bytes, which is 6.0 MB and passes the default
 * limit of 30.
 */
private suspend fun Context.renderPdfPage(
    page: PdfRenderer.Page,
    requestedSize: SizePair,
    // upper limit in MB for the generated bitmap
    maxFileSize: Int = 30,
): Drawable? =
    withContext(Dispatchers.Default) {
        try {
            this@renderPdfPage.toScaledSize(requestedSize, page).run {
                Bitmap.createBitmap(
                    (width as? Dimension.Pixels)?.px ?: 0,
                    (height as? Dimension.Pixels)?.px ?: 0,
                    bitmapConfig,
                )
            }.apply {
                runBlocking {
                    page.render(
                        this@apply,
                        null,
                        null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY,
                    )
                }
                logger.log(Level.INFO, "Closed page: ${page.index}")
                page.safeClose()
                // Divides by a decimal megabyte, so the result is a Double that is compared
                // against the Int limit.
                val fileSize = allocationByteCount / MB_TO_BYTES
                logger.log(Level.INFO, "Bitmap fileSize: $fileSize MB")
                logger.log(Level.INFO, "Bitmap resolution: ${this.width}x${this.height}")
                if (fileSize > maxFileSize) {
                    // Throwing sends control to the catch below, which logs the message and
                    // returns null instead of the drawable.
                    throw Exception("Generated bitmap too large: $fileSize MB")
                }
            }.let {
                BitmapDrawable(resources, it)
            }
        } catch (exception: Exception) {
            logger.log(Level.WARNING, exception.message)
            // The page is closed here as well, because a failure can happen before the close
            // inside apply runs.
            page.safeClose()
            null
        }
    }

private fun PdfRenderer.Page.safeClose() {
    try {
        close()
    } catch (exception: Exception) {
        logger.log(Level.WARNING, "Failed to close Page: ${exception.message}")
    }
}

/**
 * Opens the file only long enough to read pageCount, then closes the renderer. It is null when the
 * file cannot be opened as a PDF.
 */
val File.pdfPageCount: Int?
    get() =
        openPdfRenderer()?.run {
            pageCount.also {
                safeClose()
            }
        }

/**
 * Any exception from openPage, such as an out-of-range index, is logged and turned into null.
 */
private fun PdfRenderer.safeOpenPage(pageNumber: Int): PdfRenderer.Page? {
    try {
        logger.log(Level.INFO, "Opened page: $pageNumber")
        return openPage(pageNumber)
    } catch (exception: Exception) {
        logger.log(Level.WARNING, "Failed to open page: ${exception.message}")
        return null
    }
}

// determines the size to draw the page at, scaling it so the page keeps its aspect ratio;
// without a requested size the screen height is used
fun Context.toScaledSize(
    requestedSize: SizePair,
    page: PdfRenderer.Page,
): SizePair {
    val width = requestedSize.width
    val height = requestedSize.height
    return when {
        height is Dimension.Pixels && width is Dimension.Pixels -> {
            // The smaller ratio makes the whole page fit inside the box. For a 500x500 request and
            // a 1000x2000 page, scale = min(0.5, 0.25) = 0.25, which gives 250x500.
            val scale =
                min(
                    width.px.toFloat() / page.width,
                    height.px.toFloat() / page.height,
                )
            SizePair(
                Dimension((page.width * scale).toInt()),
                Dimension((page.height * scale).toInt()),
            )
        }
        // Only the height is fixed, so the width follows from the page's aspect ratio.
        height is Dimension.Pixels -> {
            val scale = height.px.toFloat() / page.height
            SizePair(Dimension((page.width * scale).toInt()), Dimension(height.px))
        }
        width is Dimension.Pixels -> {
            val scale = width.px.toFloat() / page.width
            SizePair(Dimension(width.px), Dimension((page.height * scale).toInt()))
        }
        else -> {
            // With no pixel dimension at all, the page is fitted to the full display height.
            val heightPixels = resources.displayMetrics.heightPixels
            val scale = heightPixels.toFloat() / page.height
            SizePair(Dimension((page.width * scale).toInt()), Dimension(heightPixels))
        }
    }
}

/**
 * Four bytes per pixel, which drives the megabyte estimate above.
 */
private val bitmapConfig = Bitmap.Config.ARGB_8888
private val logger = Logger.getLogger("PdfRendererExt")
private val MB_TO_BYTES = 10.0.pow(6)
