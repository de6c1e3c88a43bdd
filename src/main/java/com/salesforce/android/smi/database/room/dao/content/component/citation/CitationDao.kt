/*
 * Reads stored citations with their related rows from the Room citations table, either one by its
 * id or all that share a parent entry id.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated

@Dao
internal abstract class CitationDao : UpsertBaseDao<DatabaseCitation>() {

    /**
     * Transaction makes Room load the citation row and its related rows in one transaction so they
     * match; read returns null when no row has this id.
     */
    @Transaction
    @Query("SELECT * FROM citations WHERE id = :id")
    abstract suspend fun read(id: Long): DatabaseCitationWithRelated?

    @Transaction
    @Query("SELECT * FROM citations WHERE parentEntryId = :parentEntryId")
    abstract suspend fun readAll(parentEntryId: String): List<DatabaseCitationWithRelated>?
}
