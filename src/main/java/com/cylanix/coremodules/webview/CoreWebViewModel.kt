/*
 * Resolves a web view's source URL and applies its cookies before handing the URL to the web view.
 * Relative sources are rebuilt against a scheme, host, optional path prefix and query that come
 * from the app config's domain and environment, while absolute and protocol-relative sources pass
 * through unchanged. Callers set coreWebViewConfig and sourceUrl, then call
 * processSourceAndConfig, which stores the config and launches a job in the view model scope. That
 * job sets plugin, config and session cookies, then publishes the URL and visibility through state
 * flows that the view observes alongside loading, progress, error, navigation and bridge state.
 */
package com.cylanix.coremodules.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.AppConfig2
import app.config3.CasinoDomain
import app.config3.CustomEnvironment
import app.config3.DevStackEnvironment
import app.config3.Environment
import app.config3.LiveEnvironment
import app.config3.NewVenturesDomain
import app.config3.ProductionEnvironment
import app.config3.QaEnvironment
import app.config3.SportsbookDomain
import app.config3.StagingEnvironment
import app.cookies2.CookieDependencies
import app.cookies2.CookieStore
import app.cookies2.CookieSynchronizer
import com.cylanix.coremodules.webview.bridge.BridgeMessageHandler
import com.cylanix.coremodules.webview.auth.AuthUseCase
import com.cylanix.coremodules.webview.bridge.BridgeInterface
import com.cylanix.coremodules.webview.plugins.PluginWebViewBinding
import useragent.UserAgentConfig
import iwaproperties.IwaPropertiesUseCase
import java.net.URLDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import webview.CoreWebViewConfigStore
import webview.WebViewConfig

