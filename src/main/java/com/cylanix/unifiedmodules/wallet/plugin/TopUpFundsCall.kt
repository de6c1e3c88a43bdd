/*
 * Takes the amount and required balance from the request and passes both to the wallet's
 * topUpFunds. It wraps the result in a TopUpResponse and sends that back as Gson JSON through the
 * optional promise.
 */
package com.cylanix.unifiedmodules.wallet.plugin

import com.cylanix.unifiedmodules.wallet.plugin.dto.TopUpFundsRequest
import com.cylanix.unifiedmodules.wallet.plugin.dto.TopUpResponse
import kotlinx.coroutines.CompletableDeferred

internal class TopUpFundsCall(
    private val plugin: WalletPlugin,
    private val topUpFundsRequest: TopUpFundsRequest,
    private val promise: CompletableDeferred<String>?
) {

    suspend fun run() {
        val topUpAmount = topUpFundsRequest.topUpAmount
        val balanceRequired = topUpFundsRequest.balanceRequired

        val topUpFunds = plugin.wallet.topUpFunds(topUpAmount, balanceRequired)

        // The response is built even when there is no promise; only the JSON step is skipped.
        val topUpResponse = TopUpResponse(topUpFunds)
        promise?.let {
            val json = plugin.gson.toJson(topUpResponse)
            it.complete(json)
        }
    }
}
