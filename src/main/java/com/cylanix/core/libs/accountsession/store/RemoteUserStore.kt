package com.cylanix.core.libs.accountsession.store

import account.model.SessionAction
import app.config3.AppDomain
import com.cylanix.core.libs.accountsession.requestcache.SessionRequestCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import user.GetUserUseCaseFactory
import com.cylanix.core.libs.accountsession.usecase.GetUserUseCase
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred

internal class RemoteUserStore(
    internal val localSessionStore: LocalSessionStore,
    private val requestCache: SessionRequestCache,
    internal val getUserUseCaseFactory: GetUserUseCaseFactory,
    private val scope: CoroutineScope
) {

    /** The use case of each product's running user fetch, whose pending fetch a new one cancels. */
    internal val cancellableUseCaseMap = Collections.synchronizedMap(mutableMapOf<String, GetUserUseCase>())

    /**
     * Joins any pending request for the product key, and a joining caller's appDomain is ignored.
     */
    fun getAsync(
        hint: SessionAction,
        productKey: String,
        appDomain: AppDomain
    ): CompletableDeferred<*> {
        val (request, created) = requestCache.acquire(productKey, hint)
        if (!created) {
            return request.deferred
        }

        val coroutine = scope.launch {
            // A new use case is created per request, for the creating caller's appDomain.
            RemoteUserStoreGetAsync(hint, productKey, request, appDomain, this@RemoteUserStore).run()
        }
        request.timeoutJob = coroutine
        return request.deferred
    }


}
