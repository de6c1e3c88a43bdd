/*
 * Routes an ID scan result to the scan listener as a cancellation, an error or a completed front
 * capture, after first clearing the module's subscriptions.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.IdScanListener
import com.telrofen.welcome_sdk.results.IdScanResult

internal class IdScanResultHandler(
    private val welcome: IncodeWelcome,
    private val idScanListener: IdScanListener,
) : (IdScanResult) -> Unit {
    override fun invoke(result: IdScanResult) = onIdScanResult(result)

    private fun onIdScanResult(result: IdScanResult) {
        welcome.moduleCompositeDisposable.clear()

        // Cancellation is checked first, so a cancelled result that also carries an error goes
        // only to onUserCancelled.
        when {
            // -2 marks a scan cancelled by the user
            result.scanStatus == -2 -> {
                idScanListener.onUserCancelled()
                welcome.compositeDisposableOldIdApi.clear()
            }
            result.error != null -> {
                idScanListener.onError(result.error!!)
                welcome.compositeDisposableOldIdApi.clear()
            }
            else -> {
                // On success the old ID API subscriptions are left in place.
                idScanListener.onIdFrontCompleted(result)
            }
        }
    }
}
