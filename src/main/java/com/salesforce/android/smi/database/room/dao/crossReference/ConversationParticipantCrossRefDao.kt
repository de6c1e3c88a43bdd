/*
 * Declares the reads for the table that links a conversation, keyed by a UUID identifier column,
 * to participants; writes come from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef
import java.util.UUID

@Dao
abstract class ConversationParticipantCrossRefDao :
    UpsertBaseDao<DatabaseConversationParticipantCrossRef>() {

    @Query("SELECT * FROM DatabaseConversationParticipantCrossRef")
    abstract suspend fun read(): List<DatabaseConversationParticipantCrossRef>

    /**
     * Filters on the identifier column with the given UUID; the non-null return type means a
     * matching row is expected.
     */
    @Query("SELECT * FROM DatabaseConversationParticipantCrossRef WHERE identifier = :conversationId")
    abstract suspend fun read(conversationId: UUID): DatabaseConversationParticipantCrossRef

}
