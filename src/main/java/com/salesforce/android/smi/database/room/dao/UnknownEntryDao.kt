package com.salesforce.android.smi.database.room.dao

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry

/** The queries of the DatabaseUnknownEntry rows; Room's UnknownEntryDao_Impl runs them. */
abstract class UnknownEntryDao : UpsertBaseDao<DatabaseUnknownEntry>() {
}
