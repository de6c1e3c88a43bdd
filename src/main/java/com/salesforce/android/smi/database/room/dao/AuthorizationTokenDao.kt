/*
 * Declares the Room queries for stored authorization tokens on top of the shared upsert
 * operations. These are a partial update of lastEventId, a read of the first token with a given
 * isAuthenticated flag, and removal of every authenticated token.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate

@Dao
abstract class AuthorizationTokenDao : UpsertBaseDao<DatabaseAuthorizationToken>() {

    @Update(entity = DatabaseAuthorizationToken::class)
    abstract suspend fun updateLastEventId(update: AuthorizationLastEventIdUpdate): Int

    @Query("SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated=:isAuthenticated LIMIT 1")
    abstract suspend fun read(isAuthenticated: Boolean): DatabaseAuthorizationToken?

    @Query("DELETE FROM DatabaseAuthorizationToken WHERE isAuthenticated=1")
    abstract suspend fun deleteUserVerificationToken()
}
