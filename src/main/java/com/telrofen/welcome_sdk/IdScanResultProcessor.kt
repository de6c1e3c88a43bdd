/*
 * Maps each ID scan result to the observable source that the welcome instance's background action
 * helper builds for it, and does nothing else.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.IdScanResult
import io.reactivex.ObservableSource

internal class IdScanResultProcessor(
    private val welcome: IncodeWelcome,
) : (IdScanResult) -> ObservableSource<*> {
    override fun invoke(result: IdScanResult) = processIdScanResult(result)

    private fun processIdScanResult(result: IdScanResult): ObservableSource<*> =
        welcome.backgroundActionHelper.handleIdScanResult(result)
}
