package com.cylanix.core.libs.accountsession.usecase

import account.model.AccountSession
import app.config3.AppDomain
import app.auth.RefreshableSession
import coreioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network2.NetworkClientHolder

class GetUserUseCase(
    private val coroutineScope: CoroutineScope,
    internal val retrofitFactory: NetworkClientHolder,
    internal val coreIoC: CoreIoC
) {
    private var pendingSession: CompletableDeferred<Result<AccountSession?>>? = null

    /**
     * Returns at once; only the launched action receives the deferred, so it completes only when
     * that action completes it.
     */
    fun getAsync(
        session: RefreshableSession,
        appDomain: AppDomain
    ): CompletableDeferred<Result<AccountSession?>> {
        val result = CompletableDeferred<Result<AccountSession?>>()
        pendingSession = result

        coroutineScope.launch {
            // getUserAsyncAction returns a function taking the deferred, which is invoked
            // immediately inside the coroutine.
            getUserAsyncAction(retrofitFactory, session, appDomain)(result)
        }

        return result
    }
}
