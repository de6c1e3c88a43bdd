package com.cylanix.core.libs.accountsession.corewebview

import app.secure.ProductSessionStore
import com.cylanix.core.libs.accountsession.store.SessionEventEmitter
import com.cylanix.core.libs.accountsession.usecase.RefreshPermitUseCase
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewCallback
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import messaging.MessageHandler
import org.json.JSONObject

/**
 * Handles the "permits" capability's "refresh" call. It refreshes the permit and answers the
 * page's promise.
 */
internal class PermitRefreshCoreWebViewPlugin(
    internal val sessionDataSource: ProductSessionStore,
    internal val coreWebViewSessionCache: SessionEventEmitter,
    internal val refreshPermitUseCase: RefreshPermitUseCase,
    internal val coroutineScope: CoroutineScope,
    internal val coreIoC: CoreIoC,
) : WebViewPlugin {

    internal val permitPlugin = Capability(1, "permits", setOf("refresh"))

    override val id: String = "cylanix/account/permit/refresh"

    private val plugins = setOf(permitPlugin)

    override val bridgeHandlers: Set<Capability> get() = plugins

    /** The page's "permits" / "refresh" call, handled by [handleRefreshPermit]. */
    private val navigationInterceptor = com.cylanix.core.libs.accountsession.corewebview.MessageHandler(this, 2)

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
     * Wraps the error for the page. A body of {"a":1} with status 401 gives
     * {"responseError":{"statusCode":401,"body":{"a":1}}}.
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
