package com.cylanix.core.libs.accountsession.store

import app.auth.RefreshableSession
import kotlinx.coroutines.w0_2

/**
 * Session model
 */
internal data class SessionData(
    var session: RefreshableSession? = null,
    var refreshTimer: w0_2? = null,
    var expiryTimer: w0_2? = null,
    var sessionLife: Long? = null,
    var authTokenLife: Long? = null
)
