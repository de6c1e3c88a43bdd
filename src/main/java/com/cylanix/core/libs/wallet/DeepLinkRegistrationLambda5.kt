package com.cylanix.core.libs.wallet

import deeplink.DeepLinkPayload

internal class DeepLinkRegistrationLambda5(
  private val wallet: Wallet,
  private val payload: DeepLinkPayload,
) {
  /**
   * Always reports the link as handled after routing it to the withdrawals page.
   */
  suspend operator fun invoke(): Boolean {
    wallet.handleInterchecksRoute(payload.incomingLink, wallet.withdrawRouteAction)

    return true
  }
}
