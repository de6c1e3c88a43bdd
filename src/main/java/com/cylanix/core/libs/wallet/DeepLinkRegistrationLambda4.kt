package com.cylanix.core.libs.wallet

import deeplink.DeepLinkPayload

internal class DeepLinkRegistrationLambda4(
  private val wallet: Wallet,
  private val payload: DeepLinkPayload,
) {
  suspend operator fun invoke(): Boolean {
    // With a top up amount in the link, the top up is launched again with the parsed amounts;
    // otherwise the link is handled with the balance loader.
    if (payload.incomingLink.contains("topUpAmount")) {
      val parameters =
        wallet.uriProviderCallback(payload.incomingLink).let { uri ->
          uri.queryParameterNames.associateWith {
            uri.getQueryParameter(it)
          }
        }

      // A missing or non-numeric value becomes 0f, so topUpAmount=abc gives 0f.
      val topUpAmount = parameters["topUpAmount"]?.toFloatOrNull() ?: 0f
      val balanceRequired = parameters["balanceRequired"]?.toFloatOrNull() ?: 0f
      val returnParams =
        Pair(
          topUpAmount,
          balanceRequired,
        )

      val launcher =
        RouteAction { TopUpFundsLauncher(wallet, returnParams.first, returnParams.second).invoke() as kotlinx.coroutines.Deferred<*> }
      wallet.handleInterchecksRoute(payload.incomingLink, launcher)
    } else {
      wallet.handleInterchecksRoute(payload.incomingLink, wallet.depositRouteAction)
    }

    // Both branches report the link as handled.
    return true
  }
}
