/*
 * Turns the core wallet client's async calls into suspend functions and maps the client's models
 * into this module's Balance, FreeBet and ContextRule types. Each public method starts a request
 * and awaits it inside safeClientCall. That helper returns Unit, so methods that return a value
 * write it into a local var from inside the lambda. Any failure is logged and then thrown on to
 * the caller, and a null result from the client is returned as null.
 */
package com.cylanix.unifiedmodules.wallet.domain

import android.util.Log
import com.cylanix.core.libs.wallet.Wallet
import kotlinx.coroutines.coroutineScope

/**
 * The unified module's wallet, over the core [Wallet]'s async calls; each call goes through
 * safeClientCall, so results are captured in locals.
 */
class WalletWrapper(
    private val wallet: Wallet,
) : WalletRepository, WalletBalance {
    suspend fun depositFunds() {
        safeClientCall {
            val request = wallet.depositFundsAsync(null)
            request.await()
        }
    }

    suspend fun getBalances(): Set<Balance>? {
        var result: Set<Balance>? = null
        safeClientCall {
            val request = wallet.getBalancesAsync()
            // When the awaited list is null, map is skipped and null is returned. toSet merges
            // elements that Balance's equals treats as the same.
            result = request.await()?.map {
                Balance(
                    currency = it.currency,
                    balance = it.balance,
                    accountType = it.accountType,
                )
            }?.toSet()
        }
        return result
    }

    suspend fun getFreeBets(): Set<FreeBet>? {
        var result: Set<FreeBet>? = null
        safeClientCall {
            val request = wallet.getFreeBetsAsync()
            val freeBetClients = request.await()
            // Client ids and account type ids become strings through toString, and each rule's
            // right operands are turned into strings one at a time.
            result = freeBetClients?.map {
                FreeBet(
                    id = it.id.toString(),
                    accountType = it.accountType,
                    accountTypeId = it.accountTypeId.toString(),
                    balance = it.balance,
                    currency = it.currency,
                    description = it.description,
                    expiry = it.expiry,
                    contextRules = it.contextRules.map { rule ->
                        rule as app.wallet.model.ContextRule
                        // The cast just before this throws ClassCastException for a rule of
                        // another type. safeClientCall logs and rethrows it, so the whole call
                        // fails rather than skipping that rule.
                        ContextRule(
                            operandName = rule.operandName,
                            operation = rule.operation,
                            rightOperand = rule.rightOperand.map { operand -> operand.toString() },
                        )
                    },
                )
            }?.toSet()
        }
        return result
    }

    suspend fun showAccountHome() {
        safeClientCall {
            val request = wallet.showAccountHomeAsync()
            request.await()
        }
    }

    suspend fun showActivity() {
        safeClientCall {
            val request = wallet.showActivityAsync(null)
            request.await()
        }
    }

    suspend fun showTax() {
        safeClientCall {
            val request = wallet.showTaxAsync(null)
            request.await()
        }
    }

    suspend fun showTransactions() {
        safeClientCall {
            val request = wallet.showTransactionsAsync(null)
            request.await()
        }
    }

    /**
     * Passes both amounts to the client unchanged and returns the Float it awaits, or null when
     * the client yields none.
     */
    suspend fun topUpFunds(topUpAmount: Float, balanceRequired: Float): Float? {
        var result: Float? = null
        safeClientCall {
            val request = wallet.topUpFundsAsync(topUpAmount, balanceRequired)
            result = request.await()
        }
        return result
    }

    suspend fun withdrawFunds() {
        safeClientCall {
            val request = wallet.withdrawFundsAsync(null)
            request.await()
        }
    }

    // Logs any failure of the wallet client and rethrows it to the caller.
    private suspend fun safeClientCall(call: suspend () -> Unit) {
        // coroutineScope waits for the call to finish. CancellationException is an Exception, so a
        // cancellation is also logged before it is rethrown.
        return coroutineScope {
            try {
                call()
            } catch (e: Exception) {
                Log.e("WalletWrapper", "Wallet client error", e)
                throw e
            }
        }
    }
}
