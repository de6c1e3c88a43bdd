package walletapi

import app.config3.AppDomain
import app.config3.ICoreConfig
import app.deeplink.DeepLinkRouter
import kotlinx.coroutines.Deferred

/**
 * The wallet as the other modules see it: its pages, opened in a modal, and its balances and free bets.
 */
interface WalletContract : Session {
    val router: DeepLinkRouter

    fun depositFundsAsync(appDomain: AppDomain?): Deferred<*>

    fun getBalancesAsync(): Deferred<*>

    fun getCoreConfig(): ICoreConfig

    fun getDynamicBalancesAsync(contexts: Array<String>, appDomain: AppDomain?): Deferred<*>

    fun getFreeBetsAsync(): Deferred<*>

    fun showActivityAsync(appDomain: AppDomain?): Deferred<*>

    fun showTaxAsync(appDomain: AppDomain?): Deferred<*>

    fun showTransactionsAsync(appDomain: AppDomain?): Deferred<*>

    fun withdrawFundsAsync(appDomain: AppDomain?): Deferred<*>
}
