/*
 * Copies the current auth session into webview cookies, either continuously by collecting the auth
 * provider's session flow or once on demand by awaiting a session for a given mode. Both paths end
 * in setSessionCookies, so every update writes the same three cookies together. Only one
 * collection runs per instance, because observeSession cancels the previous job before starting
 * another.
 */
package com.cylanix.coremodules.webview.auth

import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.WebViewMode
import app.config5.ConfigResolver
import app.cookies2.CookieSynchronizer
import webview.CoreWebViewConfigStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AuthUseCase(
    private val cookieUseCase: CookieSynchronizer,
    internal val configProvider: ConfigResolver,
    internal val configStore: CoreWebViewConfigStore
) {
    private var sessionJob: Job? = null

    fun observeSession(scope: CoroutineScope) {
        sessionJob?.cancel()
        // The app domain is read once, when observation starts; if there is no provider or no
        // flow, sessionJob becomes null and nothing is collected.
        sessionJob = CoreWebView.authProvider?.let { authProvider ->
            return@let authProvider.sessionFlow(configProvider.buildConfig()?.appDomain)
                ?.onEach {
                    setSessionCookies(sessionToken = it?.sessionToken, it?.sessionId)
                }?.launchIn(scope)
        }
    }

    suspend fun setAccountSessionCookies(mode: WebViewMode) {
        CoreWebView.authProvider?.let { authProvider ->
            val domain = configProvider.buildConfig()?.appDomain
            // Suspends until the provider's deferred completes; a failure in it is rethrown here
            // to the caller.
            val session = authProvider.getSessionAsync(mode, domain).await()
            setSessionCookies(sessionToken = session?.sessionToken, sessionId = session?.sessionId)
        }
    }

    private fun setSessionCookies(sessionToken: String?, sessionId: String?) {
        // A null token or ID is written as an empty string, and the login token is emptied on
        // every update.
        val cookies = buildMap {
            put(COOKIE_SESSION_ID, sessionId.orEmpty())
            put(COOKIE_AUTH_TOKEN, sessionToken.orEmpty())
            put(COOKIE_LOGIN_TOKEN, "")
        }
        cookieUseCase.setCookies(cookies)
    }

    companion object {
        private const val COOKIE_SESSION_ID = "Session-ID"
        private const val COOKIE_AUTH_TOKEN = "X-Auth-Token"
        private const val COOKIE_LOGIN_TOKEN = "X-Login-Token"
    }
}
