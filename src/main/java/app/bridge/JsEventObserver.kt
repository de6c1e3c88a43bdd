package app.bridge

import com.cylanix.coremodules.webview.CoreWebViewApi

/**
 * Delivers native events to the page shown in a web view, for as long as the caller keeps
 * observing.
 */
interface JsEventObserver {
    suspend fun observe(coreWebView: CoreWebViewApi)
}
