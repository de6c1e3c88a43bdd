/*
 * Wraps wallet work with log entries and maps routes to screen-logging specs. withLog logs an
 * optional start message, runs the block, then logs either a success line or the failure text, and
 * may substitute a default value on failure. withLogBlocking runs withLog on the calling thread,
 * and every entry goes through logMessage.
 */
package com.cylanix.core.libs.wallet.logging

import com.cylanix.core.libs.wallet.ActivityRoute
import com.cylanix.core.libs.wallet.DepositRoute
import com.cylanix.core.libs.wallet.HomeRoute
import com.cylanix.core.libs.wallet.R
import com.cylanix.core.libs.wallet.ResumeFlow
import com.cylanix.core.libs.wallet.Route
import com.cylanix.core.libs.wallet.TaxInfoRoute
import com.cylanix.core.libs.wallet.TopUpFundsRoute
import com.cylanix.core.libs.wallet.TransactionsRoute
import com.cylanix.core.libs.wallet.WithdrawRoute
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking

internal fun Route.toScreenSpec(
    labelResId: Int,
): Spec {
    // Each route is mapped twice, to an event name here and to a title resource below, so both
    // when blocks must list the same cases; TopUpFundsRoute makes both throw
    // IllegalStateException.
    val screenName = when (this) {
        is HomeRoute -> "ShowAccountHome"
        is ActivityRoute -> "ShowActivity"
        is TaxInfoRoute -> "ShowTax"
        is TransactionsRoute -> "ShowTransactions"
        is DepositRoute -> "DepositFunds"
        is WithdrawRoute -> "WithdrawFunds"
        is TopUpFundsRoute -> error("TopUpFunds is handled explicitly in open/close specs")
        else -> "ResumeFlow"
    }
    // String resource with the readable name of the screen
    val screenNameRes = when (this) {
        is HomeRoute -> R.string.wallet_account_home_title
        is ActivityRoute -> R.string.wallet_activity_title
        is TaxInfoRoute -> R.string.wallet_tax_title
        is TransactionsRoute -> R.string.wallet_transactions_title
        is DepositRoute -> R.string.wallet_deposit_title
        is WithdrawRoute -> R.string.wallet_withdraw_title
        is TopUpFundsRoute -> error("TopUpFunds is handled explicitly in open/close specs")
        else -> R.string.wallet_resume_title
    }

    // The format resource gets the screen title resource first and the caller's label resource
    // second.
    return Spec(
        eventName = screenName,
        resId = R.string.wallet_log_open_screen_with_currency,
        args = listOf(screenNameRes, labelResId)
    )
}

internal fun LogWriter.logMessage(eventName: String, message: String) {
    logEvent(eventName, message, false)
}

internal suspend fun <T> LogWriter.withLog(
    eventName: String,
    messageFormat: String?,
    successMessage: (T) -> String,
    formatArgs: String,
    defaultValue: (suspend () -> T?)?,
    block: suspend () -> T?,
): T? {
    if (messageFormat != null) {
        logMessage(eventName, messageFormat)
    }
    return runCatching { block() }
        .mapCatching { result ->
            if (result == null) {
                // A null result counts as failure: the formatArgs text is logged and null is
                // returned without consulting defaultValue.
                logMessage(eventName, formatArgs)
                return@mapCatching null
            }
            // Collection is checked before Iterable so size is read without iterating; a list of 3
            // under event Deposits gets " Retrieved 3 Deposits" appended. An exception thrown here
            // reaches recover below.
            val message = successMessage(result) + when (result) {
                is Collection<*> -> " Retrieved ${result.size} $eventName"
                is Iterable<*> -> " Retrieved ${result.count()} $eventName"
                else -> ""
            }
            logMessage(eventName, message)
            result
        }
        .recover { throwable ->
            if (throwable is CancellationException) throw throwable
            // Any failure other than cancellation is logged, then replaced by the result of
            // defaultValue; the original throwable is rethrown when there is no default or the
            // default yields null.
            logMessage(eventName, formatArgs)
            if (defaultValue == null) {
                throw throwable
            }
            defaultValue.invoke() ?: throw throwable
        }
        .getOrThrow()
}

internal fun <T> WalletLoggerImpl.withLogBlocking(
    successMessage: (T) -> String,
    failureMessage: String,
    block: suspend () -> T?,
) {
    // Blocks the calling thread until the block finishes; with no default, a failure is logged and
    // rethrown, and any result is discarded.
    runBlocking {
        withLog(
            eventName = "WalletInitialization",
            messageFormat = null,
            successMessage = successMessage,
            formatArgs = failureMessage,
            defaultValue = null,
            block = block
        )
    }
}
