/*
 * Declares the reads for the entry-to-subject table; insert, update and delete come from
 * UpsertBaseDao, and ConversationEntryParticipantCrossRefDao_Impl implements all of them.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef

/**
 * Dao for [DatabaseConversationEntryParticipantCrossRef], which links a conversation entry to its participant.
 */
@Dao
abstract class ConversationEntryParticipantCrossRefDao : UpsertBaseDao<DatabaseConversationEntryParticipantCrossRef>() {

    @Query("SELECT * FROM DatabaseConversationEntryParticipantCrossRef")
    abstract suspend fun read(): List<DatabaseConversationEntryParticipantCrossRef>

    /**
     * The result is non-null, so an entryId with no row raises an error instead of returning null,
     * and if several rows match only the first is returned.
     */
    @Query("SELECT * FROM DatabaseConversationEntryParticipantCrossRef WHERE entryId = :entryId")
    abstract suspend fun read(entryId: String): DatabaseConversationEntryParticipantCrossRef

}
