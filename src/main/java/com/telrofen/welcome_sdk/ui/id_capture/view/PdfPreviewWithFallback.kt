/*
 * Shows the first page of a PDF picked by content Uri as an image. It falls back to a bundled
 * drawable while loading, when the Uri is null, or when rendering fails. The composable holds the
 * rendered bitmap and a fallback flag in remembered state and fills them from an effect keyed on
 * the Uri. The render helper opens the file, renderer and page in turn and closes all three
 * however it exits.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.telrofen.welcome_sdk.R
import timber.log.Timber

@Composable
fun PdfPreviewWithFallback(uri: Uri?, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    val fallback = remember { mutableStateOf(false) }

    // Reruns whenever the Uri changes; the flag is cleared first so a new Uri is not stuck on the
    // previous failure.
    LaunchedEffect(uri) {
        fallback.value = false
        try {
            bitmap.value = renderPdfPageToBitmap(context, uri)
            if (bitmap.value == null) fallback.value = true
        } catch (e: Exception) {
            e.printStackTrace()
            fallback.value = true
        }
    }

    if (fallback.value || bitmap.value == null) {
        Image(
            painter = painterResource(R.drawable.onboard_sdk_id_capture_pdf_upload),
            contentDescription = null,
            contentScale = ContentScale.FillHeight
        )
    } else {
        // The value is non-null here because the first branch takes the null case.
        Image(
            bitmap = bitmap.value!!.asImageBitmap(),
            contentDescription = "",
            modifier = modifier.background(Color.LightGray, RectangleShape),
            contentScale = ContentScale.Crop
        )
    }
    
}


@Composable
private fun PreviewPdfPreviewWithFallback() {
    PdfPreviewWithFallback(Uri.EMPTY, Modifier.fillMaxSize())
}


fun renderPdfPageToBitmap(
    context: Context,
    uri: Uri?,
    pageIndex: Int = 0
): Bitmap? {
    if (uri == null) return null

    var fileDescriptor: ParcelFileDescriptor? = null
    var renderer: PdfRenderer? = null
    var page: PdfRenderer.Page? = null
    try {
        fileDescriptor =
            context.contentResolver.openFileDescriptor(uri, "r") ?: return null
        renderer = PdfRenderer(fileDescriptor)
        // An out-of-range index, such as 1 for a one-page file, gives null.
        if (pageIndex >= renderer.pageCount) return null

        page = renderer.openPage(pageIndex)
        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)

        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

        return bitmap
    } catch (e: Exception) {
        Timber.e(e)
    } finally {
        page?.close()
        renderer?.close()
        fileDescriptor?.close()
    }


    // Reached only after an exception was logged.
    return null
}
