package com.cylanix.coremodules.webview.urlblocking

import android.content.Context
import app.webview.links.ExternalUrlOpener
import webview.CoreWebViewConfigStore
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import com.cylanix.coremodules.webview.utils.RegexHelper
import phone.PhoneLinkHandler
import phone.openPhoneLink

class UrlBlockingUseCase(
    val coreWebViewConfigStore: CoreWebViewConfigStore,
    val regexHelper: RegexHelper,
    val pluginRegistry: WebViewPluginExtended,
    val webView: CoreWebViewApi,
    val appContext: Context,
    externalBrowserUseCase: ExternalUrlOpener,
) {
    /**
     * The opener is a constructor parameter rather than a property, so this lambda is the only
     * reference the use case keeps.
     */
    private val playLinkHandler =
        { context: Context, url: String ->
            externalBrowserUseCase.invoke(context, url)
        }

    /**
     * Phone links go through openPhoneLink, not the external URL opener.
     */
    private val phoneLinkHandler = PhoneLinkHandler(::openPhoneLink)
}