class CoreWebViewModel(
    private val urlParser: UrlParser,
    private val cookieCombiner: CookieDependencies,
    internal val authUseCase: AuthUseCase,
    private val userAgentUseCase: UserAgentConfig,
    private val iwaPropertiesUseCase: IwaPropertiesUseCase,
    private val coreWebViewConfigStore: CoreWebViewConfigStore,
    internal val pluginCallbacks: PluginWebViewBinding,
    private val cookiesUseCase: CookieSynchronizer,
    internal val bridgeUseCase: BridgeInterface
) : ViewModel() {
    // Pre processing
    var sourceUrl: String? = null
    var coreWebViewConfig: WebViewConfig? = null
    /**
     * Holds the latest processing job; each call to processSourceAndConfig cancels the one before
     * it.
     */
    private var processJob: Job? = null

    /**
     * The config is stored even when sourceUrl is null, but nothing is launched unless both are
     * set.
     */
    fun processSourceAndConfig() {
        coreWebViewConfig?.let {
            coreWebViewConfigStore.coreWebViewConfig = it
            sourceUrl?.let { sourceUrl ->
                if (sourceUrl.indexOf("://") <= 0 && sourceUrl.indexOf("//") != 0) {
                    val appConfig = urlParser.coreConfigUrlProvider.coreConfig.get()
                    val components = appConfig?.let { buildComponents(it) }
                    // With no app config, components is null and configUrl falls back to an empty
                    // string, which is still published.
                    val configUrl = components?.let { components ->
                        val path = components.pathPrefix
                        // A leading slash is added when missing, so "promos" becomes "/promos".
                        val subPath = if (sourceUrl.startsWith("/")) sourceUrl else "/$sourceUrl"

                        StringBuilder().run {
                            append("${components.scheme}://${components.host}")
                            if (!path.isNullOrEmpty()) append("/$path")
                            append(subPath.substringBefore("#"))
                            // The first parameter opens the query with "?" only if the source had
                            // none before its fragment; otherwise every parameter is joined with
                            // "&".
                            components.queryParams.onEachIndexed { index, param ->
                                if (!subPath.substringBefore("#").contains("?") && index == 0) append("?")
                                else append("&")
                                append("${param.key}=${param.value}")
                            }
                            if (subPath.contains("#")) append("#" + subPath.substringAfter("#"))
                            toString()
                        }
                    } ?: run {""}

                    processJob?.cancel()
                    processJob = viewModelScope.launch {
                        processSourceAndConfigJob(config = it, sourceUrl = configUrl)
                    }
                } else {
                    processJob?.cancel()
                    processJob = viewModelScope.launch {
                        processSourceAndConfigJob(config = it, sourceUrl = sourceUrl)
                    }
                }
            }
        }
    }

    // Derives scheme, host, optional path prefix and query parameters for the configured environment.
    private fun buildComponents(appConfig: AppConfig2) : CoreConfigUrlComponents {
        val appDomain = appConfig.appDomain
        val environment = appConfig.environment
        val isCustom = environment is CustomEnvironment

        val scheme = getScheme(environment)

        val host = when {
            // Branch order matters here. A custom environment must not reach the "cpe." branch,
            // even when usesSharedHost holds for its domain.
            !isCustom && usesSharedHost(appDomain) -> {
                "cpe.${environmentHost(environment)}"
            }
            environment is CustomEnvironment -> customHost(environment)
            else -> {
                // This branch is reached only when usesSharedHost is false for a non-custom
                // environment, so this flag is true here.
                val isDomainInNewsVentures = !usesSharedHost(appDomain)
                val urlBasedOnEnvironment = domainHost(appDomain, environment, isDomainInNewsVentures)
                when (appDomain) {
                    is SportsbookDomain -> regionHost(urlBasedOnEnvironment, appDomain.region)

                    is CasinoDomain -> regionHost(urlBasedOnEnvironment, appDomain.region)

                    is NewVenturesDomain -> {
                        // The products "picks" and "lottoshop" get the "account." prefix and
                        // ignore the region; any other product is placed by region, as sportsbook
                        // and casino domains are.
                        when (appDomain.product) {
                            "picks", "lottoshop" -> "account." + urlBasedOnEnvironment
                            else -> regionHost(urlBasedOnEnvironment, appDomain.region)
                        }
                    }

                    else -> "account." + urlBasedOnEnvironment
                }
            }
        }

        val pathPrefix = if (environment is CustomEnvironment) {
            val (_, subUrl) = parseCustomUrl(environment.web)
            if (subUrl.isNullOrEmpty()) null else subUrl
        } else {
            null
        }

        // renderMode is always present, so the built query is never empty. The aw-app entries are
        // added only for a NewVenturesDomain that passes usesSharedHost, and a null region is left out.
        val queryParams = buildMap {
            put("renderMode", "Webview")
            if (appDomain is NewVenturesDomain && usesSharedHost(appDomain)) {
                put("aw-app-id", appDomain.product)

                appDomain.region?.let { put("aw-app-region", it) }
            }
        }
        return CoreConfigUrlComponents(scheme, host, pathPrefix, queryParams)
    }

    /**
     * A custom environment takes the scheme of its web URL; when that URL has no "://" the scheme
     * is null and an empty string is returned, so the built URL starts with "://".
     */
    private fun getScheme(environment: Environment): String {
        return when (environment) {
            is LiveEnvironment, is StagingEnvironment, is ProductionEnvironment, is QaEnvironment -> "https"
            is DevStackEnvironment -> "http"
            is CustomEnvironment -> {
                val (scheme, _) = parseCustomUrl(environment.web)
                scheme
            }
        } ?: ""
    }

    /**
     * Returns the scheme and the path after the host, without its leading slash or query; a string
     * with no "://" gives null for both.
     */
    private fun parseCustomUrl(urlString: String): Pair<String?, String?> {
        val queryParams = mutableMapOf<String, String?>()

        // Splitting with limit 2 keeps any later "://" inside the remainder.
        val parts = urlString.split("://", limit = 2)
        if (parts.size < 2) return null to null

        val scheme = parts[0]
        val remaining = parts[1]

        val pathAndQuery = remaining.split("?")
        // Limit 2 keeps the whole path in one piece after the host; a host with nothing after it
        // gives a null path.
        val pathAndHost = pathAndQuery[0].split("/", limit = 2)
        val path = if (pathAndHost.size > 1) pathAndHost[1] else null

        if (pathAndQuery.size > 1) {
            val queryString = pathAndQuery[1]
            val params = queryString
                .split("&")
                .mapNotNull { param ->
                    val kv = param.split("=", limit = 2)
                    when (kv.size) {
                        1 -> kv[0] to null
                        2 -> kv[0] to kv[1]
                        else -> null
                    }
                }
            for ((key, value) in params) {
                queryParams[key] = value?.let { URLDecoder.decode(it, "utf-8") }
            }
        }

        return scheme to path
    }

    //Observers
    private val sourceUrlMutable = MutableStateFlow<String?>(null)
    val sourceUrlFlow = sourceUrlMutable.asStateFlow()

    private val errorMutable = MutableStateFlow<String?>(null)
    val errorFlow = errorMutable.asStateFlow()

    private val loadingMutable = MutableStateFlow(true)
    val loadingFlow = loadingMutable.asStateFlow()

    private val progressMutable = MutableStateFlow(8)
    val progressFlow = progressMutable.asStateFlow()

    /**
     * Stays false until processSourceAndConfigJob has published a source.
     */
    private val visibleMutable = MutableStateFlow(false)
    val visibleFlow = visibleMutable.asStateFlow()

    private val navigatingMutable = MutableStateFlow(false)
    val navigatingFlow = navigatingMutable.asStateFlow()

    /** The session token and id that the web view's cookies carry. */
    private val tokensMutable = MutableStateFlow<Pair<String?, String?>>(null to null)
    val tokensFlow = tokensMutable.asStateFlow()

    private val bridgeMessageHandlersMutable = MutableStateFlow<Set<BridgeMessageHandler>>(emptySet())
    val bridgeMessageHandlersFlow = bridgeMessageHandlersMutable.asStateFlow()

    /**
     * Unlike the other flows, these two are exposed as mutable, so callers set them directly.
     */
    val isCanGoBack = MutableStateFlow(false)
    val isCanGoForward = MutableStateFlow(false)

    /**
     * Sets the cookies of the registry's plugins and the config's (the config's win), and the session cookies of
     * its auth mode, keeps them in step with the session, then hands the source to the web view.
     */
    private suspend fun processSourceAndConfigJob(config: WebViewConfig, sourceUrl: String) {
        // Plugins with null cookies are skipped and null values become empty strings; when two
        // plugins share a cookie name the later one wins, and config.cookies on the right of the
        // plus replaces both.
        val pluginCookies = cookieCombiner.pluginRegistry.getPlugins().mapNotNull { it.cookies }
            .flatMap { it.entries }.associate { it.key to it.value.orEmpty() }
        cookiesUseCase.setCookies(pluginCookies + config.cookies)
        authUseCase.setAccountSessionCookies(config.authMode)
        // Session observation is given the view model's scope rather than this job's.
        authUseCase.observeSession(viewModelScope)
        // The URL and visibility are published only after all cookie steps above have run.
        sourceUrlMutable.value = sourceUrl
        visibleMutable.value = true
    }

    /** A new config starts without the JavaScript interfaces of the previous one. */
    fun clearBridge() {
        bridgeMessageHandlersMutable.value = emptySet()
    }

    /** The cookies of the current source's domain; null before a source is set. */
    fun getCookies(): Map<String, String>? = sourceUrl?.let { getCookies(it) }

    /**
     * Reads from a new CookieStore on each call; the overload without arguments passes the whole
     * source URL as the domain.
     */
    fun getCookies(domain: String): Map<String, String> = CookieStore().getCookies(domain)
}
