/*
 * Logs the account page and presents it with a navigator that holds a Float deferred. It suspends
 * until that deferred completes and returns its value.
 */
package com.cylanix.core.libs.wallet

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred

internal class TopUpFundsOpenPage(
  private val wallet: Wallet,
  private val page: Route.AccountPage,
  private val appDomain: AppDomain,
) {
  suspend operator fun invoke(): Float {
    val result = CompletableDeferred<Float>()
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
    // The Float returned here is whatever value the navigator completes result with.
    return result
      .await()
  }
}
