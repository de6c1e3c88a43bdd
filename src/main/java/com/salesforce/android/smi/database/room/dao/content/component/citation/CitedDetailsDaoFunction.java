/*
 * Turns a cited-details DAO call into a Function1 over an SQLiteConnection. The DAO, the
 * DatabaseCitedDetails value and an operation code are set once in the constructor. invoke
 * forwards them with the connection to runInsert, runUpdate or runDelete on CitedDetailsDao_Impl
 * and returns that method's result.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class CitedDetailsDaoFunction implements Function1 {
    /**
     * 0 selects runInsert, 1 selects runUpdate, and any other value, such as 2, falls through to
     * runDelete.
     */
    public final int operation;
    public final CitedDetailsDao_Impl dao;
    public final DatabaseCitedDetails details;

    public CitedDetailsDaoFunction(CitedDetailsDao_Impl citedDetailsDao_Impl, DatabaseCitedDetails databaseCitedDetails, int i) {
        this.operation = i;
        this.dao = citedDetailsDao_Impl;
        this.details = databaseCitedDetails;
    }

    /**
     * Every branch passes the same DAO and details object, and only the target method differs. The
     * locals in each branch just copy the final fields.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                DatabaseCitedDetails databaseCitedDetails = this.details;
                CitedDetailsDao_Impl citedDetailsDao_Impl = this.dao;
                return CitedDetailsDao_Impl.runInsert(citedDetailsDao_Impl, databaseCitedDetails, (SQLiteConnection) obj);
            case 1:
                DatabaseCitedDetails databaseCitedDetails2 = this.details;
                CitedDetailsDao_Impl citedDetailsDao_Impl2 = this.dao;
                return CitedDetailsDao_Impl.runUpdate(citedDetailsDao_Impl2, databaseCitedDetails2, (SQLiteConnection) obj);
            default:
                DatabaseCitedDetails databaseCitedDetails3 = this.details;
                CitedDetailsDao_Impl citedDetailsDao_Impl3 = this.dao;
                return CitedDetailsDao_Impl.runDelete(citedDetailsDao_Impl3, databaseCitedDetails3, (SQLiteConnection) obj);
        }
    }
}
