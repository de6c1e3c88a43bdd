/*
 * Builds the coil ImageLoader that SingletonHolder hands out, with a PDF mapper and PDF page
 * fetcher registered, and exposes it as Context.imageLoader so composables can get it from any
 * context.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader

import android.content.Context

import coil3.ImageLoader

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfMapper
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageFetcher

internal object ImageLoaderSingleton : SingletonHolder<ImageLoader, Context>({ context ->
    ImageLoader.Builder(context)
        .components {
            // PDF links are mapped to page references and rendered by the page fetcher
            add(PdfMapper)
            add(PdfPageFetcher.Factory)
        }
        .build()
})

internal val Context.imageLoader: ImageLoader
    get() = ImageLoaderSingleton.getInstance(this)
