/*
 * Waits for any pending session to finish, then refreshes wallet balances if a Wallet is
 * registered; a null pending session or a null wallet skips that step.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.wallet.Wallet

internal class GetSessionWithUIUseCaseHandleFlowCompleteMessage11(
    private val useCase: GetSessionWithUIUseCase,
) {
    suspend operator fun invoke() {
        // Finish awaiting session
        useCase.pendingSession?.await()

        // Refresh wallet
        val wallet = useCase.coreIoC.resolve(Wallet::class.java)
        wallet?.getBalancesAsync()?.await()
    }
}
