package jurisdiction

import app.config3.AppConfig2
import app.config3.CasinoDomain
import app.config3.ConfigProvider
import app.config3.DfsDomain
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import com.cylanix.coremodules.webview.plugins.WebViewPlugin

/**
 * The cookie plugin of CookiePlugins that tells the page the jurisdiction the app is set to: the region of the
 * current app config's product domain, as cookie `fd-app-jurisdiction` (none before a config is set or for a
 * domain without a region).
 */
class JurisdictionCookiePlugin(private val configProvider: ConfigProvider) : WebViewPlugin {
    override val id: String = "cylanix/container/jurisdiction-cookie"

    override val cookies: Map<String, String?>?
        get() = configProvider.getCurrentConfig()?.let(::regionOf)?.let { mapOf("fd-app-jurisdiction" to it) }

    private fun regionOf(config: AppConfig2): String? = when (val domain = config.appDomain) {
        is SportsbookDomain -> domain.region
        is CasinoDomain -> domain.region
        is NewVenturesDomain -> domain.region
        is DfsDomain -> domain.region
        is RacingDomain -> domain.region
        is SkilledGamesDomain -> domain.region
    }
}
