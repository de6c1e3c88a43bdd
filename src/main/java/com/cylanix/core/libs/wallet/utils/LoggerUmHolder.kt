package com.cylanix.core.libs.wallet.utils

import browser.customtabs.ActiveSession
import java.util.concurrent.locks.ReentrantLock

class LoggerUmHolder {
    companion object

    @Volatile
    var cachedProvider: ActiveSession? = null
    private val uriProvider = WalletDispatchFunction(4)
    private val intentProvider = WalletFactoryFunction(2)
    private val lock = ReentrantLock()
}
