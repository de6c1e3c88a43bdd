package com.cylanix.core.libs.wallet

import com.cylanix.core.libs.wallet.usecase.BalancesUseCase
import app.config3.AppDomain
import app.wallet.model.DynamicBalance

internal class GetDynamicBalancesAsyncLambda(
  private val wallet: Wallet,
  private vararg val contexts: String,
  private val appDomain: AppDomain,
) {
  /**
   * Contexts are passed on as varargs, and the cast throws unless the use case is a
   * BalancesUseCase.
   */
  suspend operator fun invoke(): List<DynamicBalance> =
    (wallet.getBalanceUseCase as BalancesUseCase).getDynamicBalances(
      contexts = *contexts,
      app = appDomain,
    )
}
