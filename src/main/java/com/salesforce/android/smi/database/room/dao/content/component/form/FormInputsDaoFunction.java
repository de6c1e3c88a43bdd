package com.salesforce.android.smi.database.room.dao.content.component.form;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Binds one form inputs row to its DAO so a single write can run later, once a SQLiteConnection
 * is passed to invoke().
 */
public final class FormInputsDaoFunction implements Function1 {
    public final FormInputsDao_Impl dao;
    public final DatabaseFormInputs formInputs;
    // Chooses which DAO operation invoke() runs on the connection.
    public final int selector;

    public FormInputsDaoFunction(FormInputsDao_Impl impl, DatabaseFormInputs databaseFormInputs, int i) {
        this.selector = i;
        this.dao = impl;
        this.formInputs = databaseFormInputs;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 deletes, 1 updates, and any other value, including negative ones, inserts.
        // The result of the DAO helper is passed back unchanged.
        switch (this.selector) {
            case 0:
                return FormInputsDao_Impl.deleteInputsOnConnection(this.dao, this.formInputs, (SQLiteConnection) obj);
            case 1:
                return FormInputsDao_Impl.updateInputsOnConnection(this.dao, this.formInputs, (SQLiteConnection) obj);
            default:
                return FormInputsDao_Impl.insertInputsOnConnection(this.dao, this.formInputs, (SQLiteConnection) obj);
        }
    }
}
