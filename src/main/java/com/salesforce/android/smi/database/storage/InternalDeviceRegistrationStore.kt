package com.salesforce.android.smi.database.storage

import android.content.Context

import com.salesforce.android.smi.database.DeviceRegistrationStore
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao
import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken
import com.salesforce.android.smi.network.data.model.Device
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus
import com.salesforce.android.smi.network.data.model.InstallBuild

/**
 * Internal implementation of a [DeviceRegistrationStore].
 *
 * Reads of tokens are cached.
 */
internal class InternalDeviceRegistrationStore private constructor(private val context: Context, private val device: Device) : DeviceRegistrationStore {

    override suspend fun read(id: String): String? {
        return readWithCache(status = null)?.deviceToken
    }

    override suspend fun updateCapabilityVersion(): String {
        notificationTokenDao()?.updateCapabilityVersion(capabilitiesVersion = InstallBuild.capabilitiesVersion)
        // Re-reads after the update so the cache holds the new capabilities version rather than
        // the stale record.
        return forceRead().deviceToken
    }

    override suspend fun updateStatusRegistered(): String {
        notificationTokenDao()?.updateStatus(status = DeviceRegistrationStatus.Registered)
        return forceRead().deviceToken
    }

    override suspend fun readUnregistered(): String? {
        return readWithCache(status = DeviceRegistrationStatus.Unregistered)?.deviceToken
    }

    override suspend fun delete(): Int {
        // Returns -1 when the DAO is unavailable; the cache is cleared either way, so the next
        // read goes back to the database.
        val numberOfDeletedItems = notificationTokenDao()?.delete() ?: -1
        databaseNotificationTokenCache = null
        return numberOfDeletedItems
    }

    /**
     * Saves the token; always writes when [force] is set, otherwise only when something has changed.
     */
    override suspend fun saveUnregistered(token: String, force: Boolean): String {
        return DatabaseNotificationToken(
            deviceId = device.deviceId,
            deviceToken = token,
        ).let { tokenRecord ->
            when (force) {
                true -> saveForce(tokenRecord)
                false -> save(tokenRecord)
            }
        }
    }

    /**
     * Writes if the device id or token has changed.
     */
    private suspend fun save(databaseNotificationToken: DatabaseNotificationToken): String {
        val existingToken = forceRead()

        // When both device id and token match what is stored, nothing is written and the given
        // token is returned.
        return when (
            existingToken.deviceToken == databaseNotificationToken.deviceToken &&
                existingToken.deviceId == databaseNotificationToken.deviceId
        ) {
            true -> databaseNotificationToken.deviceToken
            false -> saveForce(databaseNotificationToken)
        }
    }

    /**
     * Writes regardless of whether the device id or token has changed.
     */
    private suspend fun saveForce(databaseNotificationToken: DatabaseNotificationToken): String {
        val numberOfSavedItems = notificationTokenDao()?.save(databaseNotificationToken)
        // Only a -1 count from the DAO counts as failure; a null count (no DAO) still updates the
        // cache and returns the token.
        if (numberOfSavedItems != null && numberOfSavedItems == -1L) {
            throw Exception("Unknown error occurred saving FCM token")
        }

        val deviceToken = databaseNotificationToken.deviceToken
        // Cached only after the write did not fail, so reads through the cache reflect the last
        // saved record.
        databaseNotificationTokenCache = databaseNotificationToken
        return deviceToken
    }

    /**
     * If nothing has been cached yet, [forceRead] reads from the database.
     * With a status given, no token is returned when the capabilities version is current and the stored status differs.
     */
    private suspend fun readWithCache(status: DeviceRegistrationStatus?): DatabaseNotificationToken? {
        // The cache lives in the companion object, so every store instance shares it; a write
        // through any instance is seen by reads through all of them.
        val dbToken: DatabaseNotificationToken = databaseNotificationTokenCache ?: forceRead()

        return when (status) {
            null -> dbToken
            // A token is withheld only when the stored capabilities version matches the current
            // build and the status differs; with an outdated version it is returned whatever its
            // status.
            DeviceRegistrationStatus.Unregistered -> when (dbToken.capabilitiesVersion == InstallBuild.capabilitiesVersion && dbToken.status != status) {
                true -> null
                false -> dbToken
            }
            DeviceRegistrationStatus.Registered -> if (dbToken.capabilitiesVersion == InstallBuild.capabilitiesVersion && dbToken.status != status) {
                null
            } else {
                dbToken
            }
        }
    }

    /**
     * Reads the token from the database, saving a new unregistered one if none is stored.
     */
    private suspend fun forceRead(): DatabaseNotificationToken {
        val dbToken = notificationTokenDao()?.read()
        val notificationDatabaseToken = if (dbToken == null) {
            val savedToken = saveUnregistered(token = "", force = true)
            DatabaseNotificationToken(
                deviceId = device.deviceId,
                deviceToken = savedToken,
            )
        } else {
            dbToken
        }
        databaseNotificationTokenCache = notificationDatabaseToken
        return notificationDatabaseToken
    }

    /**
     * Returns reference to [NotificationTokenDao].
     */
    private fun notificationTokenDao(): NotificationTokenDao? {
        // Any failure to open the database becomes null, so callers skip the write or read instead
        // of throwing.
        return try {
            coreDatabase.notificationTokenDao()
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Returns reference to [CoreDatabase]
     */
    private val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    companion object {
        /**
         * Public API to create a core database device token storage.
         *
         * @param context Android context required for locating a local database.
         * @param device used to identify which device owns the token.
         */
        fun create(context: Context, device: Device): InternalDeviceRegistrationStore {
            return InternalDeviceRegistrationStore(context, device)
        }

        /**
         * When the token is written to storage, this cache value will be updated.
         */
        internal var databaseNotificationTokenCache: DatabaseNotificationToken? = null
    }
}
