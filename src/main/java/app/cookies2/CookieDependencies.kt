/*
 * Groups the cookie synchronizer and WebView plugin registry into one passable value.
 */
package app.cookies2

import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended

class CookieDependencies(
    val cookieUseCase: CookieSynchronizer,
    val pluginRegistry: WebViewPluginExtended,
)
