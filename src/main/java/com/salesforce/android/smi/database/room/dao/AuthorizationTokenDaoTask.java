/*
 * Binds a token DAO and one DatabaseAuthorizationToken so that a single write can run later on
 * whatever SQLiteConnection is passed to invoke. Id 0 updates the token, 1 deletes it, and every
 * other id inserts it.
 */
package com.salesforce.android.smi.database.room.dao;

import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class AuthorizationTokenDaoTask implements Function1 {
    public final int id;
    public final AuthorizationTokenDao_Impl dao;
    public final DatabaseAuthorizationToken token;

    public AuthorizationTokenDaoTask(AuthorizationTokenDao_Impl authorizationTokenDao_Impl, DatabaseAuthorizationToken databaseAuthorizationToken, int id) {
        this.id = id;
        this.dao = authorizationTokenDao_Impl;
        this.token = databaseAuthorizationToken;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object top) {
        int outerSwitch = this.id;
        AuthorizationTokenDao_Impl dao = this.dao;
        DatabaseAuthorizationToken token = this.token;
        // The cast runs before the switch, so a non-connection argument throws ClassCastException
        // before the id is looked at.
        SQLiteConnection connection = (SQLiteConnection) top;
        switch (outerSwitch) {
            case 0:
                return AuthorizationTokenDao_Impl.runUpdate(dao, token, connection);
            case 1:
                return AuthorizationTokenDao_Impl.runDelete(dao, token, connection);
            default:
                return AuthorizationTokenDao_Impl.runInsert(dao, token, connection);
        }
    }
}
