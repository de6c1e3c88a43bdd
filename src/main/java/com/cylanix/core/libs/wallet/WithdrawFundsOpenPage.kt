/*
 * Logs the account page, presents it with a navigator holding a fresh deferred, and suspends until
 * that deferred completes.
 */
package com.cylanix.core.libs.wallet

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred

internal class WithdrawFundsOpenPage(
  private val wallet: Wallet,
  private val page: Route.AccountPage,
  private val appDomain: AppDomain,
) {
  suspend operator fun invoke() {
    val result = CompletableDeferred<Unit>()
    wallet.logger.logTopUpPage(page)
    wallet.walletPresenter.present(
      appDomain = appDomain,
      page = page,
      navigator = PriroVoNavigator(
        wallet = wallet,
        accountPage = page,
        launchResult = result,
      ),
    )
    // Suspends until result completes; only the navigator was handed this deferred.
    result
      .await()
  }
}
