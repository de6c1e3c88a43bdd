package com.cylanix.core.libs.wallet

import deeplink.DeepLinkPayload

internal class DeepLinkRegistrationLambda6(
  private val wallet: Wallet,
  private val payload: DeepLinkPayload,
) {
  suspend operator fun invoke(): Boolean {
    // The incoming link is appended directly after the fixed path, with no separator added.
    wallet.interchecksNotifyCompletion("/payout/refunds-interchecks${payload.incomingLink}")

    return true
  }
}
