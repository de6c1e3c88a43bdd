/*
 * Handles a failed ID scan stream: it clears the module's subscriptions, logs the error and passes
 * it to the scan listener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.IdScanListener
import timber.log.Timber

internal class IdScanErrorHandler(
    private val welcome: IncodeWelcome,
    private val idScanListener: IdScanListener,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onIdScanError(error)

    private fun onIdScanError(error: Throwable) {
        welcome.moduleCompositeDisposable.clear()
        Timber.e(error, "Front ID scan failed")
        // The listener gets the original throwable unchanged.
        idScanListener.onError(error)
    }
}
