/*
 * Reads carousel items as DatabaseItemWithInteractions from the DatabaseCarouselItem table: by
 * parent entry, by item id, or all at once. Writes come from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions

@Dao
abstract class DatabaseItemWithInteractionsDao : UpsertBaseDao<DatabaseItemWithInteractions>() {

    /**
     * The highest itemId comes first.
     */
    @Query("SELECT * FROM DatabaseCarouselItem WHERE parentEntryId = :parentEntryId ORDER BY itemId DESC")
    abstract suspend fun read(parentEntryId: String): List<DatabaseItemWithInteractions>

    @Query("SELECT * FROM DatabaseCarouselItem WHERE itemId = :itemId")
    abstract suspend fun read(itemId: Long): DatabaseItemWithInteractions

    @Transaction
    @Query("SELECT * FROM DatabaseCarouselItem")
    abstract suspend fun readAll(): List<DatabaseItemWithInteractions>
}
