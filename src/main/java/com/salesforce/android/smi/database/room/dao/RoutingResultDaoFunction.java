/*
 * Captures a RoutingResultDao_Impl, a DatabaseRoutingResult and an operation code. When invoked
 * with an SQLiteConnection, it runs one static delegate of that DAO and returns the delegate's
 * value.
 */
package com.salesforce.android.smi.database.room.dao;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class RoutingResultDaoFunction implements Function1 {
    /**
     * 0 runs delete_delegate, 1 runs update_delegate, and every other code, for example 7, runs
     * insert_delegate.
     */
    public final int operation;
    public final RoutingResultDao_Impl dao;
    public final DatabaseRoutingResult result;

    public RoutingResultDaoFunction(RoutingResultDao_Impl routingResultDao_Impl, DatabaseRoutingResult databaseRoutingResult, int i) {
        this.operation = i;
        this.dao = routingResultDao_Impl;
        this.result = databaseRoutingResult;
    }

    /**
     * The fields are copied to locals before the switch. Every branch passes the same three
     * arguments and differs only in which delegate receives them. No branch catches exceptions the
     * delegate throws.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.operation;
        DatabaseRoutingResult databaseRoutingResult = this.result;
        RoutingResultDao_Impl routingResultDao_Impl = this.dao;
        switch (i) {
            case 0:
                return RoutingResultDao_Impl.delete_delegate(routingResultDao_Impl, databaseRoutingResult, (SQLiteConnection) obj);
            case 1:
                return RoutingResultDao_Impl.update_delegate(routingResultDao_Impl, databaseRoutingResult, (SQLiteConnection) obj);
            default:
                return RoutingResultDao_Impl.insert_delegate(routingResultDao_Impl, databaseRoutingResult, (SQLiteConnection) obj);
        }
    }
}
