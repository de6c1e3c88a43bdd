package com.cylanix.coremodules.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebView
import com.cylanix.coremodules.webview.bridge.BridgeInterface
import com.cylanix.coremodules.webview.bridge.BridgeUseCase
import com.cylanix.coremodules.webview.urlblocking.UrlBlockingUseCase
import app.webview.config.WebViewSetup
import links.DefaultUrlAllowListUseCase
import app.webview.links.ExternalUrlOpener
import app.webview.links.UrlAllowListUseCase
import urls.isWebUrl

/**
 * The default handler for all WebView client events in the core module.
 *
 * This class is responsible for processing URL loading requests, managing navigation history,
 * and handling page lifecycle events. It enforces URL-based security rules by consulting
 * use cases like [UrlBlockingUseCase] and [UrlAllowListUseCase].
 *
 * It updates the [CoreWebViewModel] by setting its properties and invoking the appropriate
 * callbacks from its `coreWebViewConfig`.
 */
class DefaultWebViewClientHandler(

    val viewModel: CoreWebViewModel,

    val urlBlockingUseCase: UrlBlockingUseCase,

    val urlAllowListUseCase: UrlAllowListUseCase,

    val bridgeUseCase: BridgeInterface,

    val injectedJavascriptUseCase: WebViewSetup,

    val externalBrowserUseCase: ExternalUrlOpener,

    val context: Context
) : WebViewListener {

    /**
     * Every write goes through ObservableProperty, which fires the page-finished callbacks.
     */
    private var onPageFinishedUnique: String? by ObservableProperty(this)
    var currentUrl: String? = null
    var lastError: WebResourceError? = null

    /**
     * Checks a URL against the block list, the deep link handling and the allow list.
     * Blocked and deep-linked URLs are consumed; a URL outside the allow list is
     * opened externally.
     *
     * @param url The non-null URL string requested for loading.
     * @return `true` to cancel the WebView's default navigation, `false` to allow it.
     */
    fun handleUrl(url: String): Boolean {
        // The checks run in order: block list, then deep links, then allow list; a URL consumed
        // earlier is never matched against the allow list.
        val blocking = urlBlockingUseCase
        val blockingConfig = blocking.coreWebViewConfigStore
        val blockedUrls = blockingConfig.config?.urlBlockList ?: emptyList()
        val plugins = blocking.pluginRegistry.getPlugins()
        // Blocked patterns are the config's list plus every plugin's list.
        val allBlockedUrls = blockedUrls + plugins.mapNotNull { it.getRequestFilters() }.flatten()
        val handled = if (blocking.regexHelper.matchesAny(url, allBlockedUrls)) {
            blockingConfig.config?.onUrlBlocked?.invoke(url)
            // The config callback always fires, but a plugin is told only when its own patterns
            // match.
            plugins.filter { blocking.regexHelper.matchesAny(url, it.getRequestFilters() ?: emptyList()) }
                .mapNotNull { it.getInterceptor() }
                .forEach { callback -> callback(blocking.webView, url) }
            true
        } else {
            handleDeepLink(blocking.appContext, url)
        }

        if (handled) {
            return true
        }

        val allowList = urlAllowListUseCase as DefaultUrlAllowListUseCase
        // If a config or plugin lookup fails, it counts as an empty list, and the default allowed
        // URLs still apply.
        val allowedUrls = runCatching { allowList.configHolder.config?.allowedUrls }.getOrNull() ?: emptyList()
        val pluginAllowedUrls = allowList.pluginRegistry.getPlugins()
            .map { plugin -> runCatching { plugin.allowedUrls }.getOrNull() ?: emptyList() }
            .flatten()
        // A URL outside every allow list is opened externally, and the WebView does not load it.
        if (!allowList.regexHelper.matchesAny(url, allowedUrls + pluginAllowedUrls + DefaultUrlAllowListUseCase.defaultAllowedUrls)) {
            externalBrowserUseCase.openExternal(context, url)
            return true
        }
        return false
    }

    /**
     * Any exception while handling returns false, so the URL moves on to the allow-list check.
     */
    private fun handleDeepLink(context: Context, url: String): Boolean {
        val handled = urlBlockingUseCase.phoneLinkHandler(context, url)
        if (handled) {
            return handled
        }
        val uriOf: (String) -> Uri = { Uri.parse(it) }
        return runCatching {
            // A web URL counts as consumed only when it is a store link that left the web view.
            if (isWebUrl(url, uriOf)) {
                urlBlockingUseCase.playLinkHandler(context, url)
            } else if (url.startsWith("intent://", ignoreCase = true)) {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                // A store link is kept only when the intent data's host is play.google.com, and a
                // fallback only when it is a web URL.
                var storeUri = intent.data?.takeIf { it.host.equals("play.google.com", ignoreCase = true) }
                val fallbackUri = intent.getStringExtra("browser_fallback_url")
                    ?.takeIf { isWebUrl(it, uriOf) }
                    ?.let { uriOf(it) }
                var target = fallbackUri
                if (storeUri != null) {
                    // the store link takes over the referrer of the fallback link
                    val referrer = fallbackUri?.getQueryParameter("referrer")
                    if (referrer != null && storeUri.getQueryParameter("referrer") == null) {
                        // For example, a fallback with referrer=abc and a store link with no
                        // referrer gives the store link &referrer=abc.
                        storeUri = storeUri.buildUpon().appendQueryParameter("referrer", referrer).build()
                    }
                    target = storeUri
                }
                if (target != null) {
                    externalBrowserUseCase.openExternal(context, target.toString())
                }
                // An intent URL is always consumed, even when there is no target to open.
                true
            } else {
                false
            }
        }.getOrDefault(false)
    }

    internal fun onPageFinished(url: String?) {
        onPageFinishedUnique = url
    }

    internal fun onPageStarted(url: String?) {
        // a new URL starts loading: remember it and reset the error and finished state
        if (url != null && url != currentUrl) {
            currentUrl = url
            (bridgeUseCase as BridgeUseCase).webView.setSource(url)
            with(viewModel.pluginCallbacks) {
                pluginRegistry.getPlugins()
                    .mapNotNull { plugin -> runCatching { plugin.onPageStartedLoading }.getOrNull() }
                    .forEach { callback ->
                        callback(coreWebView, "pageStartedLoading", url)
                    }
            }
            lastError = null
            onPageFinished(null)
        }
    }

    internal fun onHistoryUpdated(webView: WebView?) {
        if (webView != null) {
            val canGoBack = webView.canGoBack()
            val canGoForward = webView.canGoForward()
            // The view model mirrors the WebView's back and forward state after each history
            // change.
            viewModel.isCanGoBack.value = canGoBack
            viewModel.isCanGoForward.value = canGoForward
        }
    }

    internal fun onWebViewError(errorCode: Int, description: String?) {
        viewModel.coreWebViewConfig?.onLoadError?.invoke(errorCode, description)
    }
}
