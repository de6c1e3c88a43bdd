/*
 * Calls the plugin wallet's depositFunds, then completes the optional promise once that suspending
 * call returns.
 */
package com.cylanix.unifiedmodules.wallet.plugin

import kotlinx.coroutines.CompletableDeferred

internal class DepositFundsCall(
    private val plugin: WalletPlugin,
    private val promise: CompletableDeferred<String>?
) {

    suspend fun run() {
        plugin.wallet.depositFunds()
        promise?.complete("")
    }
}
