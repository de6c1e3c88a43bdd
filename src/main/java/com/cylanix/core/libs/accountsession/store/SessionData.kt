package com.cylanix.core.libs.accountsession.store

import app.auth.RefreshableSession
import kotlinx.coroutines.Job

/**
 * Session model
 */
internal data class SessionData(
    var session: RefreshableSession? = null,
    var refreshTimer: Job? = null,
    var expiryTimer: Job? = null,
    var sessionLife: Long? = null,
    var authTokenLife: Long? = null
)
