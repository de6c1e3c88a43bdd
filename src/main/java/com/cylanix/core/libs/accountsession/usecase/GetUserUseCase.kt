/*
 * Fetches the user for a session in the background. getAsync returns a deferred at once, and the
 * launched fetch completes it.
 */
package com.cylanix.core.libs.accountsession.usecase

import account.model.User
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
    /**
     * Holds the most recent request's deferred. Each getAsync call overwrites it, so an earlier
     * deferred can no longer be reached through this field.
     */
    internal var pendingSession: CompletableDeferred<User?>? = null

    fun getAsync(
        session: RefreshableSession,
        appDomain: AppDomain
    ): CompletableDeferred<User?> {
        val result = CompletableDeferred<User?>()
        pendingSession = result

        coroutineScope.launch {
            // The fetch always completes the deferred: the user on a 2xx status, otherwise null.
            GetUserUseCaseGetAsync1(this@GetUserUseCase, session, appDomain, result)()
        }

        return result
    }
}
