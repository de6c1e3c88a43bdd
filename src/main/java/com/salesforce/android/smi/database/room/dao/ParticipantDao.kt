/*
 * Room DAO for participants that adds, on top of the upsert base, a lookup of one participant by
 * subject.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.model.DatabaseParticipant

@Dao
public abstract class ParticipantDao : UpsertBaseDao<DatabaseParticipant>() {
    /**
     * The result is null when no row has this subject.
     */
    @Query("SELECT * FROM DatabaseParticipant WHERE subject=:subject LIMIT 1")
    abstract suspend fun read(subject: String): DatabaseParticipant?
}
