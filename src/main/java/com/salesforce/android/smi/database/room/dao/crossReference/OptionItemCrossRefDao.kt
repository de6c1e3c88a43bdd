/*
 * Declares the two read queries for the DatabaseOptionItemCrossRef table on top of UpsertBaseDao;
 * OptionItemCrossRefDao_Impl implements them against a RoomDatabase.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef

@Dao
public abstract class OptionItemCrossRefDao : UpsertBaseDao<DatabaseOptionItemCrossRef>() {

    @Query("SELECT * FROM DatabaseOptionItemCrossRef")
    public abstract suspend fun read(): List<DatabaseOptionItemCrossRef>

    /**
     * Returns the single row for entryId and throws when none exists.
     */
    @Query("SELECT * FROM DatabaseOptionItemCrossRef WHERE entryId = :entryId")
    public abstract suspend fun read(entryId: String): DatabaseOptionItemCrossRef
}
