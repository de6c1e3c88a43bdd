/*
 * Declares the Room queries for conversation rows. Three list reads share one filter query and
 * return it as a Flow, a PagingSource or a one-shot list; the Flow and list forms add a limit
 * clause. The other methods read one conversation, delete by identifier or developerName, and
 * update watermarks or the last activity time. Reads that load related data are marked
 * @Transaction so a conversation and its related rows come from one consistent state.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Suppress("FunctionName")
@Dao
abstract class ConversationDao : UpsertBaseDao<DatabaseConversation>() {
    /**
     * Emits the filtered list again whenever the queried tables change; a limit of 0 returns every
     * matching row.
     */
    @Transaction
    @Query(value = CONVERSATIONS_LIST_LIMIT_QUERY)
    abstract fun readListAsFlow(
        limit: Int,
        conversationId: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        orderByActivityDescending: Boolean = false,
        isOlderThanTimestamp: Boolean = true,
    ): Flow<List<DatabaseConversationWithRelated>>

    @Transaction
    @Query(
        value = """

            SELECT * FROM DatabaseConversation
            WHERE identifier = :conversationId
        """,
    )
    /**
     * Returns null when no conversation has this identifier.
     */
    abstract suspend fun read(conversationId: UUID): DatabaseConversationWithRelated?

    /**
     * Read multiple conversations with their related data.
     * @param conversationId the Conversation ID to filter the dataset by.
     * @param timestamp the timestamp to filter the dataset by.
     * @param isOlderThanTimestamp this flag is used along with [timestamp] to
     * determine the time period of the conversations returned. True filters for only
     * old conversations, False filters for only newer ones.
     */
    @Transaction
    @Query(value = CONVERSATIONS_LIST_QUERY)
    abstract fun readPagedList(
        conversationId: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        orderByActivityDescending: Boolean = false,
        isOlderThanTimestamp: Boolean = true,
    ): PagingSource<Int, DatabaseConversationWithRelated>

    /**
     * One-shot form of readListAsFlow, with the same filter, ordering and limit rules.
     */
    @Transaction
    @Query(value = CONVERSATIONS_LIST_LIMIT_QUERY)
    abstract suspend fun readList(
        limit: Int,
        conversationId: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        orderByActivityDescending: Boolean = false,
        isOlderThanTimestamp: Boolean = true,
    ): List<DatabaseConversationWithRelated>?

    @Query("DELETE FROM DatabaseConversation WHERE identifier = :conversationId")
    abstract suspend fun delete(conversationId: UUID): Int

    /**
     * Removes every conversation with this developerName and returns how many rows were deleted.
     */
    @Query("DELETE FROM DatabaseConversation WHERE developerName = :developerName")
    abstract suspend fun delete(developerName: String): Int

    /**
     * Only the columns present in the partial class are written, and the row is matched by
     * DatabaseConversation's primary key; the return is the number of rows updated.
     */
    @Update(entity = DatabaseConversation::class)
    abstract suspend fun updatePartial(conversationInboundHighWatermarkUpdate: ConversationInboundHighWatermarkUpdate): Int

    @Update(entity = DatabaseConversation::class)
    abstract suspend fun updatePartial(conversationOutboundHighWatermarkUpdate: ConversationOutboundHighWatermarkUpdate): Int

    /**
     * Returns 0 when no conversation has this identifier, leaving the table unchanged.
     */
    @Query("UPDATE DatabaseConversation SET lastActivityTimestamp = :lastActivityTimestamp WHERE identifier = :conversationId")
    abstract suspend fun updateLastActivityTimestamp(
        conversationId: UUID,
        lastActivityTimestamp: Long,
    ): Int

    companion object {
        /**
         * A null createdAt counts as 0. With timestamp 1000 and isOlderThanTimestamp true, rows
         * created at 999 or with no createdAt match, but a row at 1000 does not. A null
         * conversationId matches every row whose identifier is not null. When
         * orderByActivityDescending is false, the CASE yields NULL for every row, so only
         * createdAt DESC orders the rows.
         */
        private const val CONVERSATIONS_LIST_QUERY =
            """
            SELECT * FROM DatabaseConversation
            WHERE
                CASE WHEN :isOlderThanTimestamp THEN IFNULL(createdAt, 0) < :timestamp
                    ELSE IFNULL(createdAt, 0) > :timestamp END
                AND CASE WHEN :conversationId IS NOT NULL THEN identifier = :conversationId
                    ELSE identifier = identifier END
            ORDER BY
                CASE WHEN :orderByActivityDescending THEN lastActivityTimestamp END DESC,
                createdAt DESC
        """

        /**
         * SQLite treats LIMIT -1 as no limit, so limit 0 returns every matching row, and limit 5
         * returns at most five.
         */
        private const val CONVERSATIONS_LIST_LIMIT_QUERY =
            """
            $CONVERSATIONS_LIST_QUERY
            LIMIT CASE WHEN :limit = 0 THEN -1
                ELSE :limit END
        """
    }
}
