package com.cylanix.core.libs.accountsession.usecase

import account.model.PriorSession
import account.model.AccountSession
import coreioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network2.NetworkClientHolder

class GetPriorSessionUseCase(
    private val coroutineScope: CoroutineScope,
    internal val retrofitFactory: NetworkClientHolder,
    internal val coreIoC: CoreIoC
) {
    /**
     * Returns at once; the launched request always completes the deferred (null when there is
     * no prior session).
     */
    fun getPriorSession(session: AccountSession): CompletableDeferred<PriorSession?> {
        val result = CompletableDeferred<PriorSession?>()

        coroutineScope.launch {
            GetPriorSessionUseCaseGetPriorSession1(this@GetPriorSessionUseCase, session, result)()
        }

        return result
    }
}
