/*
 * Fetches free bets from the wallet's free bets use case and passes null through unchanged.
 */
package com.cylanix.core.libs.wallet

import app.wallet.model.FreeBet

internal class GetFreeBetsAsyncLambda(private val wallet: Wallet) {
  suspend operator fun invoke(): Set<FreeBet>? =
    wallet.getFreeBetsUseCase.getFreeBets()
}
