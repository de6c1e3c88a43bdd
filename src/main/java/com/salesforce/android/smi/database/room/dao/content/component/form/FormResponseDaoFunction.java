package com.salesforce.android.smi.database.room.dao.content.component.form;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Binds one form response row to its DAO so a single write can run later, once a
 * SQLiteConnection is passed to invoke().
 */
public final class FormResponseDaoFunction implements Function1 {
    public final FormResponseDao_Impl dao;
    public final DatabaseFormResponse formResponse;
    // Chooses which DAO operation invoke() runs on the connection.
    public final int selector;

    public FormResponseDaoFunction(FormResponseDao_Impl impl, DatabaseFormResponse databaseFormResponse, int i) {
        this.selector = i;
        this.dao = impl;
        this.formResponse = databaseFormResponse;
    }

    @Override
    public final Object invoke(Object obj) {
        // Here selector 0 inserts, 1 deletes, and any other value updates. This differs from most
        // sibling classes, where 0 deletes and the fallback inserts.
        switch (this.selector) {
            case 0:
                return FormResponseDao_Impl.insertResponseOnConnection(this.dao, this.formResponse, (SQLiteConnection) obj);
            case 1:
                return FormResponseDao_Impl.deleteResponseOnConnection(this.dao, this.formResponse, (SQLiteConnection) obj);
            default:
                return FormResponseDao_Impl.updateResponseOnConnection(this.dao, this.formResponse, (SQLiteConnection) obj);
        }
    }
}
