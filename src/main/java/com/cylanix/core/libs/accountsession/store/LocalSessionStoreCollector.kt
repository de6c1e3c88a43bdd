/*
 * Stores a newly emitted session under the current config's product key, and skips it when there
 * is no config, no domain, or a request for that key is still active.
 */
package com.cylanix.core.libs.accountsession.store

import app.config3.ConfigProvider
import app.auth.RefreshableSession
import com.cylanix.core.libs.accountcommon.toProductKey

internal suspend fun LocalSessionStore.onSessionEmitted(session: RefreshableSession) {
    val config = coreIoC.resolve(ConfigProvider::class.java)?.getCurrentConfig() ?: return
    val key = config.appDomain?.toProductKey() ?: return
    val activeRequest = requestCache.requests[key]
    if (activeRequest?.deferred?.isActive == true) return // A pending request for this key is still running
    setLocalSession(session, key)
}
