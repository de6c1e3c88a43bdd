package com.salesforce.android.smi.database.room.dao.content.component.form;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Binds one input value row to its DAO so a single write can run later, once a SQLiteConnection
 * is passed to invoke().
 */
public final class FormInputValueDaoFunction implements Function1 {
    public final FormInputValueDao_Impl dao;
    public final DatabaseInputValue inputValue;
    // Chooses which DAO operation invoke() runs on the connection.
    public final int selector;

    public FormInputValueDaoFunction(FormInputValueDao_Impl impl, DatabaseInputValue databaseInputValue, int i) {
        this.selector = i;
        this.dao = impl;
        this.inputValue = databaseInputValue;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 deletes, 1 updates, and any other value inserts. A non-SQLiteConnection
        // argument fails at the cast before any statement runs, and the DAO helper's result is
        // returned unchanged.
        switch (this.selector) {
            case 0:
                return FormInputValueDao_Impl.deleteOnConnectionBody(this.dao, this.inputValue, (SQLiteConnection) obj);
            case 1:
                return FormInputValueDao_Impl.updateOnConnectionBody(this.dao, this.inputValue, (SQLiteConnection) obj);
            default:
                return FormInputValueDao_Impl.insertOnConnectionBody(this.dao, this.inputValue, (SQLiteConnection) obj);
        }
    }
}
