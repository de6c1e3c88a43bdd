/*
 * Serves the page's "permits"/"refresh" bridge call. refreshPermit runs handleRefreshPermit on
 * coroutineScope and then settles the page's promise. Each result kind listed in the when gets a
 * reply: a JSON error for a client failure, the success message, or an empty payload. A successful
 * refresh flagged isPanicLogout also calls requestResign on the SessionManager before the reply is
 * sent.
 */
package com.cylanix.core.libs.accountsession.corewebview

import account.model.SessionAction
import app.secure.ProductSessionStore
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.core.libs.accountsession.store.SessionEventEmitter
import com.cylanix.core.libs.accountsession.usecase.RefreshPermitError
import com.cylanix.core.libs.accountsession.usecase.RefreshPermitSuccess
import com.cylanix.core.libs.accountsession.usecase.RefreshPermitUseCase
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewCallback
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import ioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.MessageHandler
import org.json.JSONObject

internal class PermitRefreshCoreWebViewPlugin(
    internal val sessionDataSource: ProductSessionStore,
    internal val coreWebViewSessionCache: SessionEventEmitter,
    internal val refreshPermitUseCase: RefreshPermitUseCase,
    internal val coroutineScope: CoroutineScope,
    internal val coreIoC: CoreIoC,
) : WebViewPlugin {

    /**
     * Declares the "permits" namespace with its one method, "refresh"; plugins wraps it as this
     * plugin's only bridge handler.
     */
    internal val permitPlugin = Capability(1, "permits", setOf("refresh"))

    override val id: String = "cylanix/account/permit/refresh"

    private val plugins = setOf(permitPlugin)

    override val bridgeHandlers: Set<Capability> get() = plugins

    /** The page's "permits" / "refresh" call: MessageHandler kind 2 checks it and hands it to [refreshPermit]. */
    private val navigationInterceptor = com.cylanix.core.libs.accountsession.corewebview.MessageHandler(this, 2)

    /**
     * The page's checked request: refreshes the permit ([handleRefreshPermit]) and replies to the
     * page under the caller's request ([requestId], the page's promise).
     */
    internal fun refreshPermit(api: CoreWebViewApi, requestId: CompletableDeferred<String>?, fullRefresh: Boolean) {
        // refreshPermit itself returns at once, and the promise is settled later from this
        // coroutine.
        coroutineScope.launch {
            val refreshResult = handleRefreshPermit(api, fullRefresh)

            // Each listed branch posts to requestId exactly once, so the page's promise never
            // waits forever for these result kinds.
            when (refreshResult) {
                is RefreshPermitError.ClientFailure -> {
                    // Respond with the request ID user provided to us.
                    api.postMessage(
                        requestId,
                        refreshResult.apiError?.let { buildErrorResponse(it.data, it.code) },
                    )
                }
                is RefreshPermitSuccess -> {
                    // The resign action carries the permit's product profile label when it has
                    // one, and OpenedRemoteWebView otherwise. If no SessionManager is registered,
                    // the resign step is skipped without error.
                    if (refreshResult.data.isPanicLogout) {
                        val action = refreshResult.data.permit.authSessionKeyProductProfileLabel?.let {
                            SessionAction.Unknown(it)
                        } ?: SessionAction.OpenedRemoteWebView
                        coreIoC.resolve(SessionManager::class.java)?.requestResign(action)
                    }
                    // Respond with the request ID user provided to us.
                    api.postMessage(requestId, refreshResult.data.message)
                }
                is RefreshPermitError.NoSession, is RefreshPermitError.ServerFailure, is RefreshPermitError.Unknown -> {
                    // Respond with the request ID user provided to us.
                    api.postMessage(requestId)
                }
            }
        }
    }

    /** Settles the page's promise [requestId]; a null payload answers it with an empty one. */
    private fun CoreWebViewApi.postMessage(requestId: CompletableDeferred<String>?, payload: String? = null) {
        // With a null requestId no reply is sent. Completing a deferred that is already settled
        // does nothing, so only the first reply counts.
        requestId?.complete(payload.orEmpty())
    }

    /**
     * The message handler returned here is what routes checked refresh calls into refreshPermit.
     */
    override fun getResponseMapper(): MessageHandler = navigationInterceptor

    override val callbacks: List<WebViewCallback>? = null

    override val cookies: Map<String, String>? = null

    override fun getRequestFilters(): List<String>? = null

    override val name: String? = null

    override val scriptFunction: ((api: CoreWebViewApi?, js: String?) -> Unit)? = null

    override val tags: Set<String>? = null

    override fun getInterceptor(): ((CoreWebViewApi, String) -> Unit)? = null

    override val dependencies: List<String> = listOf()

    /**
     * Example: body {"a":1} with statusCode 400 gives
     * {"responseError":{"statusCode":400,"body":{"a":1}}}. It is only used for a client failure
     * that carries an apiError; when apiError is null, the payload is null and the page gets an
     * empty string.
     */
    internal fun buildErrorResponse(body: JSONObject, statusCode: Int): String {
        return JSONObject().apply {
            put(
                "responseError",
                JSONObject().apply {
                    put("statusCode", statusCode)
                    put("body", body)
                },
            )
        }.toString()
    }
}
