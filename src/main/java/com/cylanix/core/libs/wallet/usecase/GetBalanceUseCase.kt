package com.cylanix.core.libs.wallet.usecase

import app.config3.AppDomain
import app.wallet.model.Balance
import app.wallet.model.DynamicBalance
import com.cylanix.core.libs.wallet.network.NetworkClientHolder
import com.cylanix.core.libs.wallet.network.balances.DynamicBalancesAppDomain
import com.cylanix.core.libs.wallet.network.balances.DynamicBalancesParser
import com.cylanix.core.libs.wallet.network.balances.WalletBalancesApi
import com.cylanix.core.libs.wallet.network.balances.WalletBalancesJsonMapper
import com.cylanix.core.libs.wallet.network.executeRequestRaw
import com.cylanix.core.libs.wallet.utils.LogEntry
import com.cylanix.core.libs.wallet.utils.WalletUtils.buildErrorDetails
import com.cylanix.core.libs.wallet.utils.logEntry
import com.cylanix.libs.loggerum.UnifiedLogger
import com.cylanix.libs.loggerum.contract.LogLevel
import identities.ICoreApiIdentities

/**
 * Use case for fetching wallet balances.
 *
 * Wraps the balances requests made via [executeRequestRaw] with:
 * - Structured logging (start/success/failure)
 * - Deserialization via [WalletBalancesJsonMapper] and [DynamicBalancesParser]
 *
 * @param retrofitFactory Provides the Retrofit services used for the requests
 * @param identities Lambda returning the current identities
 * @param loggerUmProvider Lambda returning the [UnifiedLogger] for structured logging
 */
public class GetBalanceUseCase(
    internal val retrofitFactory: NetworkClientHolder,
    private val identities: () -> ICoreApiIdentities?,
    private val loggerUmProvider: () -> UnifiedLogger?
) : WalletUseCaseContract{
    /**
     * Returns null for three distinct outcomes: no result from the request, a non-successful
     * status, or an undecodable body. Only the logged tag and code tell them apart.
     */
    public suspend fun getBalances(): Set<Balance>? {
        loggerUmProvider()?.logEntry(balancesStartTag.value, null)
        return when (val result = executeRequestRaw {
            // identities() is read when the request runs, so each call sends whatever is current
            // at that moment, possibly null.
            retrofitFactory.api<WalletBalancesApi>().getWallet()
        }) {
            // A null result is logged without a code, since there is no response to read one from.
            null -> {
                loggerUmProvider()?.logEntry(balancesFailureTag.value, null)
                null
            }
            else -> {
                val (response, bodyString) = result
                when {
                    response.isSuccessful -> {
                        // Success is logged on the status alone, before parsing, so a decode
                        // failure entry can follow a success entry for the same call.
                        loggerUmProvider()?.logEntry(balancesSuccessTag.value, mapOf("code" to response.code()))
                        WalletBalancesJsonMapper.WALLET_BALANCES.parse(bodyString) ?: run {
                            loggerUmProvider()?.logEntry(balancesDecodeFailureTag.value, buildErrorDetails("Failed to decode response to expected type"))
                            null
                        }
                    }
                    else -> {
                        loggerUmProvider()?.logEntry(balancesFailureTag.value, mapOf("code" to response.code()))
                        null
                    }
                }
            }
        }
    }


    /**
     * Fetches the dynamic balances for the given [contexts].
     *
     * @param contexts Strings of comma-separated context identifiers.
     * @param params Further data passed on with the request.
     */
    public suspend fun getDynamicBalances(
        contexts: Array<out String>,
        params: AppDomain
    ): List<DynamicBalance>? {
        // Example: ["a, b", "b,,c "] becomes [a, b, c] and is logged as "a,b,c". First occurrences
        // keep their order, and an empty array logs "".
        val joinedContexts = parseContexts(contexts).joinToString(",")
        loggerUmProvider()?.logEntry(
            dynamicBalancesStartTag.value,
            mapOf("contexts" to joinedContexts)
        )
        return when (val result = executeRequestRaw {
            // The request receives the caller's contexts as given, and the normalized list above
            // is used only for the log entry.
            retrofitFactory.api<WalletBalancesApi>().getDynamicBalances(
                identities()?.getProductCode(params)?.getOrThrow().orEmpty(),
                contexts.joinToString(","),
                DynamicBalancesAppDomain(params),
            )
        }) {
            null -> {
                loggerUmProvider()?.logEntry(dynamicBalancesFailureTag.value, null)
                null
            }
            else -> {
                val (response, bodyString) = result
                when {
                    response.isSuccessful -> {
                        loggerUmProvider()?.logEntry(
                            dynamicBalancesSuccessTag.value,
                            mapOf("code" to response.code())
                        )
                        DynamicBalancesParser.parseAggregates(bodyString) ?: run {
                            loggerUmProvider()?.logEntry(
                                dynamicBalancesDecodeFailureTag.value,
                                buildErrorDetails("Failed to decode response to expected type")
                            )
                            null
                        }
                    }
                    else -> {
                        loggerUmProvider()?.logEntry(
                            dynamicBalancesFailureTag.value,
                            mapOf("code" to response.code())
                        )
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
        private val balancesStartTag = lazy { LogEntry(LogLevel.INFO, "Balances requested from /account/wallet") }
        private val balancesSuccessTag = lazy { LogEntry(LogLevel.INFO, "Balances fetch success from /account/wallet") }
        private val balancesFailureTag = lazy { LogEntry(LogLevel.WARN, "Balances fetch failure from /account/wallet") }
        private val balancesDecodeFailureTag = lazy { LogEntry(LogLevel.ERROR, "Balances flow failure") }

        private val dynamicBalancesStartTag = lazy { LogEntry(LogLevel.INFO, "DynamicBalances requested from /account/dynamic/wallet") }
        private val dynamicBalancesSuccessTag = lazy { LogEntry(LogLevel.INFO, "DynamicBalances fetch success from /account/dynamic/wallet") }
        private val dynamicBalancesFailureTag = lazy { LogEntry(LogLevel.WARN, "DynamicBalances fetch failure from /account/dynamic/wallet") }
        private val dynamicBalancesDecodeFailureTag = lazy { LogEntry(LogLevel.ERROR, "DynamicBalances flow failure") }

        /**
         * Parses the `contexts` argument of [getDynamicBalances] into a list of
         * context identifiers. Splits each supplied input string on commas, trims
         * surrounding whitespace, drops empty entries and removes duplicates.
         */
        public fun parseContexts(raw: Array<out String>): List<String> =
            raw
                .flatMap { it.split(',') }
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .distinct()
    }
}
