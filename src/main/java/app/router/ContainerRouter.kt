package app.router

import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.WebViewPlugin

/**
 * The web-view plugin that applies [routeConfig]: its URL patterns become the web view's request
 * filters, and a URL the web view does not load is handed to [RouteConfig.onUnmatchedUrl].
 */
class ContainerRouter(private val routeConfig: RouteConfig) : WebViewPlugin {
    override val id: String = "ContainerRouter"

    override fun getRequestFilters(): List<String> = routeConfig.allowedUrls

    override fun getInterceptor(): (CoreWebViewApi, String) -> Unit = { _, url ->
        routeConfig.onUnmatchedUrl(url)
    }
}
