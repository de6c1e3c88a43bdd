package com.cylanix.core.libs.wallet.usecase

import app.params.DynamicBalancesParams
import com.cylanix.core.libs.wallet.network.NetworkClientHolder
import com.cylanix.core.libs.wallet.network.balances.DynamicBalancesParser
import com.cylanix.core.libs.wallet.network.balances.WalletBalancesJsonMapper
import com.cylanix.core.libs.wallet.network.executeRequestRaw
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.buildErrorDetails
import com.cylanix.core.libs.wallet.utils.buildWalletTag
import com.cylanix.core.libs.wallet.utils.logEntry
import com.cylanix.libs.loggerum.UnifiedLogger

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
    private val retrofitFactory: NetworkClientHolder,
    private val identities: () -> Identities?,
    private val loggerUmProvider: () -> UnifiedLogger?
) : WalletUseCaseContract{
    /**
     * Returns null for three distinct outcomes: no result from the request, a non-successful
     * status, or an undecodable body. Only the logged tag and code tell them apart.
     */
    public suspend fun getBalances(): Set<WalletBalance>? {
        loggerUmProvider()?.logEntry(balancesStartTag.value, null)
        return when (val result = executeRequestRaw {
            // identities() is read when the request runs, so each call sends whatever is current
            // at that moment, possibly null.
            retrofitFactory.balancesService().getBalances(identities())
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
        params: DynamicBalancesParams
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
            retrofitFactory.balancesService().getDynamicBalances(contexts, params)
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
     * Tags are built on first use. Start and success share ErrorStatus.None, and both failure tags
     * share ErrorStatus.Unknown.
     */
    private companion object {
        private val balancesStartTag = lazy { buildWalletTag(ErrorStatus.None) }
        private val balancesSuccessTag = lazy { buildWalletTag(ErrorStatus.None) }
        private val balancesFailureTag = lazy { buildWalletTag(ErrorStatus.Unknown) }
        private val balancesDecodeFailureTag = lazy { buildWalletTag(ErrorStatus.Unknown) }

        private val dynamicBalancesStartTag = lazy { buildWalletTag(ErrorStatus.None) }
        private val dynamicBalancesSuccessTag = lazy { buildWalletTag(ErrorStatus.None) }
        private val dynamicBalancesFailureTag = lazy { buildWalletTag(ErrorStatus.Unknown) }
        private val dynamicBalancesDecodeFailureTag = lazy { buildWalletTag(ErrorStatus.Unknown) }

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
