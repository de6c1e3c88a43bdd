/*
 * Packages a cited-reference DAO call as a Kotlin Function1. The constructor fixes the DAO, the
 * DatabaseCitedReference and an operation code. invoke takes an SQLiteConnection, calls the static
 * CitedReferenceDao_Impl delegate that matches the code and returns its value.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class CitedReferenceDaoFunction implements Function1 {
    /**
     * 0 runs insert_delegate, 1 runs update_delegate, and every other value, for instance 3, runs
     * delete_delegate.
     */
    public final int operation;
    public final CitedReferenceDao_Impl dao;
    public final DatabaseCitedReference reference;

    public CitedReferenceDaoFunction(CitedReferenceDao_Impl citedReferenceDao_Impl, DatabaseCitedReference databaseCitedReference, int i) {
        this.operation = i;
        this.dao = citedReferenceDao_Impl;
        this.reference = databaseCitedReference;
    }

    /**
     * The connection is supplied per call while the DAO and reference stay fixed, so one instance
     * can be reused on several connections. A non-SQLiteConnection argument throws
     * ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                DatabaseCitedReference databaseCitedReference = this.reference;
                CitedReferenceDao_Impl citedReferenceDao_Impl = this.dao;
                return CitedReferenceDao_Impl.insert_delegate(citedReferenceDao_Impl, databaseCitedReference, (SQLiteConnection) obj);
            case 1:
                DatabaseCitedReference databaseCitedReference2 = this.reference;
                CitedReferenceDao_Impl citedReferenceDao_Impl2 = this.dao;
                return CitedReferenceDao_Impl.update_delegate(citedReferenceDao_Impl2, databaseCitedReference2, (SQLiteConnection) obj);
            default:
                DatabaseCitedReference databaseCitedReference3 = this.reference;
                CitedReferenceDao_Impl citedReferenceDao_Impl3 = this.dao;
                return CitedReferenceDao_Impl.delete_delegate(citedReferenceDao_Impl3, databaseCitedReference3, (SQLiteConnection) obj);
        }
    }
}
