/*
 * Forwards the incoming link to the PayPal return callback and reports true for every link it is
 * given.
 */
package com.cylanix.core.libs.wallet

import deeplink.DeepLinkPayload
import app.payments.PayPalCallbacks

internal class PayPalReturnLambda2(private val payload: DeepLinkPayload) {
  suspend operator fun invoke(): Boolean {
    PayPalCallbacks.launchReturn(payload.incomingLink)

    return true
  }
}
