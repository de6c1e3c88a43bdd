package com.cylanix.core.libs.wallet

import deeplink.DeepLinkPayload

internal class DeepLinkRegistrationLambda6(
  private val wallet: Wallet,
  private val payload: DeepLinkPayload,
) {
  suspend operator fun invoke(): Boolean {
    // The part of the incoming link after its registered path (the return's query) follows the fixed path.
    wallet.interchecksNotifyCompletion("/payout/refunds-interchecks${payload.incomingLink.substringAfter(payload.registeredPath)}")

    return true
  }
}
