package app.dispatch7

import android.content.Context
import android.view.View
import app.config3.AppDomain
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.WebViewMode
import webview.WebViewConfig

/**
 * Makes the content of a native modal: a CoreWebView that loads [source] (a path under the
 * product's web site, or a full URL) with the given auth mode, header and footer.
 */
class DispatchFunction {
    fun createWebView(
        source: String,
        authMode: WebViewMode,
        showHeader: Boolean,
        showFooter: Boolean,
        appDomain: AppDomain?,
    ): (Context) -> View = { context ->
        CoreWebView(context).apply {
            config = WebViewConfig(authMode = authMode, showHeader = showHeader, showFooter = showFooter, appDomain = appDomain)
            this.source = source
        }
    }
}
