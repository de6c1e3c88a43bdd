package com.cylanix.core.libs.accountsession.usecase

import app.auth.RefreshableSession

/**
 * Carries the mapped session when a permit refresh succeeds.
 */
data class Success(val session: RefreshableSession) : SessionMarker
