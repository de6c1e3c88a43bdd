/*
 * Wraps a citation DAO call as a Function1 over an SQLiteConnection, storing the DAO, the citation
 * and an operation code. On invoke, it calls the matching static CitationDao_Impl delegate and
 * returns its value.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class CitationDaoFunction implements Function1 {
    /**
     * 0 selects update_delegate, 1 selects delete_delegate, and any other value selects
     * insertCitationAndReturnId_delegate, so a code of 2 runs the insert.
     */
    public final int operation;
    public final CitationDao_Impl dao;
    public final DatabaseCitation citation;

    public CitationDaoFunction(CitationDao_Impl citationDao_Impl, DatabaseCitation databaseCitation, int i) {
        this.operation = i;
        this.dao = citationDao_Impl;
        this.citation = databaseCitation;
    }

    /**
     * The argument must be an SQLiteConnection; otherwise the cast throws ClassCastException
     * before the DAO is reached.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                DatabaseCitation databaseCitation = this.citation;
                CitationDao_Impl citationDao_Impl = this.dao;
                return CitationDao_Impl.update_delegate(citationDao_Impl, databaseCitation, (SQLiteConnection) obj);
            case 1:
                DatabaseCitation databaseCitation2 = this.citation;
                CitationDao_Impl citationDao_Impl2 = this.dao;
                return CitationDao_Impl.delete_delegate(citationDao_Impl2, databaseCitation2, (SQLiteConnection) obj);
            default:
                return CitationDao_Impl.insertCitationAndReturnId_delegate(this.dao, this.citation, (SQLiteConnection) obj);
        }
    }
}
