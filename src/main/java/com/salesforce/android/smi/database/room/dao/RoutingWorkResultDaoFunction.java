/*
 * Exposes one routing-work-result DAO call as a Function1 over an SQLiteConnection. The DAO, the
 * result object and an operation code are fixed at construction, and the connection is supplied at
 * invoke time.
 */
package com.salesforce.android.smi.database.room.dao;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class RoutingWorkResultDaoFunction implements Function1 {
    /**
     * The order of codes is per class, so check it before reusing a code. Here 0 is
     * insert_delegate, 1 is delete_delegate, and any other value is update_delegate.
     */
    public final int operation;
    public final RoutingWorkResultDao_Impl dao;
    public final DatabaseRoutingWorkResult result;

    public RoutingWorkResultDaoFunction(RoutingWorkResultDao_Impl routingWorkResultDao_Impl, DatabaseRoutingWorkResult databaseRoutingWorkResult, int i) {
        this.operation = i;
        this.dao = routingWorkResultDao_Impl;
        this.result = databaseRoutingWorkResult;
    }

    /**
     * The delegate's return value is passed back unchanged.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                return RoutingWorkResultDao_Impl.insert_delegate(this.dao, this.result, (SQLiteConnection) obj);
            case 1:
                return RoutingWorkResultDao_Impl.delete_delegate(this.dao, this.result, (SQLiteConnection) obj);
            default:
                return RoutingWorkResultDao_Impl.update_delegate(this.dao, this.result, (SQLiteConnection) obj);
        }
    }
}
