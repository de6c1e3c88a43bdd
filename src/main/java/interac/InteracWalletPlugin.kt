/*
 * Intercepts WebView URLs that match .*interac.ca.*, the same pattern the plugin gives as its
 * request filter. On a match it opens the URL through the launcher and logs an Interac payment
 * status in secondary mode. It also writes a unified log entry when a logger is available.
 */
package interac

import app.link.ExternalUrlLauncher

import clock.IsoUtcClock

import com.cylanix.core.libs.wallet.logging.LogMode
import com.cylanix.core.libs.wallet.logging.WalletLoggerImpl
import com.cylanix.core.libs.wallet.utils.LogEntry
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.core.libs.wallet.utils.WalletUtils
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.libs.loggerum.UnifiedLogger

class InteracWalletPlugin(
    private val presenter: ExternalUrlLauncher,
    private val logger: WalletLoggerImpl,
    private val loggerUmProvider: () -> UnifiedLogger?,
) : WebViewPlugin {

    private companion object {
        private val loggerUmLazy = lazy(IsoUtcClock(24))

        internal fun handleInteracUrl(plugin: InteracWalletPlugin, webView: CoreWebViewApi, url: String) {
            // Regex.matches needs the whole URL to match, so the surrounding .* let interac.ca
            // appear anywhere in the URL.
            if (listOf(".*interac.ca.*").any { Regex(it).matches(url) }) {
                plugin.presenter.openUrl(url)
                plugin.logger.logPaymentStatus(PaymentProvider.INTERAC, LogMode.secondary)
                // The provider is called on every match. A null result skips only this log entry.
                plugin.loggerUmProvider()?.also {
                    WalletUtils.logEntry(it, loggerUmLazy.value as LogEntry, null)
                }
            }
        }
    }

    override val name: String? = null
    override val id: String = "cylanix/wallet/interac"
    override val dependencies: List<Any> = emptyList()
    override fun getInterceptor(): (CoreWebViewApi, String) -> Unit = { webView, url ->
        handleInteracUrl(this, webView, url)
    }

    override fun getRequestFilters(): List<String> = listOf(".*interac.ca.*")
}
