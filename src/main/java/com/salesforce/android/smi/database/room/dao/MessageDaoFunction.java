/*
 * Binds a MessageDao_Impl and a DatabaseMessage to an operation code and exposes them as a
 * Function1 over an SQLiteConnection. A caller holding a connection can then run the chosen static
 * delegate and get its return value back unchanged.
 */
package com.salesforce.android.smi.database.room.dao;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class MessageDaoFunction implements Function1 {
    /**
     * 0 selects insertMessageReturningId_delegate and 1 selects delete_delegate; every other
     * value, for example 5, falls to update_delegate.
     */
    public final int operation;
    public final MessageDao_Impl dao;
    public final DatabaseMessage message;

    public MessageDaoFunction(MessageDao_Impl messageDao_Impl, DatabaseMessage databaseMessage, int i) {
        this.operation = i;
        this.dao = messageDao_Impl;
        this.message = databaseMessage;
    }

    /**
     * Casting obj to SQLiteConnection fails with ClassCastException for any other type.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.operation;
        DatabaseMessage databaseMessage = this.message;
        MessageDao_Impl messageDao_Impl = this.dao;
        switch (i) {
            case 0:
                return MessageDao_Impl.insertMessageReturningId_delegate(messageDao_Impl, databaseMessage, (SQLiteConnection) obj);
            case 1:
                return MessageDao_Impl.delete_delegate(messageDao_Impl, databaseMessage, (SQLiteConnection) obj);
            default:
                return MessageDao_Impl.update_delegate(messageDao_Impl, databaseMessage, (SQLiteConnection) obj);
        }
    }
}
