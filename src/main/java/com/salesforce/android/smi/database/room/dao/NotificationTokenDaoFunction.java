/*
 * Turns a notification-token DAO call into a Function1. The constructor captures the DAO, the
 * token and an operation code. invoke takes an SQLiteConnection, dispatches on the code to
 * deleteToken_delegate, updateToken_delegate or insertToken_delegate, and returns that delegate's
 * result.
 */
package com.salesforce.android.smi.database.room.dao;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class NotificationTokenDaoFunction implements Function1 {
    /**
     * Only 0 and 1 are matched explicitly; any other code, for instance 2, reaches
     * insertToken_delegate through the default branch.
     */
    public final int operation;
    public final NotificationTokenDao_Impl dao;
    public final DatabaseNotificationToken token;

    public NotificationTokenDaoFunction(NotificationTokenDao_Impl notificationTokenDao_Impl, DatabaseNotificationToken databaseNotificationToken, int i) {
        this.operation = i;
        this.dao = notificationTokenDao_Impl;
        this.token = databaseNotificationToken;
    }

    /**
     * The connection comes from the caller at invoke time, not from a field, so the same instance
     * can be run on different connections.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.operation;
        DatabaseNotificationToken databaseNotificationToken = this.token;
        NotificationTokenDao_Impl notificationTokenDao_Impl = this.dao;
        switch (i) {
            case 0:
                return NotificationTokenDao_Impl.deleteToken_delegate(notificationTokenDao_Impl, databaseNotificationToken, (SQLiteConnection) obj);
            case 1:
                return NotificationTokenDao_Impl.updateToken_delegate(notificationTokenDao_Impl, databaseNotificationToken, (SQLiteConnection) obj);
            default:
                return NotificationTokenDao_Impl.insertToken_delegate(notificationTokenDao_Impl, databaseNotificationToken, (SQLiteConnection) obj);
        }
    }
}
