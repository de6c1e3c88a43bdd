package com.salesforce.android.smi.database.room.dao.content.component.form;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Binds one single-input section row to its DAO so a single write can run later, once a
 * SQLiteConnection is passed to invoke().
 */
public final class SingleInputSectionDaoFunction implements Function1 {
    public final SingleInputSectionDao_Impl dao;
    public final DatabaseSingleInputSection inputSection;
    // Chooses which DAO operation invoke() runs on the connection.
    public final int selector;

    public SingleInputSectionDaoFunction(SingleInputSectionDao_Impl impl, DatabaseSingleInputSection databaseSingleInputSection, int i) {
        this.selector = i;
        this.dao = impl;
        this.inputSection = databaseSingleInputSection;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 updates and 1 inserts. Every other value falls through to delete, so an
        // unexpected selector removes the row instead of writing it.
        switch (this.selector) {
            case 0:
                return SingleInputSectionDao_Impl.updateSingleInputSectionOnConnection(this.dao, this.inputSection, (SQLiteConnection) obj);
            case 1:
                return SingleInputSectionDao_Impl.insertSingleInputSectionOnConnection(this.dao, this.inputSection, (SQLiteConnection) obj);
            default:
                return SingleInputSectionDao_Impl.deleteSingleInputSectionOnConnection(this.dao, this.inputSection, (SQLiteConnection) obj);
        }
    }
}
