package com.cylanix.core.libs.accountsession.corewebview

import app.auth.RefreshableSession
import app.auth.Token
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import com.cylanix.core.libs.accountcommon.usecase.DeleteSessionReasons
import com.cylanix.core.libs.accountsession.usecase.ApiError
import com.cylanix.core.libs.accountsession.usecase.Failure
import com.cylanix.core.libs.accountsession.usecase.Permit
import com.cylanix.core.libs.accountsession.usecase.RefreshPermitError
import com.cylanix.core.libs.accountsession.usecase.RefreshPermitSuccess
import com.cylanix.core.libs.accountsession.usecase.RefreshedPermit
import com.cylanix.core.libs.accountsession.usecase.Success
import com.cylanix.coremodules.webview.CoreWebViewApi
import app.config3.ConfigProvider
import com.cylanix.core.libs.accountcommon.toProductKey
import org.json.JSONObject

/**
 * Refreshes the permit of the page's session: the answer for the page, a [RefreshPermitSuccess] or a
 * [RefreshPermitError.ClientFailure] with its error.
 */
internal suspend fun PermitRefreshCoreWebViewPlugin.handleRefreshPermit(
    webView: CoreWebViewApi,
    fullRefresh: Boolean,
): Any {
    val product = coreIoC.resolve(ConfigProvider::class.java)?.getCurrentConfig()?.appDomain?.toProductKey()
    // Without a product neither the cache lookup nor the refresh can run, so the caller gets a -1
    // error.
    if (product == null) {
        return RefreshPermitError.ClientFailure(
            ApiError(
                JSONObject().apply {
                    put("message", "Product is not configured in CoreConfig")
                },
                -1,
            ),
        )
    }

    // Try to get session from cache first, then fallback to webview cookies
    var currentSession = sessionDataSource.loadSessionTokens(product)

    // Only use WebView cookies as fallback when session cache is empty
    if (currentSession == null) {
        // All three cookies must be non-blank; a partial set leaves currentSession null and ends
        // in the error below.
        webView.cookies.let { cookies ->
            val sessionId = cookies["Session-ID"]
            val authToken = cookies["X-Auth-Token"]
            val loginToken = cookies["X-Login-Token"]

            // Create a RefreshableSession if we have the required data
            if (!sessionId.isNullOrBlank() && !authToken.isNullOrBlank() && !loginToken.isNullOrBlank()) {
                currentSession = RefreshableSession(
                    sessionId = sessionId,
                    authToken = Token(authToken),
                    loginToken = Token(loginToken),
                )
            }
        }
    }

    // If we still don't have a session, return an error
    if (currentSession == null) {
        return RefreshPermitError.ClientFailure(
            ApiError(
                JSONObject().apply {
                    put("message", "Could not determine which session to use")
                },
                -1,
            ),
        )
    }

    // Suspends until the refresh finishes, so no response is sent to the WebView before then.
    val response = refreshPermitUseCase.refresh(currentSession, fullRefresh, product).await()

    if (response is Failure) {
        val responseData = response.responseData
        // If the session has expired we immediately delete it
        if (responseData != null && responseData.code == 401) {
            AccountUmObservability.log(
                useCase = AccountUseCases.deleteSession,
                context = mapOf(
                    "reason" to DeleteSessionReasons.ACCOUNT_401.reason,
                ),
            )
            coreWebViewSessionCache.emitSession(session = null)
        }
        // If the refresh permit fails, we return an error to the WebView
        return RefreshPermitError.ClientFailure(ApiError(response.errorBody, response.statusCode))
    }

    // Any response that is neither Failure nor Success throws ClassCastException here.
    val success = response as Success
    val data = success.session
    // If the refresh permit is successful, we update the cookies in the WebView
    webView.config?.let { config ->
        val updatedCookies = config.cookies.toMutableMap().apply {
            put("Session-ID", data.sessionId)
            put("X-Auth-Token", data.authToken.jwt)
            put("X-Login-Token", data.loginToken.jwt)
        }
        config.cookies = updatedCookies
        webView.config = config
    }

    // Update session cache with refreshed session
    coreWebViewSessionCache.emitSession(data)
    // Answer with refreshed session data
    return RefreshPermitSuccess(
        RefreshedPermit(
            message = JSONObject().apply {
                // The promise resolves with the same three values written to the cookies, as a JSON
                // string.
                put("sessionId", data.sessionId)
                put("authToken", data.authToken.jwt)
                put("loginToken", data.loginToken.jwt)
            }.toString(),
            isPanicLogout = success.isPanicLogout,
            permit = Permit(success.profileLabel),
        ),
    )
}
