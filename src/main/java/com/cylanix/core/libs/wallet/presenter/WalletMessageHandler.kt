/*
 * Dispatches a web message, identified by topic and method, to the first matching branch:
 * navigation close, flow or top-up completion, app schema lookup, or a payment request. Navigation
 * outcomes go to the navigator callback, while replies go through the optional CompletableDeferred
 * via WalletUtils helpers; when completer is null, no reply is made. Payment messages are logged,
 * checked against the registered handler map and the platform named in the body, and only then
 * passed to their handler. A message matching no branch is ignored.
 */
package com.cylanix.core.libs.wallet.presenter

import android.content.Context
import com.cylanix.core.libs.wallet.Route
import com.cylanix.core.libs.wallet.TopUpFundsRoute
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.core.libs.wallet.utils.WalletUtils
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

internal class WalletMessageHandler(
    private val presenter: PaymentContentFactory,
    private val navigator: (Any?) -> Unit,
    private val page: Route,
    private val context: Context
) {

    operator fun invoke(
        topic: String,
        method: String,
        body: String?,
        completer: CompletableDeferred<String?>?
    ) {
        when {
            WalletRoutes.internalNavigation.matches(topic, method) -> {
                val pageValue = PaymentContentFactory.readJsonField(body, "page")
                // Any other page value, including a missing one, does nothing.
                if (pageValue == "close") {
                    navigator(page.extra)
                }
            }

            WalletRoutes.flowComplete.matches(topic, method) -> {
                // no data
                navigator(page.resolve(null))
            }

            WalletRoutes.topUpComplete.matches(topic, method) -> {
                // unwrap the new balance from the message payload
                val topUpFundsExtra = page as TopUpFundsRoute
                // A null body, a missing field or a non-numeric value resolves the route with
                // null, while "12.5" resolves with 12.5f.
                val newBalance = body
                    ?.let { PaymentContentFactory.readJsonField(it, "newBalance") }
                    ?.toFloatOrNull()
                navigator(topUpFundsExtra.resolve(newBalance))
            }

            WalletRoutes.appSchema.matches(topic, method) -> {
                completer?.let {
                    // A blank account id replies with a failure instead of building the schema
                    // URI.
                    val accountId = presenter.getAccountId().takeIf { it.isNotBlank() }
                        ?: return WalletUtils.completeWithError(
                            completer, ErrorStatus.FAILURE, message = "App schema not available"
                        )

                    val schemaUri = (presenter.uriProvider)(accountId)
                    WalletUtils.completeWithJson(completer) { schemaUri }
                }
            }

            // Matched on topic alone, so every method under the payment topic lands here once the
            // earlier branches fail to match.
            topic == WalletRoutes.payment.topic -> {
                // Destructures the presenter into a logger provider and the map of method names to
                // handlers.
                val (loggerUmProvider, handlerMap) = presenter

                // Logged for every payment message before validation; a null logger skips logging.
                loggerUmProvider()?.let {
                    WalletUtils.logEntry(
                        logger = it,
                        entry = PaymentContentFactory.defaultLogger.value,
                        message = null,
                    )
                }

                if (method !in handlerMap.keys) {
                    loggerUmProvider()?.let {
                        WalletUtils.logEntry(
                            logger = it,
                            entry = PaymentContentFactory.loggerUmConfig.value,
                            message = null
                        )
                    }

                    completer?.let {
                        WalletUtils.completeWithError(
                            completer = completer,
                            errorStatus = ErrorStatus.FAILURE,
                            message = "Payment request malformed"
                        )
                    }
                } else {
                    // fail fast by validating platform string before executing the method
                    val isValid = body?.takeIf { it.isNotBlank() }?.let {
                        // A null or blank body is invalid outright. A body that is not JSON or
                        // lacks platform gives null, which never equals the expected name, so
                        // validation fails.
                        val platform = runCatching {
                            JSONObject(it).getString("platform")
                        }.getOrNull()

                        // Comparison is case-insensitive; for example, payment/PAYPAL with
                        // platform "Braintree" and data.method "PayPal" is valid. Any other
                        // method, even one present in handlerMap, is rejected here.
                        when (method) {
                            "payment/PAY_WITH_MY_BANK_ACH" -> {
                                platform.equals("trustly", ignoreCase = true)
                            }
                            "payment/INTERCHECKS_ACH" -> {
                                platform.equals("interchecks", ignoreCase = true)
                            }
                            "payment/PAYPAL" -> {
                                if (platform.equals("braintree", ignoreCase = true)) {
                                    val methodData = runCatching {
                                        JSONObject(it)
                                            .getJSONObject("data")
                                            .getString("method")
                                    }.getOrNull()

                                    methodData.equals("paypal", ignoreCase = true)
                                } else false
                            }
                            else -> false
                        }
                    } ?: false

                    if (!isValid) {
                        // platform does not belong to that payment method
                        loggerUmProvider()?.let {
                            WalletUtils.logEntry(
                                logger = it,
                                entry = PaymentContentFactory.loggerUmConfig.value,
                                message = null
                            )
                        }

                        completer?.let {
                            // Only the three checked methods map to a provider; any other method
                            // sends the error without one.
                            val provider = when (method) {
                                "payment/PAY_WITH_MY_BANK_ACH" -> PaymentProvider.TRUSTLY
                                "payment/INTERCHECKS_ACH" -> PaymentProvider.INTERCHECKS
                                "payment/PAYPAL" -> PaymentProvider.PAYPAL
                                else -> null
                            }

                            WalletUtils.completeWithError(
                                completer = completer,
                                errorStatus = ErrorStatus.FAILURE,
                                message = "Payment request malformed",
                                provider = provider
                            )
                        }
                    } else {
                        // requireNotNull throws only if the map holds null for this key, since
                        // presence was checked above. The handler receives the body unchanged.
                        requireNotNull(handlerMap[method]).invoke(completer, body, context)
                    }
                }
            }
        }
    }
}
