/*
 * Stores authentication state through a DAO from AuthorizationDatabase, mapping between the domain
 * Auth type and its database form on each read and write. Every public operation first calls
 * authDao(), which holds a mutex, switches to the IO dispatcher, reads the deployments from
 * CoreDatabase and then returns the auth DAO. Instances come from the companion's create, which
 * keeps the default IO dispatcher.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context

import com.salesforce.android.smi.database.AuthorizationStore
import com.salesforce.android.smi.database.mapper.mapToAuth
import com.salesforce.android.smi.database.mapper.mapToDatabaseAuth
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate
import com.salesforce.android.smi.network.data.domain.auth.Auth

import java.util.logging.Level
import java.util.logging.Logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class InternalAuthorizationStore private constructor(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): AuthorizationStore {
    private val logger = Logger.getLogger(TAG)
    /**
     * Serializes DAO lookups only; the lock is released once the DAO is returned, so the DAO calls
     * that follow run outside it.
     */
    private val mutex = Mutex()

    /**
     * The getter asks for the instance on every access instead of keeping it in a field.
     */
    internal val authorizationDatabase
        get() = AuthorizationDatabase.getInstance(context)

    internal val coreDatabase
        get() = CoreDatabase.getInstance(context)

    /**
     * Touches CoreDatabase first, logging any failure, and
     * @return AuthorizationTokenDao from AuthorizationDatabase
     */
    private suspend fun authDao(): AuthorizationTokenDao = mutex.withLock {
        withContext(ioDispatcher) {
            try {
                // The result is discarded, and an exception here is only logged, so the auth DAO
                // is still returned.
                coreDatabase.deploymentDao().readAll()
            } catch (e: Exception) {
                logger.log(Level.WARNING, "CoreDatabase failure", e)
            }
            authorizationDatabase.authDao()
        }
    }

    override suspend fun deleteUserVerificationToken() {
        authDao().deleteUserVerificationToken()
    }

    override suspend fun read(id: Boolean): Auth? {
        return authDao().read(id)?.mapToAuth()
    }

    /**
     * Upserts and returns the new [Auth.isAuthenticated] status
     */
    override suspend fun save(auth: Auth): Boolean {
        authDao().save(auth.mapToDatabaseAuth())
        // The flag comes from the argument, not from a read-back of the stored row.
        return auth.isAuthenticated
    }

    override suspend fun updateLastEventId(id: Boolean, lastEventId: String): Int {
        return authDao().updateLastEventId(
            AuthorizationLastEventIdUpdate(id, lastEventId)
        )
    }

    companion object {
        private const val TAG = "InternalAuthorizationStore"

        fun create(context: Context): InternalAuthorizationStore {
            return InternalAuthorizationStore(context)
        }
    }
}
