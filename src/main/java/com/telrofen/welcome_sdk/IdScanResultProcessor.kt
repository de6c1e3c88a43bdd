package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.IdScanResult

/**
 * Passes each scan result to the background action helper and returns its output unchanged.
 */
internal class IdScanResultProcessor(
    private val welcome: IncodeWelcome,
) : (IdScanResult) -> Tb.r_2 {
    override fun invoke(result: IdScanResult) = processIdScanResult(result)

    private fun processIdScanResult(result: IdScanResult): Tb.r_2 =
        welcome.backgroundActionHelper.handleIdScanResult(result)
}
