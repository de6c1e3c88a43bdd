/*
 * Exposes a cited-inline-metadata DAO call as a Function1 that takes an SQLiteConnection. invoke
 * dispatches on the stored operation code to CitedInlineMetadataDao_Impl.runInsert, runUpdate or
 * runDelete with the stored DAO and metadata, and returns the result unchanged.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class CitedInlineMetadataDaoFunction implements Function1 {
    /**
     * This uses the same mapping as CitedDetailsDaoFunction: 0 is runInsert, 1 is runUpdate, and
     * any other value, for example -1, is runDelete.
     */
    public final int operation;
    public final CitedInlineMetadataDao_Impl dao;
    public final DatabaseCitedInlineMetadata metadata;

    public CitedInlineMetadataDaoFunction(CitedInlineMetadataDao_Impl citedInlineMetadataDao_Impl, DatabaseCitedInlineMetadata databaseCitedInlineMetadata, int i) {
        this.operation = i;
        this.dao = citedInlineMetadataDao_Impl;
        this.metadata = databaseCitedInlineMetadata;
    }

    /**
     * Passing an object that is not an SQLiteConnection throws ClassCastException at the cast,
     * before the DAO method is called.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.operation;
        DatabaseCitedInlineMetadata databaseCitedInlineMetadata = this.metadata;
        CitedInlineMetadataDao_Impl citedInlineMetadataDao_Impl = this.dao;
        switch (i) {
            case 0:
                return CitedInlineMetadataDao_Impl.runInsert(citedInlineMetadataDao_Impl, databaseCitedInlineMetadata, (SQLiteConnection) obj);
            case 1:
                return CitedInlineMetadataDao_Impl.runUpdate(citedInlineMetadataDao_Impl, databaseCitedInlineMetadata, (SQLiteConnection) obj);
            default:
                return CitedInlineMetadataDao_Impl.runDelete(citedInlineMetadataDao_Impl, databaseCitedInlineMetadata, (SQLiteConnection) obj);
        }
    }
}
