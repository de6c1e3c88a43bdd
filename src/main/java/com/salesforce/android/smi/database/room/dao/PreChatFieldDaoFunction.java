/*
 * Turns a pre-chat-field DAO call into a Function1 that takes an SQLiteConnection. It returns the
 * result of the static PreChatFieldDao_Impl delegate chosen by the stored operation code.
 */
package com.salesforce.android.smi.database.room.dao;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class PreChatFieldDaoFunction implements Function1 {
    /**
     * 0 means delete_delegate, 1 means update_delegate, and any other value means insert_delegate.
     * The code is final and cannot change after construction.
     */
    public final int operation;
    public final PreChatFieldDao_Impl dao;
    public final DatabasePreChatField field;

    public PreChatFieldDaoFunction(PreChatFieldDao_Impl preChatFieldDao_Impl, DatabasePreChatField databasePreChatField, int i) {
        this.operation = i;
        this.dao = preChatFieldDao_Impl;
        this.field = databasePreChatField;
    }

    /**
     * A non-SQLiteConnection argument throws ClassCastException at the cast.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                return PreChatFieldDao_Impl.delete_delegate(this.dao, this.field, (SQLiteConnection) obj);
            case 1:
                return PreChatFieldDao_Impl.update_delegate(this.dao, this.field, (SQLiteConnection) obj);
            default:
                return PreChatFieldDao_Impl.insert_delegate(this.dao, this.field, (SQLiteConnection) obj);
        }
    }
}
