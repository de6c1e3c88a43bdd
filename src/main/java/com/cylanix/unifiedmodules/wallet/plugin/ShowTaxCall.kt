/*
 * Calls showTax on the plugin's wallet and completes the optional promise when it returns.
 */
package com.cylanix.unifiedmodules.wallet.plugin

import kotlinx.coroutines.CompletableDeferred

internal class ShowTaxCall(
    private val plugin: WalletPlugin,
    private val promise: CompletableDeferred<String>?
) {

    suspend fun run() {
        plugin.wallet.showTax()
        promise?.complete("")
    }
}
