/*
 * Holds a fixed list of URL regular expressions, shared through a companion object.
 */
package app.webview.links

import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import com.cylanix.coremodules.webview.utils.RegexHelper
import webview.CoreWebViewConfigStore

class AllowedHostsPolicy(
    private val coreWebViewConfigStore: CoreWebViewConfigStore,
    private val regexHelper: RegexHelper,
    private val pluginRegistry: WebViewPluginExtended,
) : UrlAllowListUseCase {

    companion object {
        val allowedUrlPatterns = listOf(
            "^https://([^/?#\\\\]*)\\.sportsbook\\.example(?:/.*)?$",
            "^https://([^/?#\\\\]*)\\.sportsbook-ca\\.example(?:/.*)?$",
            "^https://([^/?#\\\\]*)\\.staging\\.example(?:/.*)?$",
            "^https://([^/?#\\\\]*)\\.preview\\.example(?:/.*)?$",
            "^https://([^/?#\\\\]*)\\.internal\\.example(?:/.*)?$",
            "^https://([^/?#\\\\]*)\\.partnersite\\.example(?:/.*)?$",
            "^file:///(.*)"
        )
    }

}
