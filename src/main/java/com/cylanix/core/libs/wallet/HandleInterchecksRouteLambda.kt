/*
 * Launches a coroutine on the caller's scope that wraps the url in a resume page and waits for the
 * wallet to initialize. It then opens that page on the wallet's own scope.
 */
package com.cylanix.core.libs.wallet

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class HandleInterchecksRouteLambda(private val wallet: Wallet, private val url: String) {
  operator fun invoke(scope: CoroutineScope): Job {
    return scope.launch {
      val page = ResumeFlow(source = url)
      // The wallet must be initialized before its presenter and logger are used.
      wallet.ensureInitialized()
      // The page is opened on the wallet's own scope; this coroutine does not wait for it
      wallet.scope.async {
        val result = CompletableDeferred<Unit>()
        wallet.logger.logTopUpPage(page)
        wallet.walletPresenter.present(
          appDomain = null,
          page = page,
          navigator = PriroVoNavigator(
            wallet = wallet,
            accountPage = page,
            launchResult = result,
          ),
        )
        // Only the wallet-scope job waits here, so the Job returned by invoke can finish before
        // the page does.
        result
          .await()
      }
    }
  }
}
