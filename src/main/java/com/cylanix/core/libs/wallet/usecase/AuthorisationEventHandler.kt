/*
 * Settles a caller's waiting CompletableDeferred with a provider's authorisation outcome and logs
 * that outcome to the wallet logger and, when one is available, to the unified logger. A caller
 * stores a deferred in pendingCompletion before handleEvent is called with the result. The
 * deferred is taken and cleared in one step, so only the first event after it was set can complete
 * it. A success always completes it with the event data as JSON text. An error completes it only
 * for providers whose returnsResultToWeb is set; for other providers it is cleared but left
 * uncompleted.
 */
package com.cylanix.core.libs.wallet.usecase

import com.cylanix.core.libs.wallet.logging.Approved
import com.cylanix.core.libs.wallet.logging.Cancelled
import com.cylanix.core.libs.wallet.logging.Failed
import com.cylanix.core.libs.wallet.logging.WalletLoggerImpl
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.LogEntry
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.core.libs.wallet.utils.WalletDispatchFunction
import com.cylanix.core.libs.wallet.utils.WalletUtils
import com.cylanix.libs.loggerum.UnifiedLogger
import com.cylanix.libs.loggerum.contract.LogLevel
import app.scope.AndroidScopeAccess
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

internal abstract class AuthorisationEventHandler(
    val logger: WalletLoggerImpl,
    val paymentProvider: PaymentProvider,
    val loggerUmProvider: () -> UnifiedLogger?
) {

    /**
     * Holds the deferred for the current authorisation, or null when none is pending;
     * getAndSet(null) makes take-and-clear atomic, so two concurrent events cannot both complete
     * it.
     */
    val pendingCompletion = AtomicReference<CompletableDeferred<String>?>(null)

    /**
     * Returns true when a pending deferred was found for a SuccessResult or ErrorResult. It
     * returns false when nothing was pending or the event is of another type, and then logs
     * ERR_FAILED_COMPLETION.
     */
    fun handleEvent(event: AndroidScopeAccess): Boolean {
        when (event) {
            is SuccessResult -> {
                pendingCompletion.getAndSet(null)?.let { deferred ->
                    loggerUmProvider()?.let { umLogger ->
                        WalletUtils.logEntry(
                            logger = umLogger,
                            entry = LogEntry(
                                level = LogLevel.INFO,
                                message = "${paymentProvider.displayName} authorisation complete. Data returning to dynamic web"
                            ),
                            message = null
                        )
                    }
                    logger.logPaymentStatus(paymentProvider, Approved)
                    // The awaiting caller receives the data after it has been passed through
                    // JSONObject and written back out with toString.
                    deferred.complete(JSONObject(event.data).toString())
                    return true
                }
            }

            is ErrorResult -> {
                pendingCompletion.getAndSet(null)?.let { deferred ->
                    when (event.errorStatus) {
                        ErrorStatus.CANCEL -> {
                            loggerUmProvider()?.let { umLogger ->
                                WalletUtils.logEntry(
                                    logger = umLogger,
                                    entry = LogEntry(
                                        level = LogLevel.INFO,
                                        message = "${paymentProvider.displayName} authorisation cancelled by user"
                                    ),
                                    message = null
                                )
                            }
                        }

                        else -> {
                            loggerUmProvider()?.let { umLogger ->
                                WalletUtils.logEntry(
                                    logger = umLogger,
                                    entry = LogEntry(
                                        level = LogLevel.ERROR,
                                        message = "${paymentProvider.displayName} authorisation failure"
                                    ),
                                    message = WalletUtils.buildErrorDetails(event.errorMessage)
                                )
                            }
                        }
                    }

                    // A cancel is recorded as Cancelled with no message; every other status is
                    // recorded as Failed with the error message.
                    val logModeStatus = when (event.errorStatus) {
                        ErrorStatus.CANCEL -> Cancelled
                        else -> Failed(event.errorMessage)
                    }
                    logger.logPaymentStatus(paymentProvider, logModeStatus)

                    // If this is false, nothing completes the deferred, yet the method still
                    // returns true.
                    if (paymentProvider.returnsResultToWeb) {
                        // Providers that treat a cancel as completion get a result instead of an error.
                        if (event.errorStatus == ErrorStatus.CANCEL && paymentProvider.cancelAsSuccess) {
                            WalletUtils.completeWithJson(deferred) { WalletDispatchFunction(2)(this) }
                        } else {
                            WalletUtils.completeWithError(deferred, event.errorStatus, event.errorMessage, paymentProvider)
                        }
                    }
                    return true
                }
            }
        }
        // Reached when no deferred was pending, including when a second event arrives after the
        // first one has already cleared it.
        logger.logPaymentStatus(paymentProvider, Failed("ERR_FAILED_COMPLETION"))
        return false
    }
}
