package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import app.geometry.SizePair
import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DataSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.request.Options
import com.salesforce.android.smi.ui.internal.common.domain.extensions.renderPdfPage

/** Draws one page of a PDF at the requested size. */
internal class PdfPageFetcher(
    private val data: PdfPageReference,
    private val options: Options,
) : Fetcher {
    override suspend fun fetch(): FetchResult? =
        options.context.renderPdfPage(data, SizePair(options.size.width, options.size.height))?.let {
            ImageFetchResult(image = it.asImage(), isSampled = false, dataSource = DataSource.DISK)
        }

    object Factory : Fetcher.Factory<PdfPageReference> {
        override fun create(data: PdfPageReference, options: Options, imageLoader: ImageLoader): Fetcher =
            PdfPageFetcher(data, options)
    }
}
