/*
 * Adapts a Wallet client to the WalletRepository and WalletBalance interfaces, with every override
 * forwarding to the matching Wallet call through safeClientCall. Because safeClientCall returns
 * Unit, results come back by assigning a local variable from inside the lambda.
 */
package com.cylanix.unifiedmodules.wallet.domain

import com.cylanix.core.libs.wallet.Wallet
import kotlinx.coroutines.coroutineScope

class WalletWrapper(
    private val wallet: Wallet
) : WalletRepository, WalletBalance {

    override suspend fun depositFunds() {
        safeClientCall {
            wallet.depositFunds()
        }
    }

    /**
     * Null when the client returns no balances, because the safe call skips toWallet; otherwise it
     * is the converted DTO.
     */
    override suspend fun getBalances(): WalletBalanceDto? {
        var balances: WalletBalanceDto? = null
        safeClientCall {
            balances = wallet.getBalances()?.toWallet()
        }
        return balances
    }

    override suspend fun getFreeBets(): FreeBetsDto? {
        var freeBets: FreeBetsDto? = null
        safeClientCall {
            freeBets = wallet.getFreeBets()
        }
        return freeBets
    }

    override suspend fun showAccountHome() {
        safeClientCall {
            wallet.showAccountHome()
        }
    }

    override suspend fun showActivity() {
        safeClientCall {
            wallet.showActivity()
        }
    }

    override suspend fun showTax() {
        safeClientCall {
            wallet.showTax()
        }
    }

    override suspend fun showTransactions() {
        safeClientCall {
            wallet.showTransactions()
        }
    }

    /**
     * Returns whatever topUpFunds yields for the given amount and fee, null included.
     */
    override suspend fun topUpFunds(amount: Float, fee: Float): Float? {
        var balance: Float? = 0.0f
        safeClientCall {
            balance = wallet.topUpFunds(amount, fee)
        }
        return balance
    }

    override suspend fun withdrawFunds() {
        safeClientCall {
            wallet.withdrawFunds()
        }
    }

    // Runs a wallet client call in its own coroutine scope.
    private suspend fun safeClientCall(api: suspend () -> Unit) {
        // coroutineScope returns only after api and any coroutines it launches have finished, and
        // it rethrows their failure to the caller.
        coroutineScope {
            api()
        }
    }
}
