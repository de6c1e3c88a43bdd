/*
 * Relays sessions to subscribers; with no replay or buffer, emit suspends until every collector
 * receives the value.
 */
package com.cylanix.core.libs.accountsession.store

import app.auth.RefreshableSession
import kotlinx.coroutines.flow.MutableSharedFlow

internal class SessionEventEmitter {

    val events: MutableSharedFlow<RefreshableSession?> = MutableSharedFlow()

    suspend fun emitSession(session: RefreshableSession?) {
        events.emit(session)
    }
}
