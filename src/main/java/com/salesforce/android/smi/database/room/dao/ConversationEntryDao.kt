/*
 * Declares the Room queries for conversation entries: reading one conversation's entries inside a
 * timestamp window as a paging source, a one-shot list or an observed flow, reading single entries
 * by entryId, updating the status or error columns in place, and inserting. The limited list query
 * is the shared list query with a LIMIT clause added. Only the reads that return
 * DatabaseConversationEntryWithRelated run in a transaction, so an entry row and its related rows
 * are read together.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ConversationEntryDao : BaseDao<DatabaseConversationEntry> {

    companion object {
        /**
         * The CASE sets the direction of the window. When isOlderThanTimestamp is true, only rows
         * strictly before :timestamp match; otherwise only rows strictly after it match. A row
         * whose timestamp equals :timestamp is excluded either way, and matches come back newest
         * first.
         */
        private const val CONVERSATION_ENTRY_LIST_QUERY = """
            SELECT * FROM DatabaseConversationEntry
            WHERE conversationId = :conversationId
                AND CASE WHEN :isOlderThanTimestamp THEN timestamp < :timestamp
                    ELSE timestamp > :timestamp END
            ORDER BY timestamp DESC
        """

        // Limit 0 means no limit
        private const val CONVERSATION_ENTRY_LIST_LIMIT_QUERY = """
            $CONVERSATION_ENTRY_LIST_QUERY
            LIMIT CASE WHEN :limit = 0 THEN -1
                ELSE :limit END
        """
    }

    /**
     * With the defaults (Long.MAX_VALUE, older-than), the page source covers every entry of the
     * conversation whose timestamp is below Long.MAX_VALUE, newest first.
     */
    @Transaction
    @Query(CONVERSATION_ENTRY_LIST_QUERY)
    abstract fun readPagedList(conversationId: UUID, timestamp: Long = Long.MAX_VALUE, isOlderThanTimestamp: Boolean = true): PagingSource<Int, DatabaseConversationEntryWithRelated>

    /**
     * SQLite treats a negative LIMIT as unbounded, so a limit of 0 becomes -1 and returns the
     * whole window. For example, limit 20 with isOlderThanTimestamp true returns at most the 20
     * entries just before timestamp.
     */
    @Transaction
    @Query(CONVERSATION_ENTRY_LIST_LIMIT_QUERY)
    abstract suspend fun readList(limit: Int, conversationId: UUID, timestamp: Long, isOlderThanTimestamp: Boolean = true): List<DatabaseConversationEntryWithRelated>

    /**
     * Room re-runs the same limited query and emits a new list whenever the observed tables
     * change.
     */
    @Transaction
    @Query(CONVERSATION_ENTRY_LIST_LIMIT_QUERY)
    abstract fun readListAsFlow(limit: Int, conversationId: UUID, timestamp: Long, isOlderThanTimestamp: Boolean = true): Flow<List<DatabaseConversationEntryWithRelated>>

    @Transaction
    @Query(
        """
            SELECT * FROM DatabaseConversationEntry
        """
    )
    /**
     * Reads entries of all conversations, with no filter and no ORDER BY.
     */
    abstract suspend fun readAllConversationEntries(): List<DatabaseConversationEntryWithRelated>?

    @Transaction
    @Query(
        """
            SELECT * FROM DatabaseConversationEntry
            WHERE entryId = :entryId
        """
    )
    abstract suspend fun readConversationEntry(entryId: String): DatabaseConversationEntryWithRelated?

    @Query(
        """
        SELECT * FROM DatabaseConversationEntry 
        WHERE entryId = :id
        LIMIT 1
        """
    )
    abstract suspend fun readConversationEntryWithId(id: String): DatabaseConversationEntry?

    @Query(
        """
            UPDATE DatabaseConversationEntry
            SET status = :status
            WHERE entryId = :entryId
        """
    )
    /**
     * Returns the number of rows changed, which is 0 when no entry has that entryId.
     */
    abstract suspend fun updateStatus(entryId: String, status: ConversationEntryStatus): Int?

    @Query(
        """
            UPDATE DatabaseConversationEntry
            SET errorMessage = :errorMessage, errorCode = :errorCode
            WHERE entryId = :entryId
        """
    )
    /**
     * Both columns are overwritten together, so passing null for either one clears it.
     */
    abstract suspend fun updateError(entryId: String, errorMessage: String?, errorCode: Int?): Int?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun save(entries: List<DatabaseConversationEntry>): List<Long>

    /**
     * This overload replaces an existing row that has the same key. The list overload above
     * ignores conflicts instead and returns -1 for each row it skips.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(entry: DatabaseConversationEntry): Long
}
