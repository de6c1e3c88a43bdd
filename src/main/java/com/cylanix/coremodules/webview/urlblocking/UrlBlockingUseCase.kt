/*
 * Groups the config store, regex helper, plugin registry, web view and context with two link
 * handlers. Only the handlers hold behaviour, and each is created once per instance.
 */
package com.cylanix.coremodules.webview.urlblocking

import android.content.Context
import android.net.Uri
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
     * The && short-circuits, so any other host gives false without calling the opener. A URL with
     * no host also gives false, because a null host never equals the string. Host matching ignores
     * case, so "PLAY.GOOGLE.COM" still qualifies.
     */
    val playLinkHandler =
        { context: Context, url: String ->
            // Only Play Store links leave the web view here, for the store app (or the browser).
            Uri.parse(url).host.equals("play.google.com", ignoreCase = true) &&
                externalBrowserUseCase.openInStoreOrFallback(context, url)
        }

    val phoneLinkHandler = PhoneLinkHandler(::openPhoneLink)
}
