package com.salesforce.android.smi.database.room.dao.content.component.form;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Binds one form error row to its DAO so a single write can run later, once a SQLiteConnection
 * is passed to invoke().
 */
public final class FormErrorDaoFunction implements Function1 {
    public final FormErrorDao_Impl dao;
    public final DatabaseFormError formError;
    // Chooses which DAO operation invoke() runs on the connection.
    public final int selector;

    public FormErrorDaoFunction(FormErrorDao_Impl impl, DatabaseFormError databaseFormError, int i) {
        this.selector = i;
        this.dao = impl;
        this.formError = databaseFormError;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 deletes, 1 updates, and any other value inserts. This order differs from
        // DatePickerInputDaoFunction, so a selector value cannot be copied between these classes.
        switch (this.selector) {
            case 0:
                return FormErrorDao_Impl.deleteOnConnectionBody(this.dao, this.formError, (SQLiteConnection) obj);
            case 1:
                return FormErrorDao_Impl.updateOnConnectionBody(this.dao, this.formError, (SQLiteConnection) obj);
            default:
                return FormErrorDao_Impl.insertOnConnectionBody(this.dao, this.formError, (SQLiteConnection) obj);
        }
    }
}
