/*
 * Clears the stored session for a product key by setting it to null.
 */
package com.cylanix.core.libs.accountsession.store

internal suspend fun LocalSessionStore.clearLocalSession(productKey: String) {
    setLocalSession(null, productKey)
}
