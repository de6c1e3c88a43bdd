package com.cylanix.core.libs.accountsession.usecase

import account.SessionInfo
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
     * Returns at once; the deferred is only handed to priorSessionLaunch, so it completes only if
     * that call completes it.
     */
    fun getPriorSession(session: SessionInfo): CompletableDeferred<Result<AccountSession?>> {
        val result = CompletableDeferred<Result<AccountSession?>>()

        coroutineScope.launch {
            priorSessionLaunch(
                retrofitFactory = retrofitFactory,
                session = session,
                sessionOptionsProvider = sessionOptionsProvider(coreIoC),
                result = result
            )
        }

        return result
    }
}
