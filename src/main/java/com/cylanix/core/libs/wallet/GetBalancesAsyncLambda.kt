/*
 * Fetches balances from the wallet's balance use case and passes null through unchanged.
 */
package com.cylanix.core.libs.wallet

import app.wallet.model.Balance

internal class GetBalancesAsyncLambda(private val wallet: Wallet) {
  suspend operator fun invoke(): Set<Balance>? =
    wallet.getBalanceUseCase.getBalances()
}
