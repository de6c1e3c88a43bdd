package com.cylanix.core.libs.accountsession.usecase

import app.auth.RefreshableSession

/**
 * Carries the mapped session when a permit refresh succeeds, and whether the session server ended
 * it by a panic logout (with the permit's profile label).
 */
data class Success(
    val session: RefreshableSession,
    val isPanicLogout: Boolean = false,
    val profileLabel: String? = null,
) : SessionMarker
