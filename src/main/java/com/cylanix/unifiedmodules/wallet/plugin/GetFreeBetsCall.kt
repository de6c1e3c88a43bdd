/*
 * Fetches free bets from the plugin's wallet and returns them as Gson JSON through the optional
 * promise.
 */
package com.cylanix.unifiedmodules.wallet.plugin

import kotlinx.coroutines.CompletableDeferred

internal class GetFreeBetsCall(
    private val plugin: WalletPlugin,
    private val promise: CompletableDeferred<String>?
) {

    suspend fun run() {
        val freeBets = plugin.wallet.getFreeBets()
        // With a null promise the free bets are still fetched, but never serialized.
        promise?.let {
            val json = plugin.gson.toJson(freeBets)
            it.complete(json)
        }
    }
}
