package com.salesforce.android.smi.database.room.dao.content.component.form;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Binds one record result row to its DAO so a single write can run later, once a
 * SQLiteConnection is passed to invoke().
 */
public final class FormRecordResultDaoFunction implements Function1 {
    public final FormRecordResultDao_Impl dao;
    public final DatabaseRecordResult recordResult;
    // Chooses which DAO operation invoke() runs on the connection.
    public final int selector;

    public FormRecordResultDaoFunction(FormRecordResultDao_Impl impl, DatabaseRecordResult databaseRecordResult, int i) {
        this.selector = i;
        this.dao = impl;
        this.recordResult = databaseRecordResult;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 deletes, 1 updates, and any other value inserts. The argument must be a
        // SQLiteConnection, or the cast throws before the DAO helper is called.
        switch (this.selector) {
            case 0:
                return FormRecordResultDao_Impl.deleteResultOnConnection(this.dao, this.recordResult, (SQLiteConnection) obj);
            case 1:
                return FormRecordResultDao_Impl.updateResultOnConnection(this.dao, this.recordResult, (SQLiteConnection) obj);
            default:
                return FormRecordResultDao_Impl.insertResultOnConnection(this.dao, this.recordResult, (SQLiteConnection) obj);
        }
    }
}
