/*
 * Opens the system share chooser with an intent built by the factory; the URL is appended to the
 * text after a space, so "Hi" and "x" share as "Hi x".
 */
package com.cylanix.coremodules.webview.bridge

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

internal class ShareBridge(private val context: Context, private val intentFactory: IntentFactoryApi) {

    @JavascriptInterface
    fun nativeShare(title: String, text: String, url: String) {
        // The chooser has no title of its own and no launch options.
        context.startActivity(
            Intent.createChooser(
                intentFactory.creteShareIntent(
                    title = title,
                    text = "$text $url"
                ),
                null
            ),
            null
        )
    }
}
