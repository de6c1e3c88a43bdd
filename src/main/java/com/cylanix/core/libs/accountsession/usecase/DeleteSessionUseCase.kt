/*
 * Deletes a stored session in the background. delete returns at once and the removal runs in
 * coroutineScope. Any exception is printed and swallowed, so the caller never learns of a failure.
 */
package com.cylanix.core.libs.accountsession.usecase

import app.auth.RefreshableSession
import com.cylanix.core.libs.accountsession.store.SessionPersister
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network2.NetworkClientHolder

class DeleteSessionUseCase(
    internal val retrofitFactory: NetworkClientHolder,
    private val coroutineScope: CoroutineScope
) : SessionPersister {

    override fun delete(refreshableSession: RefreshableSession?, productKey: String) {
        // A null session means there is nothing to remove.
        if (refreshableSession == null) return

        coroutineScope.launch {
            try {
                deleteBlock(refreshableSession)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
