package com.cylanix.core.libs.wallet

import com.cylanix.core.libs.wallet.usecase.FreeBetsUseCase
import app.wallet.model.FreeBet

internal class GetFreeBetsAsyncLambda(private val wallet: Wallet) {
  /**
   * Throws ClassCastException unless getFreeBetsUseCase is a FreeBetsUseCase.
   */
  suspend operator fun invoke(): Set<FreeBet> =
    (wallet.getFreeBetsUseCase as FreeBetsUseCase).getFreeBets()
}
