/*
 * Packages a streaming-token DAO call as a Kotlin Function1. The constructor fixes the DAO, the
 * token and an operation code. invoke receives an SQLiteConnection, calls the
 * StreamingTokenDao_Impl static delegate matching the code and returns its result.
 */
package com.salesforce.android.smi.database.room.dao;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class StreamingTokenDaoFunction implements Function1 {
    /**
     * 0 maps to delete_delegate, 1 to insert_delegate, and every other value, such as 2, to
     * update_delegate.
     */
    public final int operation;
    public final StreamingTokenDao_Impl dao;
    public final DatabaseStreamingToken token;

    public StreamingTokenDaoFunction(StreamingTokenDao_Impl streamingTokenDao_Impl, DatabaseStreamingToken databaseStreamingToken, int i) {
        this.operation = i;
        this.dao = streamingTokenDao_Impl;
        this.token = databaseStreamingToken;
    }

    /**
     * Each branch copies the two fields to locals before the call; the copies change nothing,
     * since both fields are final.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The switch is on a final int, so each instance always takes the same branch.
        switch (this.operation) {
            case 0:
                DatabaseStreamingToken databaseStreamingToken = this.token;
                StreamingTokenDao_Impl streamingTokenDao_Impl = this.dao;
                return StreamingTokenDao_Impl.delete_delegate(streamingTokenDao_Impl, databaseStreamingToken, (SQLiteConnection) obj);
            case 1:
                DatabaseStreamingToken databaseStreamingToken2 = this.token;
                StreamingTokenDao_Impl streamingTokenDao_Impl2 = this.dao;
                return StreamingTokenDao_Impl.insert_delegate(streamingTokenDao_Impl2, databaseStreamingToken2, (SQLiteConnection) obj);
            default:
                DatabaseStreamingToken databaseStreamingToken3 = this.token;
                StreamingTokenDao_Impl streamingTokenDao_Impl3 = this.dao;
                return StreamingTokenDao_Impl.update_delegate(streamingTokenDao_Impl3, databaseStreamingToken3, (SQLiteConnection) obj);
        }
    }
}
