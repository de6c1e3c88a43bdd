/*
 * Calls showActivity on the plugin's wallet, completing the optional promise only after that
 * suspending call returns.
 */
package com.cylanix.unifiedmodules.wallet.plugin

import kotlinx.coroutines.CompletableDeferred

internal class ShowActivityCall(
    private val plugin: WalletPlugin,
    private val promise: CompletableDeferred<String>?
) {

    suspend fun run() {
        plugin.wallet.showActivity()
        promise?.complete("")
    }
}
