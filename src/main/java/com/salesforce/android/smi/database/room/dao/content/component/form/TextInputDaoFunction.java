package com.salesforce.android.smi.database.room.dao.content.component.form;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Binds one text input row to its DAO so a single write can run later, once a SQLiteConnection
 * is passed to invoke().
 */
public final class TextInputDaoFunction implements Function1 {
    public final TextInputDao_Impl dao;
    public final DatabaseInput.DatabaseTextInput textInput;
    // Chooses which DAO operation invoke() runs on the connection.
    public final int selector;

    public TextInputDaoFunction(TextInputDao_Impl impl, DatabaseInput.DatabaseTextInput databaseTextInput, int i) {
        this.selector = i;
        this.dao = impl;
        this.textInput = databaseTextInput;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 updates, 1 deletes, and any other value inserts. A non-SQLiteConnection
        // argument fails at the cast before the DAO helper runs.
        switch (this.selector) {
            case 0:
                return TextInputDao_Impl.updateLambda(this.dao, this.textInput, (SQLiteConnection) obj);
            case 1:
                return TextInputDao_Impl.deleteLambda(this.dao, this.textInput, (SQLiteConnection) obj);
            default:
                return TextInputDao_Impl.insertLambda(this.dao, this.textInput, (SQLiteConnection) obj);
        }
    }
}
