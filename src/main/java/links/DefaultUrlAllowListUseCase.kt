package links

import app.webview.links.UrlAllowListUseCase
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import com.cylanix.coremodules.webview.utils.RegexHelper
import webview.CoreWebViewConfigStore

/**
 * The allow list of a CoreWebView: the patterns of its config and of its plugins, and
 * [defaultAllowedUrls].
 */
class DefaultUrlAllowListUseCase(
    val configHolder: CoreWebViewConfigStore,
    val pluginRegistry: WebViewPluginExtended,
    val regexHelper: RegexHelper,
) : UrlAllowListUseCase {

    companion object {
        /** Patterns allowed in every web view besides the config's and the plugins'. */
        val defaultAllowedUrls: List<String> = emptyList()
    }
}
