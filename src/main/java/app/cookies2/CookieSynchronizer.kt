/*
 * Writes a map of cookies into the WebView cookie store under a domain derived from the resolved
 * app config. setCookies resolves the config, computes the domain once with buildDomain, then
 * stores each entry in turn; when no config resolves, nothing is written.
 */
package app.cookies2

import app.config3.AppConfig2
import app.config3.CustomEnvironment
import app.config3.NewVenturesDomain
import app.config5.ConfigResolver
import com.cylanix.coremodules.webview.domainHost
import com.cylanix.coremodules.webview.environmentHost
import com.cylanix.coremodules.webview.usesSharedHost

class CookieSynchronizer(
    private val coreConfigProvider: ConfigResolver,
    private val cookieStore: CookieStore,
    private val dateProvider: DateProvider,
) {

    fun setCookies(cookies: Map<String, String>) {
        val config = coreConfigProvider.buildConfig() ?: run {
            return
        }

        val domain = buildDomain(config)

        cookies.forEach { cookie ->
            val maxAge = if (cookie.value.isBlank()) {
                // A blank value expires the cookie
                "; Max-Age=-1"
            } else {
                ""
            }
            // A blank value gets Max-Age=-1 so the store drops it; for example "token" to ""
            // becomes "token=; Max-Age=-1".
            val cookieString = "${cookie.key}=${cookie.value}$maxAge"
            cookieStore.setCookie(domain, cookieString)
        }
    }

    companion object {

        @Suppress("SpreadOperator")
        fun buildDomain(config: AppConfig2): String {
            // Shared-host domains are built from the environment host alone, with ".cpe" prefixed
            // unless the environment is custom; other domains go through domainHost.
            return if (config.appDomain is NewVenturesDomain && usesSharedHost(config.appDomain)) {
                buildString {
                    if (config.environment !is CustomEnvironment) {
                        append('.').append("cpe")
                    }
                    append('.').append(environmentHost(config.environment))
                }
            } else {
                "." + domainHost(config.appDomain, config.environment, config.environment !is CustomEnvironment)
            }
        }
    }
}
