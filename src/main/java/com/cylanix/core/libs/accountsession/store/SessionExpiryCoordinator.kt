/*
 * Keeps one session per product key and runs two coroutine timers for each on the given scope: an
 * expiry timer sized to the login token's life, and a refresh timer set 30 seconds short of the
 * auth token's life. putSession stores the entry before starting the timers, because both start
 * methods look the entry up in the shared sessions map. removeSession cancels both jobs and drops
 * the entry.
 */
package com.cylanix.core.libs.accountsession.store

import app.auth.RefreshableSession
import com.cylanix.core.libs.accountcommon.usecase.AccountUmLog
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Margin subtracted from the auth token's life to get the refresh delay.
 */
private const val REFRESH_BEFORE_EXPIRY_MSEC = 30_000L

internal class SessionExpiryCoordinator(
    internal val localSessionStore: LocalSessionStore,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Sessions by product key.
     *
     * Timers are set to expire the session, and then (if necessary) attempt to refresh the session a
     * short period of time before its auth token expires.
     */
    private val sessions: MutableMap<String, SessionData> = mutableMapOf()

    fun putSession(
        session: RefreshableSession?,
        productKey: String,
    ) {
        if (session != null) {
            // With the same session id, only the stored object and the refresh timer change. The
            // expiry timer keeps running, and both lifetimes stay as first computed.
            if (sessions[productKey]?.session?.sessionId == session.sessionId) {
                sessions[productKey]?.session = session
                startRefreshTimer(productKey)
            } else {
                // Determine session and auth tokens life
                val sessionLife =
                    session.loginToken.expiresAt.time -
                        (session.serverCreated ?: session.loginToken.issuedAt).time
                // As with sessionLife, the start is serverCreated when it is set, else the token's
                // issuedAt. For example, an auth token issued at 1,000 and expiring at 301,000
                // with no serverCreated gives 300,000 ms.
                val authTokenLife =
                    session.authToken.expiresAt.time -
                        (session.serverCreated ?: session.authToken.issuedAt).time
                // Populate
                SessionData().apply {
                    this@apply.session = session
                    refreshTimer = null
                    expiryTimer = null
                    this@apply.sessionLife = sessionLife
                    this@apply.authTokenLife = authTokenLife
                    sessions[productKey] = this@apply
                    startRefreshTimer(productKey)
                    startExpiryTimer(productKey)
                }
            }
        } else {
            removeSession(productKey)
        }
    }

    fun removeSession(productKey: String) {
        // The timer jobs are cancelled first, because removing the map entry alone would leave
        // them running.
        sessions[productKey]?.let {
            it.expiryTimer?.cancel()
            it.refreshTimer?.cancel()
        }
        sessions.remove(productKey)
    }

    fun startExpiryTimer(productKey: String) {
        sessions[productKey]?.let { sessionData ->
            val sessionLifeMSec = sessionData.sessionLife ?: return
            sessionData.expiryTimer?.cancel()
            sessionData.expiryTimer = coroutineScope.launch {
                SessionExpiryCoordinatorStartExpiryTimer(sessionLifeMSec, this@SessionExpiryCoordinator, productKey, sessionData).run()
            }
        }
    }

    fun startRefreshTimer(productKey: String) {
        // Does nothing unless the session, its login token JWT and the auth token life are all
        // present. The timer is handed the login token's JWT, not the auth token's.
        sessions[productKey]?.let { sessionData ->
            sessionData.session?.let { session ->
                session.loginToken?.jwt?.let { jwt ->
                    val authTokenLifeMSec = sessionData.authTokenLife ?: return
                    sessionData.refreshTimer?.cancel()
                    // abs keeps the delay non-negative. 300,000 ms gives 270,000 ms, logged as 270
                    // s, while 10,000 ms gives abs(-20,000) = 20,000 ms.
                    val withOffsetMSec = abs(authTokenLifeMSec - REFRESH_BEFORE_EXPIRY_MSEC)
                    AccountUseCases.logUm(
                        AccountUseCases.refreshTimerStarted,
                        mapOf("expectedTimeToFireInSeconds" to withOffsetMSec / 1_000L),
                    )
                    sessionData.refreshTimer = coroutineScope.launch {
                        SessionExpiryCoordinatorStartRefreshTimer(withOffsetMSec, this@SessionExpiryCoordinator, jwt, productKey).run()
                    }
                }
            }
        }
    }
}

/** The expiry coordinator of [store], timing on [scope]. */
internal fun SessionStoreHelper.create(store: LocalSessionStore, scope: CoroutineScope) =
    SessionExpiryCoordinator(store, scope)
