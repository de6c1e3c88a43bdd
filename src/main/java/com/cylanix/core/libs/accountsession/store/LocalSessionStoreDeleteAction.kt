/*
 * Deletes a product key's session from local storage, then from the remote store.
 */
package com.cylanix.core.libs.accountsession.store

import app.auth.RefreshableSession

internal fun LocalSessionStore.deleteSession(
    session: RefreshableSession,
    productKey: String,
) {
    deleteFromLocalStorage(productKey = productKey)
    remoteSessionStore.delete(session, productKey)
}
