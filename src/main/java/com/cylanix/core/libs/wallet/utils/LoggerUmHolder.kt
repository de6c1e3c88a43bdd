/*
 * Keeps a volatile CustomTabsSession slot next to a Uri parser, an Intent builder that takes an
 * action and an optional Uri, and a lock.
 */
package com.cylanix.core.libs.wallet.utils

import androidx.browser.customtabs.CustomTabsSession
import java.util.concurrent.locks.ReentrantLock

class LoggerUmHolder {
    companion object

    @Volatile
    var cachedProvider: CustomTabsSession? = null
    private val uriProvider = WalletDispatchFunction(4)
    private val intentProvider = WalletFactoryFunction(2)
    private val lock = ReentrantLock()
}
