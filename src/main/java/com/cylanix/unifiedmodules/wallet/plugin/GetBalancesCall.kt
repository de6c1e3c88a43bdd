/*
 * Fetches balances from the plugin's wallet and returns them as Gson JSON through the optional
 * promise.
 */
package com.cylanix.unifiedmodules.wallet.plugin

import kotlinx.coroutines.CompletableDeferred

internal class GetBalancesCall(
    private val plugin: WalletPlugin,
    private val promise: CompletableDeferred<String>?
) {

    suspend fun run() {
        val balances = plugin.wallet.getBalances()
        // With a null promise the balances are still fetched, but serialization is skipped.
        promise?.let {
            val json = plugin.gson.toJson(balances)
            it.complete(json)
        }
    }
}
