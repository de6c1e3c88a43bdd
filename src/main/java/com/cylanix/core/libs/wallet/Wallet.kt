/*
 * Wallet implements WalletContract as one shared instance built over CoreIoC, and its companion
 * also registers deep-link paths. Each page request goes through router.open to the private open,
 * which presents the route on the main scope and hands back a Deferred that the page's close
 * handler completes. Balance, dynamic-balance and free-bet loads instead run on the IO scope
 * inside walletLogged. Interchecks deep links either report completion through
 * interchecksNotifyCompletion or open a ResumeFlow page.
 */
package com.cylanix.core.libs.wallet

import android.net.Uri
import app.callbacks2.ResourceStringProvider
import com.cylanix.core.libs.wallet.logging.LogWriter
import com.cylanix.core.libs.wallet.presenter.WalletPresenter
import com.cylanix.core.libs.wallet.usecase.GetBalanceUseCase
import com.cylanix.core.libs.wallet.usecase.GetFreeBetsUseCase
import com.cylanix.core.libs.wallet.utils.WalletUtils.toUriString
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import app.config3.AppDomain
import app.config3.ICoreConfig
import coreioc.CoreIoC
import coreioc.CoreIoCFactory
import interac.InteracWalletPlugin
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.deeplink.DeepLinkRouter
import walletapi.WalletContract
import app.dispatch7.DispatchFunction
import app.link.UrlOpener
import app.wallet.model.Balance
import app.wallet.model.DynamicBalance
import app.wallet.model.FreeBet
import com.cylanix.core.libs.wallet.logging.WalletLoggerImpl
import com.cylanix.core.libs.wallet.network.NetworkClientHolder
import com.cylanix.core.libs.wallet.presenter.PaymentContentFactory
import com.cylanix.core.libs.wallet.presenter.PaymentRouter
import com.cylanix.core.libs.wallet.utils.WalletUtils
import deeplink.DeepLinkPayload
import deeplinks.ICoreDeepLinks
import identities.ICoreApiIdentities

/**
 * This is the entrypoint for Wallet.
 */
