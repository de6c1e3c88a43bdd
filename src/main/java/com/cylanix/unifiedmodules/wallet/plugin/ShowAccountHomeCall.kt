/*
 * Calls showAccountHome on the plugin's wallet and completes the optional promise once that call
 * returns.
 */
package com.cylanix.unifiedmodules.wallet.plugin

import kotlinx.coroutines.CompletableDeferred

internal class ShowAccountHomeCall(
    private val plugin: WalletPlugin,
    private val promise: CompletableDeferred<String>?
) {

    suspend fun run() {
        plugin.wallet.showAccountHome()
        promise?.complete("")
    }
}
