/*
 * Binds a CitationDao_Impl to an SQLiteConnection and an operation code, giving a Function1 whose
 * argument is a LongSparseArray. invoke passes the DAO, the stored connection and that array to
 * one of three static fetch delegates and returns the delegate's result.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/* Fetches one of the citation's relations into the given map, chosen by operation. */
public final class CitationTransactionFunction implements Function1 {
    /**
     * 0 runs fetchCitedReferenceRelation_delegate, 1 runs fetchInlineMetadataRelation_delegate,
     * and any other value runs fetchCitedDetailsRelation_delegate.
     */
    public final int operation;
    public final CitationDao_Impl dao;
    public final SQLiteConnection connection;

    public CitationTransactionFunction(CitationDao_Impl citationDao_Impl, SQLiteConnection sQLiteConnection, int i) {
        this.operation = i;
        this.dao = citationDao_Impl;
        this.connection = sQLiteConnection;
    }

    /**
     * Unlike the entity classes, the connection here is fixed at construction and the varying
     * input is the array. So obj must be a LongSparseArray, or the cast throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.operation;
        SQLiteConnection sQLiteConnection = this.connection;
        CitationDao_Impl citationDao_Impl = this.dao;
        LongSparseArray map = (LongSparseArray) obj;
        switch (i) {
            case 0:
                return CitationDao_Impl.fetchCitedReferenceRelation_delegate(citationDao_Impl, sQLiteConnection, map);
            case 1:
                return CitationDao_Impl.fetchInlineMetadataRelation_delegate(citationDao_Impl, sQLiteConnection, map);
            default:
                return CitationDao_Impl.fetchCitedDetailsRelation_delegate(citationDao_Impl, sQLiteConnection, map);
        }
    }
}
