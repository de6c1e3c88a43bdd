/*
 * Declares data access for DatabaseParticipantMenu rows: transactional saves alongside BaseDao,
 * and a read of one menu with related data by entryID.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenuWithRelated

@Dao
public abstract class ClientMenuDao : BaseDao<DatabaseParticipantMenu> {

    @Transaction
    public abstract suspend fun save(obj: List<DatabaseParticipantMenu>): List<Long>

    @Transaction
    public abstract suspend fun save(obj: DatabaseParticipantMenu): Long

    /**
     * Not suspend, so it runs on the calling thread; no matching entryID returns null.
     */
    @Transaction
    @Query("SELECT * FROM DatabaseParticipantMenu WHERE entryID = :entryId")
    public abstract fun read(entryId: String): DatabaseParticipantMenuWithRelated?
}
