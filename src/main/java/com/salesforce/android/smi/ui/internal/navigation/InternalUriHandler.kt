/*
 * Routes link opens from Compose to the platform's default handler or to a custom-tab callback,
 * depending on UrlDisplayMode. Each uri is parsed first. ExternalBrowser always uses the default
 * handler with the parsed form. InlineBrowser passes a URL to openCustomTab when the parsed uri
 * converts to one, and otherwise uses the default handler. Exceptions from either path are logged
 * and swallowed, so a failed open is silent to the caller.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.ui.platform.UriHandler
import com.salesforce.android.smi.common.internal.util.URLUtils
import com.salesforce.android.smi.ui.UrlDisplayMode
import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Uri handler that opens links according to the configured [UrlDisplayMode].
 */
internal class InternalUriHandler(
    private val urlDisplayMode: UrlDisplayMode,
    private val defaultUriHandler: UriHandler,
    private val openCustomTab: (url: URL) -> Unit
) : UriHandler {

    private val logger = Logger.getLogger(TAG)

    override fun openUri(uri: String) {
        val toUri = with(URLUtils) { uri.toUriOrNull }
        try {
            // An unparseable uri is passed on unchanged.
            if (toUri == null) {
                // Invalid uri, delegating to the default handler
                defaultUriHandler(uri)
                return
            }

            logger.log(Level.INFO, "Opening link [${urlDisplayMode.name}]: $uri")

            when (urlDisplayMode) {
                UrlDisplayMode.ExternalBrowser -> defaultUriHandler(toUri.toString())

                UrlDisplayMode.InlineBrowser -> {
                    val url = with(URLUtils) { toUri.toUrlOrNull }
                    if (url != null) {
                        logger.log(Level.INFO, "Opening link using inline browser")
                        openCustomTab(url)
                    } else {
                        // A uri that parses but has no URL form still opens through the default
                        // handler.
                        defaultUriHandler(toUri.toString())
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the default handler or from openCustomTab ends here instead of
            // reaching the caller.
            logger.log(Level.WARNING, "Failed to open link: ${e.message}")
        }
    }

    /**
     * Shares its name with the field; this wrapper adds logging before delegating to the field's
     * openUri.
     */
    private fun defaultUriHandler(uri: String) {
        logger.log(Level.INFO, "Opening link using default handler")
        defaultUriHandler.openUri(uri)
    }

    companion object {
        private const val TAG = "InternalUriHandler"
    }
}
