package com.salesforce.android.smi.database

import com.salesforce.android.smi.network.data.domain.auth.Auth

/** What the SDK stores and reads through InternalAuthorizationStore. */
interface AuthorizationStore {
    suspend fun deleteUserVerificationToken()
    suspend fun read(id: Boolean): Auth?
    suspend fun save(auth: Auth): Boolean
    suspend fun updateLastEventId(id: Boolean, lastEventId: String): Int
}
