package com.cylanix.core.libs.accountsession.store

import app.config3.ConfigProvider
import app.auth.RefreshableSession
import org.slf4j.helpers.CommonHelpers

/**
 * Without a config or an app domain there is no product key, so the emission is dropped.
 */
internal suspend fun LocalSessionStore.onSessionEmitted(session: RefreshableSession) {
    val config = coreIoC.resolve(ConfigProvider::class.java)?.getCurrentConfig() ?: return
    val key = config.appDomain?.let { CommonHelpers.productKeyOf(it) } ?: return
    val activeRequest = requestCache.requests[key]
    if (activeRequest?.deferred?.isActive == true) return // A pending request for this key is still running
    setLocalSession(session, key)
}
