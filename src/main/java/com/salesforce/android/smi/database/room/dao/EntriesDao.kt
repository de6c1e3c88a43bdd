package com.salesforce.android.smi.database.room.dao

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries

/** The queries of the DatabaseEntries rows; Room's EntriesDao_Impl runs them. */
abstract class EntriesDao : UpsertBaseDao<DatabaseEntries>() {
    abstract fun read(entryId: String): List<DatabaseEntries>
}
