/*
 * Packages an EntriesDao_Impl, a DatabaseEntries value and an operation code into a Function1
 * whose single argument is an SQLiteConnection. invoke forwards all three to a static delegate on
 * the DAO and returns whatever that delegate returns.
 */
package com.salesforce.android.smi.database.room.dao;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class EntriesDaoFunction implements Function1 {
    /**
     * Here 0 is delete_delegate, 1 is update_delegate, and anything else is
     * insertReturningId_delegate. The order of codes is not the same in every sibling class.
     */
    public final int operation;
    public final EntriesDao_Impl dao;
    public final DatabaseEntries entries;

    public EntriesDaoFunction(EntriesDao_Impl entriesDao_Impl, DatabaseEntries databaseEntries, int i) {
        this.operation = i;
        this.dao = entriesDao_Impl;
        this.entries = databaseEntries;
    }

    /**
     * The fields are final, so one instance always repeats the same call on the same entries.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.operation;
        DatabaseEntries databaseEntries = this.entries;
        EntriesDao_Impl entriesDao_Impl = this.dao;
        switch (i) {
            case 0:
                return EntriesDao_Impl.delete_delegate(entriesDao_Impl, databaseEntries, (SQLiteConnection) obj);
            case 1:
                return EntriesDao_Impl.update_delegate(entriesDao_Impl, databaseEntries, (SQLiteConnection) obj);
            default:
                return EntriesDao_Impl.insertReturningId_delegate(entriesDao_Impl, databaseEntries, (SQLiteConnection) obj);
        }
    }
}
