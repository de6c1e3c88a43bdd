/*
 * Binds a choice-list-value DAO and one DatabaseChoiceListValue so that a single write runs later
 * on the SQLiteConnection passed to invoke. Id 0 deletes the value, 1 inserts it and every other
 * id updates it; this order differs from the token and unknown-entry tasks, so ids cannot be
 * reused across these classes.
 */
package com.salesforce.android.smi.database.room.dao;

import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class ChoiceListValueDaoTask implements Function1 {
    public final int id;
    public final ChoiceListValueDao_Impl dao;
    public final DatabaseChoiceListValue value;

    public ChoiceListValueDaoTask(ChoiceListValueDao_Impl choiceListValueDao_Impl, DatabaseChoiceListValue databaseChoiceListValue, int id) {
        this.id = id;
        this.dao = choiceListValueDao_Impl;
        this.value = databaseChoiceListValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object top) {
        int outerSwitch = this.id;
        ChoiceListValueDao_Impl dao = this.dao;
        DatabaseChoiceListValue value = this.value;
        // The cast happens before dispatch, so a wrong argument type fails regardless of id.
        SQLiteConnection connection = (SQLiteConnection) top;
        switch (outerSwitch) {
            case 0:
                return ChoiceListValueDao_Impl.deleteValueOnConnection(dao, value, connection);
            case 1:
                return ChoiceListValueDao_Impl.insertValueOnConnection(dao, value, connection);
            default:
                return ChoiceListValueDao_Impl.updateValueOnConnection(dao, value, connection);
        }
    }
}
