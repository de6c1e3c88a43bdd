package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * For links inside the markdown we should start intent which links it.
 * This client manages this logic.
 */
internal class MarkdownLinkWebViewClient(
    private val context: Context,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // A null request turns into the string "null", which fails the prefix check.
        val url = request?.url.toString()
        // Returning true stops the WebView from loading https links itself.
        if (url.startsWith("https://")) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            )
            return true
        }

        // Any other URL is loaded inside the WebView.
        return false
    }
}
