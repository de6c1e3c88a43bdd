/*
 * Declares Room queries for the notification token table on top of UpsertBaseDao. None of the
 * queries filters by key, so every read, delete and update acts on the whole table.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus

@Dao
abstract class NotificationTokenDao : UpsertBaseDao<DatabaseNotificationToken>() {
    /**
     * read returns the first row, or null when the table is empty. The UPDATE and DELETE queries
     * return the count of rows changed.
     */
    @Query("SELECT * FROM DatabaseNotificationToken")
    abstract suspend fun read(): DatabaseNotificationToken?

    @Query("DELETE FROM DatabaseNotificationToken")
    abstract suspend fun delete(): Int?

    @Query("UPDATE DatabaseNotificationToken SET deviceRegistrationStatus = :status")
    abstract suspend fun updateStatus(status: DeviceRegistrationStatus): Int?

    @Query("UPDATE DatabaseNotificationToken SET capabilitiesVersion = :capabilitiesVersion")
    abstract suspend fun updateCapabilityVersion(capabilitiesVersion: String): Int?
}
