/*
 * Bundles a WebView plugin registry, an IoC container and a factory function, and shares one
 * lazily built AccountTmxFactory across all instances.
 */
package selrelia

import com.cylanix.core.libs.accounttmx.AccountTmxFactory
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import coreioc.CoreIoC

class AccountSelreLia(
    val pluginRegistry: WebViewPluginExtended,
    val ioc: CoreIoC,
    val awTmxFactory: (Any?) -> Any?
) {

    companion object {
        /**
         * The factory is created on the first read of value and then reused; lazy's default mode
         * synchronizes that first creation.
         */
        val accountTmxLazy = lazy { AccountTmxFactory() }
    }
}
