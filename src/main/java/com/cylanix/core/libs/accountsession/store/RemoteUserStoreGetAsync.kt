/*
 * Loads the user for a product. It cancels any pending session of the use case stored earlier,
 * then reads the session from the local session store. A missing session completes the request
 * with null. Otherwise a new user use case is registered for the product and its result completes
 * the request.
 */
package com.cylanix.core.libs.accountsession.store

import account.model.SessionAction
import app.auth.Request2
import app.auth.SessionRequest
import app.config3.AppDomain2

internal class RemoteUserStoreGetAsync(
    private val hint: SessionAction,
    private val productKey: String,
    private val request: Request2,
    private val appDomain: AppDomain2,
    private val store: RemoteUserStore
) {
    suspend fun run() {
        store.cancellableUseCaseMap[productKey]?.pendingSession?.cancel()
        val sessionRequest =
            store.localSessionStore.getAsync(SessionRequest(hint, productKey)).await()
        val session = sessionRequest.session
        if (session == null) request.complete(null)
        else {
            store.getUserUseCaseFactory.create().apply {
                // Registered before awaiting so a later run can cancel its pending session.
                store.cancellableUseCaseMap[productKey] = this
                request.complete(this.getAsync(session, appDomain).await())
            }
        }
    }
}
