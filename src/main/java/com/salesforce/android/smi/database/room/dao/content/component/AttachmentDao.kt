package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment

/**
 * Data access object for [DatabaseAttachment] rows.
 */
@Dao
abstract class AttachmentDao : UpsertBaseDao<DatabaseAttachment>() {

    /**
     * Returns every attachment stored under the given parent entry, in no guaranteed order; the
     * list is empty when none match.
     */
    @Query("SELECT * FROM DatabaseAttachment WHERE parentEntryId = :parentEntryId")
    abstract suspend fun readAll(parentEntryId: String): List<DatabaseAttachment>

    /**
     * Reads the attachment with the given id.
     *
     * @param fileId id of the attachment
     * @return the stored attachment
     */
    @Query("SELECT * FROM DatabaseAttachment WHERE id = :fileId")
    abstract suspend fun read(fileId: String): DatabaseAttachment
}
