package com.cylanix.unifiedmodules.wallet.plugin

import app.bridge.ContainerPlugin
import app.bridge.JsonEventSender
import bridge.FunctionHandler
import com.cylanix.unifiedmodules.wallet.domain.WalletWrapper
import com.cylanix.unifiedmodules.wallet.plugin.dto.TopUpFundsRequest
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Routes container messages by name to wallet actions. Every handler launches on scope and returns
 * at once; the page's promise is settled when the action ends, and a failure rejects it through
 * getHandler's context.
 */
@Suppress("unused")
class WalletPlugin(
    internal val wallet: WalletWrapper,
    private val scope: CoroutineScope,
    internal val gson: Gson,
    private val getHandler: JsonEventSender,
) : ContainerPlugin {

    /**
     * The same string as id.
     */
    override val containerPath: String
        get() = "cylanix/fnv-container/wallet"

    /**
     * No dependencies are declared for this plugin.
     */
    override val events: List<ContainerPlugin>?
        get() = null

    override val id: String
        get() = "cylanix/fnv-container/wallet"

    /**
     * Keys are the message names the container sends. getBalances, topUpFunds and getFreeBets
     * answer with JSON; the page actions answer once their page is closed.
     */
    override val handlers: Map<String, FunctionHandler> = mapOf(
        "showTransactions" to FunctionHandler(::handleShowTransactions),
        "depositFunds" to FunctionHandler(::handleDepositFunds),
        "withdrawFunds" to FunctionHandler(::handleWithdrawFunds),
        "showTax" to FunctionHandler(::handleShowTax),
        "showActivity" to FunctionHandler(::handleShowActivity),
        "showAccountHome" to FunctionHandler(::handleShowAccountHome),
        "topUpFunds" to FunctionHandler(::handleTopUpFunds),
        "getBalances" to FunctionHandler(::handleGetBalances),
        "getFreeBets" to FunctionHandler(::handleGetFreeBets),
    )

    private fun launch(promise: CompletableDeferred<String>?, call: suspend () -> Unit) {
        scope.launch(getHandler.handle(promise)) { call() }
    }

    private fun handleGetBalances(body: String?, promise: CompletableDeferred<String>?) =
        launch(promise) { GetBalancesCall(this, promise).run() }

    private fun handleDepositFunds(body: String?, promise: CompletableDeferred<String>?) =
        launch(promise) { DepositFundsCall(this, promise).run() }

    // The request is parsed before the launch, so malformed JSON throws on the caller's thread.
    private fun handleTopUpFunds(body: String?, promise: CompletableDeferred<String>?) {
        val request = gson.fromJson(body, TopUpFundsRequest::class.java)
        launch(promise) { TopUpFundsCall(this, request, promise).run() }
    }

    private fun handleShowAccountHome(body: String?, promise: CompletableDeferred<String>?) =
        launch(promise) { ShowAccountHomeCall(this, promise).run() }

    private fun handleShowActivity(body: String?, promise: CompletableDeferred<String>?) =
        launch(promise) { ShowActivityCall(this, promise).run() }

    private fun handleShowTax(body: String?, promise: CompletableDeferred<String>?) =
        launch(promise) { ShowTaxCall(this, promise).run() }

    private fun handleWithdrawFunds(body: String?, promise: CompletableDeferred<String>?) =
        launch(promise) { WithdrawFundsCall(this, promise).run() }

    private fun handleShowTransactions(body: String?, promise: CompletableDeferred<String>?) =
        launch(promise) { ShowTransactionsCall(this, promise).run() }

    private fun handleGetFreeBets(body: String?, promise: CompletableDeferred<String>?) =
        launch(promise) { GetFreeBetsCall(this, promise).run() }

    companion object
}
