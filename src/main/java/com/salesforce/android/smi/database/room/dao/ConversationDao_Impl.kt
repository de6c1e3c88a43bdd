package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.DatabaseParticipantWithRelated
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [ConversationDao]: conversation rows through the conversation adapters, and the
 * conversation with its relations (participants, pre-chat fields, watermark entries, active participants, last
 * entry and entries) read by [ConversationLimitOffsetDataSource.convertRowsOnConnection] and the fetches below.
 */
@Suppress("FunctionName", "LocalVariableName")
internal class ConversationDao_Impl(
    internal val __db: RoomDatabase,
) : ConversationDao() {
    private val __insertAdapter = ConversationInsertAdapter()
    private val __updateAdapter = ConversationUpdateAdapter()
    private val __deleteAdapter = ConversationDeleteAdapter()
    private val __inboundAdapter = ConversationInboundHighWatermarkUpdateAdapter()
    private val __outboundAdapter = ConversationOutboundHighWatermarkUpdateAdapter()

    private val entryDao: ConversationEntryDao_Impl
        get() = (__db as CoreDatabase).conversationEntryDao() as ConversationEntryDao_Impl

    override suspend fun insert(obj: DatabaseConversation): Long =
        performSuspending(__db, false, true) { __insertAdapter.insertAndReturnId(it, obj) }

    override suspend fun insert(obj: List<DatabaseConversation>): List<Long> =
        performSuspending(__db, false, true) { __insertAdapter.insertAndReturnIdsList(it, obj) }

    override suspend fun update(obj: DatabaseConversation): Int =
        performSuspending(__db, false, true) { __updateAdapter.handle(it, obj) }

    override suspend fun delete(obj: DatabaseConversation): Int =
        performSuspending(__db, false, true) { __deleteAdapter.handle(it, obj) }

    override suspend fun updatePartial(conversationInboundHighWatermarkUpdate: ConversationInboundHighWatermarkUpdate): Int =
        performSuspending(__db, false, true) { __inboundAdapter.handle(it, conversationInboundHighWatermarkUpdate) }

    override suspend fun updatePartial(conversationOutboundHighWatermarkUpdate: ConversationOutboundHighWatermarkUpdate): Int =
        performSuspending(__db, false, true) { __outboundAdapter.handle(it, conversationOutboundHighWatermarkUpdate) }

    override suspend fun delete(conversationId: UUID): Int = performSuspending(__db, false, true) { connection ->
        change(connection, "DELETE FROM DatabaseConversation WHERE identifier = ?") { it.bindBlob(1, convertUUIDToByte(conversationId)) }
    }

    override suspend fun delete(developerName: String): Int = performSuspending(__db, false, true) { connection ->
        change(connection, "DELETE FROM DatabaseConversation WHERE developerName = ?") { it.bindText(1, developerName) }
    }

    override suspend fun updateLastActivityTimestamp(conversationId: UUID, lastActivityTimestamp: Long): Int =
        performSuspending(__db, false, true) { connection ->
            change(connection, "UPDATE DatabaseConversation SET lastActivityTimestamp = ? WHERE identifier = ?") {
                it.bindLong(1, lastActivityTimestamp)
                it.bindBlob(2, convertUUIDToByte(conversationId))
            }
        }

    override suspend fun read(conversationId: UUID): DatabaseConversationWithRelated? =
        performSuspending(__db, true, true) { connection ->
            val query = RoomRawQuery("SELECT * FROM DatabaseConversation WHERE identifier = ?") {
                it.bindBlob(1, convertUUIDToByte(conversationId))
            }
            ConversationLimitOffsetDataSource.convertRowsOnConnection(query, this, connection).firstOrNull()
        }

    override suspend fun readList(
        limit: Int,
        conversationId: UUID?,
        timestamp: Long,
        orderByActivityDescending: Boolean,
        isOlderThanTimestamp: Boolean,
    ): List<DatabaseConversationWithRelated>? = performSuspending(__db, true, true) { connection ->
        ConversationLimitOffsetDataSource.convertRowsOnConnection(
            listQuery(limit, conversationId, timestamp, orderByActivityDescending, isOlderThanTimestamp), this, connection,
        )
    }

    override fun readListAsFlow(
        limit: Int,
        conversationId: UUID?,
        timestamp: Long,
        orderByActivityDescending: Boolean,
        isOlderThanTimestamp: Boolean,
    ): Flow<List<DatabaseConversationWithRelated>> = createFlow(__db, true, TABLES) { connection ->
        ConversationLimitOffsetDataSource.convertRowsOnConnection(
            listQuery(limit, conversationId, timestamp, orderByActivityDescending, isOlderThanTimestamp), this, connection,
        )
    }

    override fun readPagedList(
        conversationId: UUID?,
        timestamp: Long,
        orderByActivityDescending: Boolean,
        isOlderThanTimestamp: Boolean,
    ): PagingSource<Int, DatabaseConversationWithRelated> = ConversationLimitOffsetDataSource(
        listQuery(null, conversationId, timestamp, orderByActivityDescending, isOlderThanTimestamp), this, __db, *TABLES,
    )

    /** The conversations query of [ConversationDao], with LIMIT when [limit] is given (0: no limit). */
    private fun listQuery(
        limit: Int?,
        conversationId: UUID?,
        timestamp: Long,
        orderByActivityDescending: Boolean,
        isOlderThanTimestamp: Boolean,
    ): RoomRawQuery {
        val sql = "SELECT * FROM DatabaseConversation WHERE " +
            "CASE WHEN ? THEN IFNULL(createdAt, 0) < ? ELSE IFNULL(createdAt, 0) > ? END " +
            "AND CASE WHEN ? IS NOT NULL THEN identifier = ? ELSE identifier = identifier END " +
            "ORDER BY CASE WHEN ? THEN lastActivityTimestamp END DESC, createdAt DESC" +
            if (limit != null) " LIMIT CASE WHEN ? = 0 THEN -1 ELSE ? END" else ""
        return RoomRawQuery(sql) { statement ->
            statement.bindLong(1, if (isOlderThanTimestamp) 1L else 0L)
            statement.bindLong(2, timestamp)
            statement.bindLong(3, timestamp)
            val id = conversationId?.let { convertUUIDToByte(it) }
            if (id == null) {
                statement.bindNull(4)
                statement.bindNull(5)
            } else {
                statement.bindBlob(4, id)
                statement.bindBlob(5, id)
            }
            statement.bindLong(6, if (orderByActivityDescending) 1L else 0L)
            if (limit != null) {
                statement.bindLong(7, limit.toLong())
                statement.bindLong(8, limit.toLong())
            }
        }
    }

    private fun change(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit): Int {
        connection.prepare(sql).use { statement ->
            bind(statement)
            statement.step()
        }
        return connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }

    private fun <T> rows(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit, read: (SQLiteStatement) -> T): List<T> =
        connection.prepare(sql).use { statement ->
            bind(statement)
            buildList { while (statement.step()) add(read(statement)) }
        }

    private fun entryIds(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit): List<String> =
        rows(connection, sql, bind) { it.getText(0) }

    private fun entry(connection: SQLiteConnection, entryId: String): DatabaseConversationEntryWithRelated? =
        entryDao.readConversationEntryQuery("SELECT * FROM DatabaseConversationEntry WHERE entryId = ?", entryId, connection)

    internal fun __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(
        connection: SQLiteConnection,
        map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseParticipantWithRelated>>,
    ) {
        for (key in map.keys) {
            map[key]?.addAll(
                rows(
                    connection,
                    "SELECT p.* FROM DatabaseParticipant AS p INNER JOIN DatabaseConversationParticipantCrossRef AS c " +
                        "ON c.subject = p.subject WHERE c.identifier = ?",
                    { it.bindBlob(1, key.array) },
                ) { statement ->
                    fun text(name: String) = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getText(it) }
                    DatabaseParticipantWithRelated(
                        DatabaseParticipant(
                            subject = text("subject")!!,
                            isLocal = statement.getLong(getColumnIndexOrThrow(statement, "isLocal")) != 0L,
                            app = text("app"),
                            role = text("role"),
                            context = text("context"),
                            displayName = text("displayName")!!,
                        ),
                    )
                },
            )
        }
    }

    internal fun __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(
        connection: SQLiteConnection,
        map: ArrayMap<ByteArrayWrapper, MutableList<DatabasePreChatFieldWithChoiceList>>,
    ) {
        for (key in map.keys) {
            val fields = rows(connection, "SELECT * FROM DatabasePreChatField WHERE conversationId = ? ORDER BY `order`", { it.bindBlob(1, key.array) }) { s ->
                fun column(name: String) = getColumnIndexOrThrow(s, name)
                val choiceListId = column("choiceListId").let { if (s.isNull(it)) null else s.getText(it) }
                DatabasePreChatField(
                    name = s.getText(column("name")),
                    order = s.getLong(column("order")).toInt(),
                    labels = PreChatLabels(s.getText(column("display"))),
                    type = PreChatFieldType.valueOf(s.getText(column("type"))),
                    required = s.getLong(column("required")) != 0L,
                    maxLength = s.getLong(column("maxLength")).toInt(),
                    userInput = s.getText(column("userInput")),
                    errorType = PreChatErrorType.valueOf(s.getText(column("errorType"))),
                    isHidden = s.getLong(column("isHidden")) != 0L,
                    conversationId = androidx.room.util.convertByteToUUID(key.array),
                    choiceListId = choiceListId,
                )
            }
            map[key]?.addAll(fields.map { field ->
                val values = field.choiceListId?.let { choiceListId ->
                    rows(
                        connection,
                        "SELECT * FROM DatabaseChoiceListValue WHERE choiceListId = ? AND conversationId = ? ORDER BY `order`",
                        { it.bindText(1, choiceListId); it.bindBlob(2, key.array) },
                    ) { s ->
                        fun column(name: String) = getColumnIndexOrThrow(s, name)
                        DatabaseChoiceListValue(
                            order = s.getLong(column("order")).toInt(),
                            choiceListValueName = s.getText(column("choiceListValueName")),
                            choiceListValueId = s.getText(column("choiceListValueId")),
                            isDefaultValue = s.getLong(column("isDefaultValue")) != 0L,
                            label = s.getText(column("label")),
                            choiceListId = choiceListId,
                            conversationId = field.conversationId,
                        )
                    }
                }.orEmpty()
                DatabasePreChatFieldWithChoiceList(field, values)
            })
        }
    }

    /** The entries of the inbound and outbound watermarks, by entry id. */
    internal fun __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(
        connection: SQLiteConnection,
        map: ArrayMap<String, DatabaseConversationEntryWithRelated?>,
    ) {
        for (key in map.keys) map[key] = entry(connection, key)
    }

    internal fun __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(
        connection: SQLiteConnection,
        map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseActiveParticipant>>,
    ) {
        for (key in map.keys) {
            map[key]?.addAll(
                rows(connection, "SELECT conversationId, subject, entryId FROM DatabaseActiveParticipant WHERE conversationId = ?", { it.bindBlob(1, key.array) }) {
                    DatabaseActiveParticipant(androidx.room.util.convertByteToUUID(it.getBlob(0)), it.getText(1), it.getText(2))
                },
            )
        }
    }

    /** The last entry of each conversation: the one at its last activity timestamp. */
    internal fun __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(
        connection: SQLiteConnection,
        map: LongSparseArray<DatabaseConversationEntryWithRelated?>,
    ) {
        for (index in 0 until map.size()) {
            val timestamp = map.keyAt(index)
            val entryId = entryIds(connection, "SELECT entryId FROM DatabaseConversationEntry WHERE timestamp = ? LIMIT 1") { it.bindLong(1, timestamp) }
            map.setValueAt(index, entryId.firstOrNull()?.let { entry(connection, it) })
        }
    }

    /** All entries of each conversation, newest first. */
    internal fun __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(
        connection: SQLiteConnection,
        map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>>,
    ) {
        for (key in map.keys) {
            val ids = entryIds(connection, "SELECT entryId FROM DatabaseConversationEntry WHERE conversationId = ? ORDER BY timestamp DESC") {
                it.bindBlob(1, key.array)
            }
            map[key]?.addAll(ids.mapNotNull { entry(connection, it) })
        }
    }

    /** The entries of each conversation up to its last activity, newest first. */
    internal fun __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_3(
        connection: SQLiteConnection,
        map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>>,
    ) {
        for (key in map.keys) {
            val ids = entryIds(
                connection,
                "SELECT e.entryId FROM DatabaseConversationEntry AS e INNER JOIN DatabaseConversation AS c ON c.identifier = e.conversationId " +
                    "WHERE e.conversationId = ? AND e.timestamp <= c.lastActivityTimestamp ORDER BY e.timestamp DESC",
            ) { it.bindBlob(1, key.array) }
            map[key]?.addAll(ids.mapNotNull { entry(connection, it) })
        }
    }

    companion object {
        /** No type converter instances need to be supplied for this DAO. */
        fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()

        private val TABLES = arrayOf(
            "DatabaseConversation", "DatabaseConversationParticipantCrossRef", "DatabaseParticipant", "DatabasePreChatField",
            "DatabaseChoiceListValue", "DatabaseConversationEntry", "DatabaseEntriesParticipantCrossRef", "DatabaseEntries",
            "DatabaseMessage",
        )
    }
}
