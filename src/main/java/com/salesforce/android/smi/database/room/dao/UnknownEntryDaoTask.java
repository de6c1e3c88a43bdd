/*
 * Binds an unknown-entry DAO and one DatabaseUnknownEntry as a one-argument Kotlin function,
 * deferring a single write until a connection is supplied to invoke. The same entry object is used
 * for whichever operation the stored id selects, so building three tasks with ids 0, 1 and 2 gives
 * insert, update and delete for one entry.
 */
package com.salesforce.android.smi.database.room.dao;

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class UnknownEntryDaoTask implements Function1 {
    /**
     * Fixed at construction; negatives and values above 1 all delete.
     */
    public final int id;
    public final UnknownEntryDao_Impl dao;
    public final DatabaseUnknownEntry entry;

    public UnknownEntryDaoTask(UnknownEntryDao_Impl unknownEntryDao_Impl, DatabaseUnknownEntry databaseUnknownEntry, int id) {
        this.id = id;
        this.dao = unknownEntryDao_Impl;
        this.entry = databaseUnknownEntry;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object top) {
        int outerSwitch = this.id;
        UnknownEntryDao_Impl dao = this.dao;
        DatabaseUnknownEntry entry = this.entry;
        SQLiteConnection connection = (SQLiteConnection) top;
        // Id 0 inserts, 1 updates, and any other id deletes. The argument to invoke must be a
        // SQLiteConnection, or the cast throws.
        switch (outerSwitch) {
            case 0:
                return UnknownEntryDao_Impl.insertOnConnection(dao, entry, connection);
            case 1:
                return UnknownEntryDao_Impl.updateOnConnection(dao, entry, connection);
            default:
                return UnknownEntryDao_Impl.deleteOnConnection(dao, entry, connection);
        }
    }
}
