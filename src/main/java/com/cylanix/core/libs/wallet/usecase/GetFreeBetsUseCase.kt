package com.cylanix.core.libs.wallet.usecase

import app.wallet.FreeBetsApi
import app.wallet.WalletParser
import app.wallet.model.FreeBet
import com.cylanix.core.libs.wallet.network.NetworkClientHolder
import com.cylanix.core.libs.wallet.network.executeRequestRaw
import com.cylanix.core.libs.wallet.utils.LogEntry
import com.cylanix.core.libs.wallet.utils.WalletUtils.buildErrorDetails
import com.cylanix.core.libs.wallet.utils.logEntry
import com.cylanix.libs.loggerum.UnifiedLogger
import com.cylanix.libs.loggerum.contract.LogLevel

/**
 * Use case for fetching free bet wallets.
 *
 * Wraps the free bets request made via [executeRequestRaw] with:
 * - Structured logging (start/success/failure)
 * - Deserialization via [WalletParser]
 *
 * @param retrofitFactory Provides the Retrofit service used for the request
 * @param loggerUmProvider Lambda returning the [UnifiedLogger] for structured logging
 */
public class GetFreeBetsUseCase(
    internal val retrofitFactory: NetworkClientHolder,
    private val loggerUmProvider: () -> UnifiedLogger?
) : WalletUseCaseListener {
    /**
     * As with balances, null covers a missing result, a non-successful status and a body
     * WalletParser cannot decode. The logged tag and code distinguish them.
     */
    public suspend fun getFreeBets(): Set<FreeBet>? {
        // loggerUmProvider is called again at every entry, so a null logger skips logging without
        // stopping the request.
        loggerUmProvider()?.logEntry(freeBetsStartTag.value, null)
        return when (val result = executeRequestRaw {
            retrofitFactory.api<FreeBetsApi>().getFreeBets()
        }) {
            null -> {
                loggerUmProvider()?.logEntry(freeBetsFailureTag.value, null)
                null
            }
            else -> {
                val (response, bodyString) = result
                when {
                    response.isSuccessful -> {
                        // Success is logged before parsing, so a failed decode appears after a
                        // success entry for the same call.
                        loggerUmProvider()?.logEntry(freeBetsSuccessTag.value, mapOf("code" to response.code()))
                        WalletParser.WALLETS.parse(bodyString) ?: run {
                            loggerUmProvider()?.logEntry(freeBetsDecodeFailureTag.value, buildErrorDetails("Failed to decode response to expected type"))
                            null
                        }
                    }
                    else -> {
                        loggerUmProvider()?.logEntry(freeBetsFailureTag.value, mapOf("code" to response.code()))
                        null
                    }
                }
            }
        }
    }

    /**
     * Tags are built on first use: INFO for requests and successes, WARN for fetch failures and
     * ERROR for bodies that can't be decoded.
     */
    private companion object {
        private val freeBetsStartTag = lazy { LogEntry(LogLevel.INFO, "FreeBets requested from account/wallet/free-bets") }
        private val freeBetsSuccessTag = lazy { LogEntry(LogLevel.INFO, "FreeBets fetch success from /account/wallet/free-bets") }
        private val freeBetsFailureTag = lazy { LogEntry(LogLevel.WARN, "FreeBets fetch failure from /account/wallet/free-bets") }
        private val freeBetsDecodeFailureTag = lazy { LogEntry(LogLevel.ERROR, "FreeBets flow failure") }
    }
}
