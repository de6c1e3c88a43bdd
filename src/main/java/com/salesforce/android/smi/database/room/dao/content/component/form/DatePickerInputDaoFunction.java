package com.salesforce.android.smi.database.room.dao.content.component.form;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Binds one date-picker input row to its DAO so a single write can run later, once a
 * SQLiteConnection is passed to invoke().
 */
public final class DatePickerInputDaoFunction implements Function1 {
    public final DatePickerInputDao_Impl dao;
    public final DatabaseInput.DatabaseDatePickerInput datePickerInput;
    // Chooses which DAO operation invoke() runs on the connection.
    public final int selector;

    public DatePickerInputDaoFunction(DatePickerInputDao_Impl impl, DatabaseInput.DatabaseDatePickerInput databaseDatePickerInput, int i) {
        this.selector = i;
        this.dao = impl;
        this.datePickerInput = databaseDatePickerInput;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 updates, 1 deletes, and any other value, negative included, inserts. The
        // argument must be a SQLiteConnection, or the cast throws before the DAO is reached.
        switch (this.selector) {
            case 0:
                return DatePickerInputDao_Impl.updateDatePickerInputOnConnection(this.dao, this.datePickerInput, (SQLiteConnection) obj);
            case 1:
                return DatePickerInputDao_Impl.deleteDatePickerInputOnConnection(this.dao, this.datePickerInput, (SQLiteConnection) obj);
            default:
                return DatePickerInputDao_Impl.insertDatePickerInputOnConnection(this.dao, this.datePickerInput, (SQLiteConnection) obj);
        }
    }
}
