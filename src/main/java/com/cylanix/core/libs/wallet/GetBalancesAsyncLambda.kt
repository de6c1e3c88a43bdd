package com.cylanix.core.libs.wallet

import com.cylanix.core.libs.wallet.usecase.BalancesUseCase
import app.wallet.model.Balance

internal class GetBalancesAsyncLambda(private val wallet: Wallet) {
  /**
   * Throws ClassCastException unless getBalanceUseCase is a BalancesUseCase.
   */
  suspend operator fun invoke(): Set<Balance> =
    (wallet.getBalanceUseCase as BalancesUseCase).getBalances()
}
