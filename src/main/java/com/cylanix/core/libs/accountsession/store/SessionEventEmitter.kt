package com.cylanix.core.libs.accountsession.store

import app.auth.RefreshableSession
import kotlinx.coroutines.flow.E_2
import kotlinx.coroutines.flow.i_2

internal class SessionEventEmitter {

    /**
     * LocalSessionStore stores every session sent here under coreIoC.productKey.
     */
    val events: E_2<RefreshableSession> = i_2.b(0, 0, null, 7)

    suspend fun emitSession(session: RefreshableSession) {
        events.emit(session)
    }
}
