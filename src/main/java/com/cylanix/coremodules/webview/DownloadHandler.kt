package com.cylanix.coremodules.webview

import android.webkit.DownloadListener
import app.link.UrlOpener

/**
 * A download that the page starts opens outside the app, which can save the file.
 */
class DownloadHandler(private val urlOpener: UrlOpener) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        if (url != null) {
            urlOpener.openUrl(url)
        }
    }
}
