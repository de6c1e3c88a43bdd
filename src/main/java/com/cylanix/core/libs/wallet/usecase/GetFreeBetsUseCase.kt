package com.cylanix.core.libs.wallet.usecase

import app.wallet.WalletParser
import com.cylanix.core.libs.wallet.network.NetworkClientHolder
import com.cylanix.core.libs.wallet.network.executeRequestRaw
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.buildErrorDetails
import com.cylanix.core.libs.wallet.utils.buildWalletTag
import com.cylanix.core.libs.wallet.utils.logEntry
import com.cylanix.libs.loggerum.UnifiedLogger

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
    private val retrofitFactory: NetworkClientHolder,
    private val loggerUmProvider: () -> UnifiedLogger?
) : WalletUseCaseListener {
    /**
     * As with balances, null covers a missing result, a non-successful status and a body
     * WalletParser cannot decode. The logged tag and code distinguish them.
     */
    public suspend fun getFreeBets(): Set<Wallet>? {
        // loggerUmProvider is called again at every entry, so a null logger skips logging without
        // stopping the request.
        loggerUmProvider()?.logEntry(freeBetsStartTag.value, null)
        return when (val result = executeRequestRaw {
            retrofitFactory.freeBetsService().getFreeBets()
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
     * Tags are built lazily on the first log. Success shares ErrorStatus.None with start, and both
     * failures use ErrorStatus.Unknown.
     */
    private companion object {
        private val freeBetsStartTag = lazy { buildWalletTag(ErrorStatus.None) }
        private val freeBetsSuccessTag = lazy { buildWalletTag(ErrorStatus.None) }
        private val freeBetsFailureTag = lazy { buildWalletTag(ErrorStatus.Unknown) }
        private val freeBetsDecodeFailureTag = lazy { buildWalletTag(ErrorStatus.Unknown) }
    }
}