public class Wallet(
    @JvmField internal val coreServices: CoreIoC,
    internal val walletPresenter: WalletPresenter,
    internal val getBalanceUseCase: GetBalanceUseCase,
    internal val getFreeBetsUseCase: GetFreeBetsUseCase,
    @JvmField internal val coroutineScope: CoroutineScope,
    private val ioCoroutineScope: CoroutineScope,
    @JvmField internal val coreWebViewPluginRegistry: PluginRegistry,
    @JvmField internal val interacPlugin: InteracWalletPlugin,
    @JvmField internal val logger: LogWriter,
    internal val resources: ResourceStringProvider,
    @JvmField internal val loggerUmProvider: () -> Any?,
    internal val uriProviderCallback: (String) -> Uri = { Uri.parse(it) },
    internal val interchecksNotifyCompletion: (String) -> Boolean = { false }
) : WalletContract {
    private val coreIoC get() = coreServices

    public companion object {
        /** Built once, on first use, over the app's CoreIoC and the modules registered on it. */
        @JvmStatic
        fun getInstance(): Wallet = defaultLazy.value

        /**
         * Kotlin's default lazy is synchronized, so this block runs at most once even when
         * getInstance is called from several threads. ICoreConfig and its context must be
         * registered before the first call, or the !! operators throw.
         */
        private val defaultLazy: Lazy<Wallet> = lazy {
            val coreIoC = CoreIoCFactory.getInstance()
            val resources = ResourceStringProvider(null)
            val logger = WalletLoggerImpl(coreIoC, resources)
            // This is a lambda rather than a value, so each use calls WalletUtils.getLoggerUm
            // again.
            val loggerUmProvider = { WalletUtils.getLoggerUm(coreIoC) }
            val network = NetworkClientHolder(coreIoC, logger)
            Wallet(
                coreIoC,
                WalletPresenter(coreIoC, PaymentContentFactory(coreIoC, DispatchFunction(), UrlOpener(coreIoC.resolve(ICoreConfig::class.java)!!.context!!))),
                GetBalanceUseCase(network, { coreIoC.resolve(ICoreApiIdentities::class.java) }, loggerUmProvider),
                GetFreeBetsUseCase(network, loggerUmProvider),
                CoroutineScope(SupervisorJob() + Dispatchers.Main),
                CoroutineScope(SupervisorJob() + Dispatchers.IO),
                PluginRegistry.defaultRegistry,
                InteracWalletPlugin(UrlOpener(coreIoC.resolve(ICoreConfig::class.java)!!.context!!), logger, loggerUmProvider),
                logger,
                resources,
                loggerUmProvider,
                interchecksNotifyCompletion = { PaymentRouter.completeInterchecks(it) },
            ).also {
                // Once started, the wallet is the Session service, its Interac plugin is on the web
                // view's registry and its deep links are registered.
                if (isInitialized.compareAndSet(false, true)) {
                    WalletTask(it, 1).invoke()
                    WalletTask(it, 6).invoke()
                }
            }
        }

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

        @JvmStatic
        fun registerRoutes(
            routeRegistry: ICoreDeepLinks,
            vararg pathHandlers: Pair<String, (DeepLinkPayload) -> Any?>
        ) {
            // When a path is hit, its handler gets DeepLinkPayload(path, url). Its result must be
            // a Deferred, or the cast fails; that includes null.
            pathHandlers.forEach { (path, handler) ->
                @Suppress("UNCHECKED_CAST")
                routeRegistry.registerPath(path) { url -> handler(DeepLinkPayload(path, url)) as Deferred<Boolean> }
            }
        }
    }

    // Both actions pass a null app domain and are the fallback routeAction of
    // handleInterchecksRoute.
    internal val depositRouteAction = RouteAction { depositFundsAsync(null) }

    internal val withdrawRouteAction = RouteAction { withdrawFundsAsync(null) }

    internal suspend fun handleInterchecksRoute(path: String, routeAction: RouteAction): Boolean {
        if (path.contains("interchecks")) {
            // Strip the router's base URI and make sure the remaining path starts with "/"
            val subPath = path.removePrefix(router.toUriString())
                .let { if (it.startsWith("/")) it else "/$it" }
            // The presenter shows the resume flow only when the completion callback returns false,
            // as it does when no Interchecks call is waiting.
            if (!interchecksNotifyCompletion(subPath)) {
                // This waits until the resume page's modal closes; its result is ignored.
                open(ResumeFlow(subPath), null).await()
            }
        } else {
            // join waits for the action's Deferred without reading its value.
            routeAction.action().join()
        }
        return true
    }

    // Presenter routes run in coroutineScope, while balance and free-bet loads run in
    // ioCoroutineScope. The page's result completes the Deferred when its modal closes.
    private fun DeepLinkRouter.open(route: Route, appDomain: AppDomain?): Deferred<Any?> = this@Wallet.open(route, appDomain)

    // The Deferred is returned before anything is shown. Logging and presenting happen later on
    // the main scope, and the result completes only when the presenter calls onClose.
    private fun open(route: Route, appDomain: AppDomain?): Deferred<Any?> {
        val result = CompletableDeferred<Any?>()
        coroutineScope.launch {
            logger.logTopUpPage(route)
            val onClose = WalletEventHandler(this@Wallet, route, result, 0)
            walletPresenter.present(appDomain, route) { onClose.invoke(it) }
        }
        return result
    }

    // The block runs on the IO scope, wrapped by walletLogged with messageRes, and callers receive
    // a nullable result.
    private inline fun <T> loggedAsync(
        messageRes: Int,
        noinline logContext: () -> Any?,
        noinline block: suspend () -> T
    ): Deferred<T?> = ioCoroutineScope.async { walletLogged(messageRes) { block() } }

    // The router is built on first use: by any page method, or by handleInterchecksRoute when it
    // strips the base URI.
    override val router: DeepLinkRouter by lazy { DeepLinkRouter(coreIoC) }

    // Only FundsAction pages log the balance-changed event; any other route does nothing, since
    // the when has no else branch.
    fun handlePage(page: Route) {
        when (page) {
            is FundsAction -> logger.logEvent("aw-webview/bridge/to-react/balance-may-have-changed", null, true)
        }
    }

    override fun depositFundsAsync(appDomain: AppDomain?): Deferred<*> =
        router.open(DepositRoute.d, appDomain)

    override fun getBalancesAsync(): Deferred<Set<Balance>?> =
        loggedAsync(R.string.wallet_balances, { loggerUmProvider() }) { GetBalancesAsyncLambda(this)() }

    // This throws IllegalArgumentException when ICoreConfig is not registered on CoreIoC.
    override fun getCoreConfig(): ICoreConfig {
        return coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
    }

    override fun getDynamicBalancesAsync(contexts: Array<String>, appDomain: AppDomain?): Deferred<List<DynamicBalance>?> =
        loggedAsync(R.string.wallet_dynamic_balances, { loggerUmProvider() }) { GetDynamicBalancesAsyncLambda(this, *contexts, appDomain = appDomain ?: getCoreConfig().getCurrentConfig()!!.appDomain)() }

    override fun getFreeBetsAsync(): Deferred<Set<FreeBet>?> =
        loggedAsync(R.string.wallet_free_bets, { loggerUmProvider() }) { GetFreeBetsAsyncLambda(this)() }

    // The domain is null when there is no current config; the route still opens.
    fun showAccountHomeAsync(): Deferred<*> =
        router.open(HomeRoute.d, getCoreConfig().getCurrentConfig()?.appDomain)

    /** Opens the top-up page; its result is the new balance, or null when the page closes without one. */
    @JvmOverloads
    fun topUpFundsAsync(topUpAmount: Float, balanceRequired: Float, appDomain: AppDomain? = null): Deferred<Float?> {
        // The route carries both amounts to the page; the page's result arrives through the
        // Deferred from open.
        val result = router.open(TopUpFundsRoute(topUpAmount, balanceRequired), appDomain)
        // The as? cast turns any non-Float result into null; for example, a close with 12.5f gives
        // 12.5, while Unit or a String gives null. The wait runs on the main scope.
        return coroutineScope.async { result.await() as? Float }
    }

    // Like the other show and withdraw methods, this passes its appDomain unchanged to open along
    // with a fixed route.
    override fun showActivityAsync(appDomain: AppDomain?): Deferred<*> =
        router.open(ActivityRoute.d, appDomain)

    override fun showTaxAsync(appDomain: AppDomain?): Deferred<*> =
        router.open(TaxInfoRoute.d, appDomain)

    override fun showTransactionsAsync(appDomain: AppDomain?): Deferred<*> =
        router.open(TransactionsRoute.d, appDomain)

    override fun withdrawFundsAsync(appDomain: AppDomain?): Deferred<*> =
        router.open(WithdrawRoute.d, appDomain)
}
