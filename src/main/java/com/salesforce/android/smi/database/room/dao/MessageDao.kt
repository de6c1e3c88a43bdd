package com.salesforce.android.smi.database.room.dao

import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage

/** The queries of the DatabaseMessage rows; Room's MessageDao_Impl runs them. */
interface MessageDao {
    suspend fun insert(message: DatabaseMessage): Long?
    suspend fun delete(message: DatabaseMessage): Int?
    suspend fun update(message: DatabaseMessage): Int?
    suspend fun insert(messages: List<DatabaseMessage>): List<Long>
    fun read(entryId: String): DatabaseMessage?

    /** Inserts the message, or updates it where its entry already has one; gives the row id, or 0 after an update. */
    suspend fun save(message: DatabaseMessage): Long =
        insert(message)?.takeIf { it != -1L } ?: 0L.also { update(message) }
}
