/*
 * Registers URL patterns as the filters for this WebView plugin and passes matching requests to a
 * BlocklistUrlHandler. The handler reads the list, the intent and URI factories and the two
 * constructor dependencies back through this object.
 */
package com.cylanix.libs.prirovo.plugins

import android.content.Intent
import android.net.Uri
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.cylanix.libs.prirovo.PriroVoVelbeVo
import ioc.CoreIoC

class BlocklistPlugin(
    val priroVoVelbeVo: PriroVoVelbeVo,
    val coreIoC: CoreIoC
) : WebViewPlugin {
    override val id = "cylanix/account-hub/blocklist"
    /**
     * Each call builds a new ACTION_SENDTO intent, so one launch never reuses the previous
     * intent's data or flags.
     */
    val sendIntentFactory: () -> Intent = { Intent(Intent.ACTION_SENDTO) }
    val uriParser: (String) -> Uri = { Uri.parse(it) }

    // Blocklisted url strings will use RegExp matching
    val blocklist = listOf<String>(
        "https://sportsbook.example\\/vipprogram\\/terms",
        "mailto:.+",
    )

    /**
     * The same list decides which requests are intercepted and what the handler checks them
     * against, so one edit changes both.
     */
    override fun getRequestFilters(): List<String> = blocklist

    /**
     * Declared after blocklist, so the list is already set when the handler is built.
     */
    private val urlHandler = BlocklistUrlHandler(this)
    override fun getInterceptor(): (webView: CoreWebViewApi, request: String) -> Unit =
        urlHandler
}
