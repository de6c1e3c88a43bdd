/*
 * Calls showTransactions on the plugin's wallet, then completes the optional promise once that
 * suspending call returns.
 */
package com.cylanix.unifiedmodules.wallet.plugin

import kotlinx.coroutines.CompletableDeferred

internal class ShowTransactionsCall(
    private val plugin: WalletPlugin,
    private val promise: CompletableDeferred<String>?
) {

    suspend fun run() {
        plugin.wallet.showTransactions()
        promise?.complete("")
    }
}
