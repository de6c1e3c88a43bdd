/*
 * Fetches dynamic balances for the given contexts and app domain from the wallet's balance use
 * case, returning its nullable list unchanged.
 */
package com.cylanix.core.libs.wallet

import app.config3.AppDomain
import app.wallet.model.DynamicBalance

internal class GetDynamicBalancesAsyncLambda(
  private val wallet: Wallet,
  private vararg val contexts: String,
  private val appDomain: AppDomain,
) {
  suspend operator fun invoke(): List<DynamicBalance>? =
    wallet.getBalanceUseCase.getDynamicBalances(
      contexts = contexts,
      params = appDomain,
    )
}
