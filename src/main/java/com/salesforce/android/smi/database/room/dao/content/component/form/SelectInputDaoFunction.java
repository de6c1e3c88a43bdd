package com.salesforce.android.smi.database.room.dao.content.component.form;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Binds one select input row to its DAO so a single write can run later, once a SQLiteConnection
 * is passed to invoke().
 */
public final class SelectInputDaoFunction implements Function1 {
    public final SelectInputDao_Impl dao;
    public final DatabaseInput.DatabaseSelectInput selectInput;
    // Chooses which DAO operation invoke() runs on the connection.
    public final int selector;

    public SelectInputDaoFunction(SelectInputDao_Impl impl, DatabaseInput.DatabaseSelectInput databaseSelectInput, int i) {
        this.selector = i;
        this.dao = impl;
        this.selectInput = databaseSelectInput;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 inserts, 1 deletes, and any other value updates. The same number means a
        // different operation in TextInputDaoFunction, so check each class before reusing a
        // selector.
        switch (this.selector) {
            case 0:
                return SelectInputDao_Impl.insertSelectInputOnConnection(this.dao, this.selectInput, (SQLiteConnection) obj);
            case 1:
                return SelectInputDao_Impl.deleteSelectInputOnConnection(this.dao, this.selectInput, (SQLiteConnection) obj);
            default:
                return SelectInputDao_Impl.updateSelectInputOnConnection(this.dao, this.selectInput, (SQLiteConnection) obj);
        }
    }
}
