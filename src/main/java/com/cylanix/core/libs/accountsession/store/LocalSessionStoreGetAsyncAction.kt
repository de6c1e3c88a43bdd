/*
 * Resolves a session for one request by trying stored tokens, then the biometrics session, then
 * the remote store, and completes the request with the first result it settles on. The hint
 * decides which of these steps run. The caller's nextHint ref carries the hint from step to step
 * and is rewritten along the way. The local session is cleared or replaced as results come in.
 */
package com.cylanix.core.libs.accountsession.store

import app.auth.ErrorResult
import app.auth.NoneResult
import app.auth.NotFoundResult
import app.auth.RefreshSuccess
import app.auth.Request2
import auth.SessionFailed
import app.auth.SessionNone
import app.auth.SessionRequest
import auth.SessionStale
import app.auth.SessionSuccess
import auth.SessionUnknown
import account.model.HintNone
import account.model.HintUnset
import account.model.SessionAction
import account.model.UseLoginToken
import sessions.isValid
import sessions.toTokens
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref

/**
 * The stored-token step reads hint, but every later step reads nextHint.element, so the caller's
 * starting value of nextHint decides those steps. The final hint is left in nextHint.
 */
@Suppress("TooGenericExceptionCaught", "NestedBlockDepth")
internal suspend fun LocalSessionStore.getAsyncFlow(
    hint: SessionAction,
    productKey: String,
    request: Request2,
    nextHint: Ref.ObjectRef<SessionAction>,
    sessionRequest: SessionRequest,
) {
    // Holds biometrics tokens for the remote call. It stays null unless a biometrics result
    // supplies them, and is then sent as an empty map.
    val tokens = Ref.ObjectRef<Map<String, String>?>()
    // ExpireThenRefresh, Expire and UseLoginToken never consult the stored session.
    if (hint != HintUnset.ExpireThenRefresh && hint != HintUnset.Expire && hint !is UseLoginToken) {
        // For other hints, try the stored session first
        persistentDataSource.loadSessionTokens(productKey)?.let { session ->
            if (session.isValid()) {
                // A valid stored session ends the flow here without any remote call.
                reportSession(session)
                request.complete(
                    SessionSuccess(session)
                )
                return
            } else if (hint == HintUnset.StoredLoginToken) {
                // Hit the api with the stored login token
                nextHint.element = UseLoginToken(session.loginToken.jwt)
            }
        } ?: run {
            // No stored session to take the login token from
            if (hint == HintUnset.StoredLoginToken) {
                request.complete(
                    SessionNone
                )
                return
            }
        }
    }

    // This checks the original hint, so a nextHint that only later becomes HintNone still reaches
    // the remote call below.
    if (hint is HintNone) {
        request.complete(SessionNone)
        return
    }

    // Expire the local session for these hints
    if (nextHint.element == HintUnset.ExpireThenRefresh || nextHint.element == HintUnset.Expire) {
        // The session is cleared before biometrics or the remote call, so a later failure leaves
        // no local session behind.
        setLocalSession(null, productKey)
    }

    if (nextHint.element == HintUnset.ExpireThenRefresh) {
        // For example, ExpireThenRefresh clears the session above and then goes to the remote
        // store as a Refresh.
        nextHint.element = HintUnset.Refresh
    }

    // Skip the biometrics check when biometrics are not allowed
    if (nextHint.element == HintUnset.Reauthenticate && !isBiometricsAllowedUseCase.isEligible()) {
        // Fall back to the api
        nextHint.element = HintUnset.Refresh
    }

    // With HintNone, the biometrics block below is skipped, and the remote store is asked with
    // HintNone.
    if (nextHint.element == HintUnset.BiometricsOnly && !isBiometricsAllowedUseCase.isEligible()) {
        // Nothing to fall back to without biometrics
        nextHint.element = HintNone
    }

    // Try the biometrics session for these hints
    if (nextHint.element in listOf(
            HintUnset.BiometricsOnly,
            HintUnset.Reauthenticate
        )
    ) {
        when (
            val biometricsSessionResult = biometricsSessionUseCase.getAsync()
        ) {
            is RefreshSuccess -> {
                // If persisting does not give SessionSuccess, the biometrics tokens are kept and
                // the flow falls through to a remote Refresh.
                persistAndReturnLocalSession(
                    productKey,
                    biometricsSessionResult.refreshableSession,
                ).also { getSessionResult ->
                    if (getSessionResult is SessionSuccess) {
                        logEventUseCase.trackEvent(null, "Account.UserIsLoggedIn")
                        request.complete(getSessionResult)
                        return
                    }
                }
                // Pass the biometrics tokens on to the api request
                tokens.element = biometricsSessionResult.toTokens()
                nextHint.element = HintUnset.Refresh
            }
            is NotFoundResult -> {
                // With Reauthenticate this falls back to Refresh. With BiometricsOnly it becomes
                // HintNone.
                if (nextHint.element != HintUnset.BiometricsOnly) {
                    // Fall back to the api unless only checking biometrics
                    nextHint.element = HintUnset.Refresh
                } else {
                    // Did not have biometrics session, skip to none hint
                    nextHint.element = HintNone
                }
            }
            is ErrorResult -> {
                // An error leaves tokens null, and the remote store is still called, with
                // HintNone.
                nextHint.element = HintNone
            }
            else -> {
                // Fall back to the api, except for a none result when only checking biometrics
                tokens.element = biometricsSessionResult.toTokens()
                // For example, NoneResult under BiometricsOnly gives HintNone, while any other
                // result, or any result under Reauthenticate, gives Refresh with the biometrics
                // tokens.
                nextHint.element =
                    if (biometricsSessionResult == NoneResult && nextHint.element == HintUnset.BiometricsOnly) {
                        HintNone
                    } else {
                        HintUnset.Refresh
                    }
            }
        }
    }

    // Any exception thrown by the remote call, by await, by the branches, or by the
    // unmatched-outcome throw completes the request with SessionFailed.
    runCatching {
        val sessionResult = remoteSessionStore.getAsync(
            sessionRequest.copy(
                hint = nextHint.element,
                productKey = productKey,
            ),
            tokens.element.orEmpty(),
        ).await().let { outcome ->
            when {
                // A stale or unknown outcome is kept on appLifecycleObserver.pendingAction. The
                // request is then answered from a still-valid stored session, or with SessionNone
                // after clearing the local session.
                outcome is SessionStale || outcome == SessionUnknown -> {
                    val session = persistentDataSource.loadSessionTokens(productKey)?.takeIf { it.isValid() }
                    appLifecycleObserver.pendingAction = outcome
                    if (session == null) {
                        setLocalSession(null, productKey)
                        SessionNone
                    } else {
                        SessionSuccess(session)
                    }
                }
                // The remote store reports no session, so the local one is cleared to match.
                outcome is SessionNone -> {
                    setLocalSession(null, productKey)
                    SessionNone
                }
                // A failure leaves the local session untouched.
                outcome is SessionFailed -> {
                    SessionFailed
                }
                outcome is SessionSuccess -> {
                    // The result of persisting is returned as is. The login event is tracked only
                    // when it is SessionSuccess.
                    persistAndReturnLocalSession(
                        productKey,
                        outcome.refreshableSession,
                    ).also {
                        if (it is SessionSuccess) {
                            logEventUseCase.trackEvent(null, "Account.UserIsLoggedIn")
                        }
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        request.complete(
            sessionResult
        )
    }.onFailure {
        request.complete(SessionFailed)
    }
}
