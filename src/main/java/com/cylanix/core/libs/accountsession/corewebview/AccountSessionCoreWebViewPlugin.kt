/*
 * Intercepts web-view navigation to account login and join pages, plus one further host, and makes
 * sure a session exists before the page goes on. The host web view reads getRequestFilters and
 * passes each matching URL to the interceptor. handleSessionRequest then launches on
 * coroutineScope, and createSessionForBlocklist picks one of three outcomes: load the URL as-is,
 * authenticate through the SessionManager resolved from coreIoC, or dismiss modals.
 * createSessionForInternalNavigation does the same for a page that is already loaded, blanking it
 * and then reloading it. The enabled flag, set through isPresenting, drops the login and join
 * patterns from the filter list.
 */
package com.cylanix.core.libs.accountsession.corewebview

import com.cylanix.core.libs.accountcommon.toProductKey
import account.model.SessionAction
import android.net.Uri
import app.config3.ConfigProvider
import app.constants2.IntegrationComponents
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.core.libs.accountsession.requestcache.SessionRequestCache
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.WebViewModeOption
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewCallback
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import messaging.MessageHandler
import velbevo.IVelbeVo

class AccountSessionCoreWebViewPlugin internal constructor(
    internal val coroutineScope: CoroutineScope,
    internal val coreIoC: CoreIoC,
    internal val externalURLHandler: IntegrationComponents,
    internal val remoteSessionCache: SessionRequestCache,
) : WebViewPlugin {

    // Extracts the http(s) target URL carried by a blocked login/join URL.
    private val queryParameterGetter: (String) -> String? = { url ->
        Uri.parse(url).getQueryParameter("redirectUrl")
            ?.takeIf { isWebUrl(it) }
    }

    private fun isWebUrl(value: String): Boolean {
        val scheme = Uri.parse(value.trim()).scheme?.lowercase()
        return scheme == "http" || scheme == "https"
    }
    /**
     * Read every time requestFilters is built, so a change to isPresenting takes effect on the
     * next getRequestFilters call.
     */
    private var enabled = true

    /** True while the session's own modal is up: its login and join pages are not intercepted. */
    internal var isPresenting: Boolean
        get() = !enabled
        set(value) { enabled = !value }

    /**
     * Adapts the interceptor signature to handleSessionRequest, which returns at once and does its
     * work in a coroutine.
     */
    private val sessionHandler: (CoreWebViewApi, String) -> Unit = { api, url -> handleSessionRequest(api, url) }

    /**
     * Rebuilt on every read: three patterns while enabled, only the last one otherwise, because
     * filterNotNull drops the nulls. The JvmName keeps this getter from clashing on the JVM with
     * the getRequestFilters() override.
     */
    @get:JvmName("requestFilterList")
    private val requestFilters: List<String>
        get() = listOf(
            if (enabled) LOGIN_URL_PATTERN else null,
            if (enabled) SIGNUP_URL_PATTERN else null,
            "((https|http):\\/\\/|^)(.+\\.)?1800gambler\\.net(\\/.*|\\?.*)?",
        ).filterNotNull().toList()

    override fun getRequestFilters(): List<String>? = requestFilters

    override fun getInterceptor(): ((CoreWebViewApi, String) -> Unit)? = sessionHandler

    override val bridgeHandlers: Set<Capability>? get() = null

    override fun getResponseMapper(): MessageHandler = navigationInterceptor

    override val cookies: Map<String, String>? = null

    override val name: String? = null

    override val scriptFunction: ((api: CoreWebViewApi?, js: String?) -> Unit)? = null

    override val id: String = "cylanix/account-session/session"

    // A list of tags that should be monitored in the event of internal navigation.
    override val tags: Set<String> = setOf("internal-navigation")

    override val callbacks: List<WebViewCallback>? = null

    override val dependencies: List<String> = listOf()

    /** The page's internal-navigation messages, handled by [handleAccountSessionMessage]. */
    private val navigationInterceptor = com.cylanix.core.libs.accountsession.corewebview.MessageHandler(this, 0)

    /**
     * The action is SessionAction.Unknown carrying the product key of the current config's app
     * domain, or OpenedRemoteWebView when no config or domain is available.
     */
    private fun handleSessionRequest(api: CoreWebViewApi, url: String) {
        coroutineScope.launch {
            val action = getAppConfigId()?.let { SessionAction.Unknown(it) } ?: SessionAction.OpenedRemoteWebView
            createSessionForBlocklist(api, url, action)
        }
    }

    internal suspend fun createSessionForBlocklist(api: CoreWebViewApi, url: String, action: SessionAction) {
        val tertiaryMode = WebViewModeOption.Tertiary

        // runCatching turns a parse failure into null, which is then treated the same as a missing
        // or non-http(s) redirect.
        val safeUrl = runCatching { queryParameterGetter(url) }.getOrNull()

        // A current domain that carries a usable redirect still goes through authenticate, so the
        // redirect is only followed after a session is confirmed.
        if (isSessionCurrent(api) && safeUrl.isNullOrBlank()) {
            api.source = url
        } else if (authenticate(action)) {
            if (api.config?.authMode != tertiaryMode) {
                api.config = api.config?.copy()
            }
            if (!safeUrl.isNullOrBlank()) api.source = safeUrl
        } else if (api.config?.authMode == tertiaryMode) {
            // A failed authentication outside Tertiary mode leaves the page untouched.
            coreIoC.resolve(IVelbeVo::class.java)?.dismissAllModals()
        }
    }

    internal suspend fun createSessionForInternalNavigation(api: CoreWebViewApi, action: SessionAction) {
        val tertiaryMode = WebViewModeOption.Tertiary
        // A current domain, or a web view with no domain, is left exactly as it is.
        if (isSessionCurrent(api)) return

        // Blank the page while authenticating, then reload the original source.
        val source = api.source
        api.source = "about:blank"
        if (authenticate(action)) {
            if (api.config?.authMode != tertiaryMode) {
                api.config = api.config?.copy()
            }
        } else {
            if (api.config?.authMode == tertiaryMode) {
                coreIoC.resolve(IVelbeVo::class.java)?.dismissAllModals()
                // Returns before the source is restored, so the page stays on about:blank while
                // the modals close.
                return
            }
        }
        // On success, or on failure outside Tertiary mode, the saved source is loaded again after
        // a 100 ms pause.
        delay(100)
        api.source = source
    }

    /**
     * Null when ConfigProvider is not registered, has no current config, or that config has no
     * appDomain.
     */
    internal fun getAppConfigId(): String? = coreIoC.resolve(ConfigProvider::class.java)
        ?.getCurrentConfig()
        ?.appDomain
        ?.toProductKey()

    /**
     * Throws IllegalArgumentException when no SessionManager is registered. Returns true only when
     * getSessionAsync, given the action as a hint, yields a non-null session.
     */
    private suspend fun authenticate(action: SessionAction): Boolean {
        val sessionManager = requireNotNull(coreIoC.resolve(SessionManager::class.java)) {
            "Please make sure to register SessionManager on CoreIoC"
        }
        return sessionManager.getSessionAsync(hint = action).await() != null
    }

    /**
     * A web view without an appDomain counts as current. If ConfigProvider is missing, any
     * non-null domain is compared against null and is therefore not current.
     */
    private fun isSessionCurrent(api: CoreWebViewApi): Boolean {
        val domain = api.config?.appDomain
        return domain == coreIoC.resolve(ConfigProvider::class.java)
            ?.getCurrentConfig()
            ?.appDomain || domain == null
    }

    /**
     * Both patterns match only http(s) URLs on an "account." subdomain of one of the listed hosts,
     * followed by /login or /join respectively.
     */
    companion object {
        private const val LOGIN_URL_PATTERN =
            "(https|http):\\/\\/account\\.(.*\\.)*(sportsbook(\\.example|\\.ca\\.example)|devsite\\.example|sandbox\\.example|casinoone\\.example|casinotwo\\.example)/login.*"
        private const val SIGNUP_URL_PATTERN =
            "(https|http):\\/\\/account\\.(.*\\.)*(sportsbook(\\.example|\\.ca\\.example)|devsite\\.example|sandbox\\.example|casinoone\\.example|casinotwo\\.example)/join.*"
    }
}
