/*
 * Runs one session request for a product by picking a use case from the hint. Login-token hints
 * refresh the session, UI hints run the UI flow. In both cases the use case is stored in
 * store.pendingSessions before it starts, and its result goes through store.awaitSession together
 * with the request and product key. Any other hint completes the request at once with SessionNone.
 */
package com.cylanix.core.libs.accountsession.store

import account.model.HintNone
import account.model.HintUnset
import account.model.SessionAction
import account.model.UseLoginToken
import app.auth.Request2
import app.auth.SessionNone
import app.auth.SessionSuccess
import auth.SessionFailed
import kotlinx.coroutines.CompletableDeferred
import app.auth.SessionRequest

internal class RemoteSessionStoreGetAsync(
    private val hint: SessionAction,
    private val productKey: String,
    private val request: Request2,
    private val sessionRequest: SessionRequest,
    private val cookies: Map<String, String>,
    private val store: RemoteSessionStore
) {
    suspend fun run() {
        // Stop the use case still running for this product before choosing a new one
        store.pendingSessions[productKey]?.onSessionChanged(productKey)
        when (hint) {
            is UseLoginToken -> {
                // The refresh Deferred goes to awaitSession as is, so awaitSession does the
                // waiting.
                store.refreshSessionUseCase.run {
                    // Storing the use case here lets the next run for this product reach it
                    // through onSessionChanged.
                    store.pendingSessions[productKey] = this
                    store.awaitSession(refreshAsync(sessionRequest), request, productKey)
                }
            }
            // Each hint listed here starts the UI flow.
            HintUnset.ShowUi, HintUnset.ShowUiAlways, HintUnset.ShowUiIfNeeded, SessionAction.Login, SessionAction.Signup -> {
                store.getSessionWithUIUseCase.run {
                    store.pendingSessions[productKey] = this
                    // The page's new session, none when the flow closed without one, or a failure.
                    val outcome = getAsync(hint, productKey, cookies, sessionRequest.queryParams).await()
                        .fold({ it?.let(::SessionSuccess) ?: SessionNone }, { SessionFailed })
                    // The outcome is already known, so it is wrapped in a completed deferred to
                    // match the Deferred that awaitSession takes.
                    store.awaitSession(CompletableDeferred(outcome), request, productKey)
                }
            }
            else -> {
                // No use case runs and pendingSessions keeps the entry that was just notified.
                request.complete(SessionNone)
            }
        }
    }
}
