package com.cylanix.core.libs.wallet

import android.net.Uri
import app.callbacks2.ResourceStringProvider
import com.cylanix.core.libs.wallet.logging.WalletLogger
import com.cylanix.core.libs.wallet.presenter.WalletPresenter
import com.cylanix.core.libs.wallet.usecase.GetBalanceUseCase
import com.cylanix.core.libs.wallet.usecase.GetFreeBetsUseCase
import com.cylanix.core.libs.wallet.utils.toUriString
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import app.config3.AppDomain
import app.config3.ICoreConfig
import coreioc.CoreIoC
import deeplink.RouteRegistry
import interac.InteracWalletPlugin
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.deeplink.DeepLinkRouter
import walletapi.WalletContract

/**
 * This is the entrypoint for Wallet.
 */
public class Wallet(
    private val coreIoC: CoreIoC,
    private val walletPresenter: WalletPresenter,
    internal val getBalanceUseCase: GetBalanceUseCase,
    internal val getFreeBetsUseCase: GetFreeBetsUseCase,
    private val coroutineScope: CoroutineScope,
    private val ioCoroutineScope: CoroutineScope,
    private val coreWebViewPluginRegistry: PluginRegistry,
    private val interacPlugin: InteracWalletPlugin,
    private val logger: WalletLogger,
    private val resources: ResourceStringProvider,
    private val loggerUmProvider: () -> Any?,
    private val uriProvider: (String) -> Uri = { Uri.parse(it) },
    private val interchecksNotifyCompletion: (String) -> Boolean = { false }
) : WalletContract {
    public companion object {
        @JvmField
        val balance: Lazy<Any?> = lazy { null }

        @JvmField
        val freeBets: Lazy<Any?> = lazy { null }

        @JvmField
        val routes: Lazy<Any?> = lazy { null }

        @JvmField
        val dynamicBalances: Lazy<Any?> = lazy { null }

        @JvmField
        val isInitialized: AtomicBoolean = AtomicBoolean(false)

        @JvmField
        val routesRegistered: AtomicBoolean = AtomicBoolean(false)

        fun registerRoutes(
            routeRegistry: DeepLinkRouter,
            vararg pathHandlers: Pair<String, (String) -> Boolean>
        ) {
            // Each pair registers its path, and the router passes the incoming url to that
            // handler.
            pathHandlers.forEach { (path, handler) ->
                routeRegistry.register(path) { url -> handler(url) }
            }
        }
    }

    // Deep-link actions always open with a null app domain.
    private val depositRouteAction = RouteAction { depositFundsAsync(null) }

    private val withdrawRouteAction = RouteAction { withdrawFundsAsync(null) }

    private suspend fun handleInterchecksRoute(path: String, routeAction: RouteAction): Boolean {
        // Paths containing "interchecks" resume that flow; any other path runs the given action.
        // The handler returns true in both cases.
        if (path.contains("interchecks")) {
            // Strip the router's base URI and make sure the remaining path starts with "/"
            val subPath = path.removePrefix(router.toUriString())
                .let { if (it.startsWith("/")) it else "/$it" }
            // The presenter shows the resume flow only when the completion callback returns false,
            // which the default callback always does.
            if (!interchecksNotifyCompletion(subPath)) {
                // The handler does not return until show, and anything it launches in this scope,
                // has finished.
                kotlinx.coroutines.coroutineScope {
                    walletPresenter.show(ResumeFlow(subPath), null)
                }
            }
        } else {
            // Waits for the action's Deferred so the route is handled only once the flow ends.
            routeAction.action().join()
        }
        return true
    }

    // Presenter routes run in coroutineScope, while balance and free-bet loads run in
    // ioCoroutineScope.
    private inline fun DeepLinkRouter.open(route: Route, appDomain: AppDomain?): Deferred<*> =
        coroutineScope.async { walletPresenter.show(route, appDomain) }

    private inline fun <T> loggedAsync(
        messageRes: Int,
        noinline logContext: () -> Any?,
        noinline block: suspend () -> T
    ): Deferred<T> = ioCoroutineScope.async { block() }

    // Created on first access and reused afterwards; the interchecks handler strips its URI from
    // incoming paths.
    override val router: DeepLinkRouter by lazy { DeepLinkRouter(coreIoC) }

    // Only BalanceRoute triggers logging here; every other route is ignored.
    fun handlePage(page: Route) {
        when (page) {
            is BalanceRoute -> logger.logEvent("aw-webview/bridge/to-react/balance-may-have-changed", null, true)
        }
    }

    override fun depositFundsAsync(appDomain: AppDomain?): Deferred<*> =
        router.open(DepositRoute, appDomain)

    override fun getBalancesAsync(): Deferred<*> =
        loggedAsync(2131953267, { loggerUmProvider() }) { getBalanceUseCase() }

    override fun getCoreConfig(): ICoreConfig {
        // Fails fast when ICoreConfig has not been registered with CoreIoC.
        return coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
    }

    override fun getDynamicBalancesAsync(contexts: Array<String>, appDomain: AppDomain?): Deferred<*> =
        loggedAsync(2131953268, { loggerUmProvider() }) { getBalanceUseCase(contexts, appDomain) }

    override fun getFreeBetsAsync(): Deferred<*> =
        loggedAsync(2131953269, { loggerUmProvider() }) { getFreeBetsUseCase() }

    override fun showActivityAsync(appDomain: AppDomain?): Deferred<*> =
        router.open(ActivityRoute, appDomain)

    override fun showTaxAsync(appDomain: AppDomain?): Deferred<*> =
        router.open(TaxInfoRoute, appDomain)

    override fun showTransactionsAsync(appDomain: AppDomain?): Deferred<*> =
        router.open(TransactionsRoute, appDomain)

    override fun withdrawFundsAsync(appDomain: AppDomain?): Deferred<*> =
        router.open(WithdrawRoute, appDomain)
}
