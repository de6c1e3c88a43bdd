/*
 * Persists DatabaseMessage rows in the DatabaseMessage table and reads them back through a
 * RoomDatabase. The constructor builds three statement adapters (insert, delete, update) that bind
 * an entity's fields to positional parameters. The suspend write methods run these adapters
 * through performSuspending on a writable connection inside a transaction. read runs a blocking,
 * read-only query and rebuilds one entity column by column. messageType and messageReason are
 * stored as their constant names through private string mappers, formatType goes through
 * FormatTypeConverter, and wasRevised is stored as a nullable integer.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import kotlin.reflect.KClass

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class MessageDao_Impl : MessageDao {
    private val db: RoomDatabase

    /**
     * Uses INSERT OR IGNORE, so an entity that would break a uniqueness constraint is skipped
     * without raising an error, and the existing row stays unchanged.
     */
    private val insertAdapter: EntityInsertAdapter<DatabaseMessage>

    /**
     * Matches rows only by entryId, so every other field of the passed entity is ignored when
     * deleting.
     */
    private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseMessage>

    /**
     * Rewrites every column of the row whose entryId equals the entity's entryId; the write
     * methods return the adapter's changed-row count.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseMessage>

    public constructor(db: RoomDatabase) {
        this.db = db
        this.insertAdapter = object : EntityInsertAdapter<DatabaseMessage>() {
            public override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier`,`wasRevised`) VALUES (?,?,?,?,?,?,?,?)"

            // Parameter indexes must follow the column list in createQuery, from 1 for entryId to
            // 8 for wasRevised. Reordering either side silently stores values in the wrong
            // columns.
            public override fun bind(statement: SQLiteStatement, entity: DatabaseMessage) {
                statement.bindText(1, entity.entryId)
                // Stores the enum as its constant name. read can only parse it back if
                // entryMessageTypeFromString knows the same string.
                statement.bindText(2, this@MessageDao_Impl.entryMessageTypeToString(entity.messageType))
                statement.bindText(3, FormatTypeConverter.typeToString(entity.formatType))
                val _tmpText: String? = entity.text
                if (_tmpText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpText)
                }
                val _tmpInReplyToMessageId: String? = entity.inReplyToMessageId
                if (_tmpInReplyToMessageId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpInReplyToMessageId)
                }
                val _tmpMessageReason: MessageReason? = entity.messageReason
                // Nullable fields get an explicit bindNull, so an absent reason is stored as SQL
                // NULL rather than an empty string.
                if (_tmpMessageReason == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, this@MessageDao_Impl.messageReasonToString(_tmpMessageReason))
                }
                statement.bindText(7, entity.identifier)
                // true becomes 1 and false becomes 0. null stays null, so read can return null
                // instead of collapsing a missing value into false.
                val _tmp: Int? = entity.wasRevised?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmp.toLong())
                }
            }
        }
        this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseMessage>() {
            public override fun createQuery(): String =
                    "DELETE FROM `DatabaseMessage` WHERE `entryId` = ?"

            public override fun bind(statement: SQLiteStatement, entity: DatabaseMessage) {
                statement.bindText(1, entity.entryId)
            }
        }
        // UPDATE OR ABORT makes a constraint violation fail this statement with an error instead
        // of silently skipping the row.
        this.updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseMessage>() {
            public override fun createQuery(): String =
                    "UPDATE OR ABORT `DatabaseMessage` SET `entryId` = ?,`messageType` = ?,`formatType` = ?,`text` = ?,`inReplyToMessageId` = ?,`messageReason` = ?,`identifier` = ?,`wasRevised` = ? WHERE `entryId` = ?"

            public override fun bind(statement: SQLiteStatement, entity: DatabaseMessage) {
                statement.bindText(1, entity.entryId)
                statement.bindText(2, this@MessageDao_Impl.entryMessageTypeToString(entity.messageType))
                statement.bindText(3, FormatTypeConverter.typeToString(entity.formatType))
                val _tmpText: String? = entity.text
                if (_tmpText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpText)
                }
                val _tmpInReplyToMessageId: String? = entity.inReplyToMessageId
                if (_tmpInReplyToMessageId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpInReplyToMessageId)
                }
                val _tmpMessageReason: MessageReason? = entity.messageReason
                if (_tmpMessageReason == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, this@MessageDao_Impl.messageReasonToString(_tmpMessageReason))
                }
                statement.bindText(7, entity.identifier)
                val _tmp: Int? = entity.wasRevised?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmp.toLong())
                }
                // Parameter 9 is the WHERE key, and parameter 1 writes the same entryId back. An
                // update therefore can never move a row to a different key; changing the key needs
                // a delete followed by an insert.
                statement.bindText(9, entity.entryId)
            }
        }
    }

    /**
     * Runs inside a writable transaction; the returned value is whatever row id the insert adapter
     * reports for this entity.
     */
    public override suspend fun insert(message: DatabaseMessage): Long? =
            performSuspending(db, false, true) { connection ->
                insertAdapter.insertAndReturnId(connection, message)
            }

    /**
     * The result is the number of rows removed, so 0 means no row had this entryId.
     */
    public override suspend fun delete(message: DatabaseMessage): Int? =
            performSuspending(db, false, true) { connection ->
                deleteAdapter.handle(connection, message)
            }

    /**
     * The result is the number of rows changed, so 0 means no stored row has the entity's entryId.
     */
    public override suspend fun update(message: DatabaseMessage): Int? =
            performSuspending(db, false, true) { connection ->
                updateAdapter.handle(connection, message)
            }

    /**
     * All messages go through one transaction, so an exception partway through rolls back the rows
     * already inserted in this batch. The list holds the adapter's reported id for each input.
     */
    public override suspend fun insert(messages: List<DatabaseMessage>): List<Long> =
            performSuspending(db, false, true) { connection ->
                insertAdapter.insertAndReturnIdsList(connection, messages)
            }

    /**
     * Blocks the calling thread and runs read-only without a transaction. It returns the first row
     * with this entryId, or null when none matches.
     */
    public override fun read(entryId: String): DatabaseMessage? {
        val sql = "SELECT * FROM DatabaseMessage WHERE entryId = ?"
        return performBlocking(db, true, false) { connection ->
            val statement: SQLiteStatement = connection.prepare(sql)
            // The finally block closes the prepared statement even when a column lookup or enum
            // conversion throws.
            try {
                statement.bindText(1, entryId)
                // Column positions are looked up by name from SELECT *, so table column order does
                // not matter. A missing column throws before any row is read.
                val entryIdIndex: Int = getColumnIndexOrThrow(statement, "entryId")
                val messageTypeIndex: Int = getColumnIndexOrThrow(statement, "messageType")
                val formatTypeIndex: Int = getColumnIndexOrThrow(statement, "formatType")
                val textIndex: Int = getColumnIndexOrThrow(statement, "text")
                val inReplyToMessageIdIndex: Int = getColumnIndexOrThrow(statement, "inReplyToMessageId")
                val messageReasonIndex: Int = getColumnIndexOrThrow(statement, "messageReason")
                val identifierIndex: Int = getColumnIndexOrThrow(statement, "identifier")
                val wasRevisedIndex: Int = getColumnIndexOrThrow(statement, "wasRevised")
                // Steps only once, so at most one row is turned into an entity. No row yields
                // null.
                if (statement.step()) {
                    val _tmpEntryId: String = statement.getText(entryIdIndex)
                    // An unrecognised stored name makes entryMessageTypeFromString throw
                    // IllegalArgumentException, which fails the whole read rather than returning
                    // null.
                    val _tmpMessageType: Message.ConversationEntryMessageType =
                            entryMessageTypeFromString(statement.getText(messageTypeIndex))
                    val _tmpFormatType: MessageFormat.FormatType =
                            FormatTypeConverter.stringToType(statement.getText(formatTypeIndex))
                    val _tmpText: String? =
                            if (statement.isNull(textIndex)) null else statement.getText(textIndex)
                    val _tmpInReplyToMessageId: String? =
                            if (statement.isNull(inReplyToMessageIdIndex)) null
                            else statement.getText(inReplyToMessageIdIndex)
                    // NULL stays null. A non-null value must be a name known to
                    // messageReasonFromString, otherwise the read throws.
                    val _tmpMessageReason: MessageReason? =
                            if (statement.isNull(messageReasonIndex)) null
                            else messageReasonFromString(statement.getText(messageReasonIndex))
                    val _tmpIdentifier: String = statement.getText(identifierIndex)
                    // wasRevised is stored as a nullable 0/1 integer
                    val _tmp: Int? =
                            if (statement.isNull(wasRevisedIndex)) null
                            else statement.getLong(wasRevisedIndex).toInt()
                    // Any nonzero value reads as true: a stored 2 gives true, 0 gives false and
                    // NULL gives null.
                    val _tmpWasRevised: Boolean? = _tmp?.let { it != 0 }
                    // Arguments are positional, so their order must match DatabaseMessage's
                    // constructor parameters.
                    DatabaseMessage(
                            _tmpEntryId,
                            _tmpMessageType,
                            _tmpFormatType,
                            _tmpText,
                            _tmpInReplyToMessageId,
                            _tmpMessageReason,
                            _tmpIdentifier,
                            _tmpWasRevised
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
    }

    private
    /**
     * The when is exhaustive, so adding a ConversationEntryMessageType constant fails compilation
     * until a string is added here and matched in entryMessageTypeFromString.
     */
    fun entryMessageTypeToString(_value: Message.ConversationEntryMessageType): String =
            when (_value) {
                Message.ConversationEntryMessageType.StaticContentMessage ->
                        "StaticContentMessage"

                Message.ConversationEntryMessageType.ChoicesMessage -> "ChoicesMessage"
                Message.ConversationEntryMessageType.ChoicesResponseMessage -> "ChoicesResponseMessage"
                Message.ConversationEntryMessageType.FormMessage -> "FormMessage"
                Message.ConversationEntryMessageType.FormResponseMessage -> "FormResponseMessage"
                Message.ConversationEntryMessageType.StreamingToken -> "StreamingToken"
            }

    private
    /**
     * Comparison is exact and case-sensitive: "FormMessage" parses, but "formmessage" throws
     * IllegalArgumentException.
     */
    fun entryMessageTypeFromString(_value: String): Message.ConversationEntryMessageType {
        if (_value.equals("FormResponseMessage")) return Message.ConversationEntryMessageType.FormResponseMessage
        else if (_value.equals("ChoicesMessage")) return Message.ConversationEntryMessageType.ChoicesMessage
        else if (_value.equals("StaticContentMessage")) return Message.ConversationEntryMessageType.StaticContentMessage
        else if (_value.equals("StreamingToken")) return Message.ConversationEntryMessageType.StreamingToken
        else if (_value.equals("ChoicesResponseMessage")) return Message.ConversationEntryMessageType.ChoicesResponseMessage
        else if (_value.equals("FormMessage")) return Message.ConversationEntryMessageType.FormMessage
        else throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }

    /**
     * These names must stay identical to the ones messageReasonFromString accepts, or stored
     * reasons stop reading back.
     */
    private fun messageReasonToString(_value: MessageReason): String = when (_value) {
        MessageReason.AutomatedResponse -> "AutomatedResponse"
        MessageReason.Consent -> "Consent"
    }

    /**
     * Exact, case-sensitive match. Any other string, such as an empty one, throws
     * IllegalArgumentException.
     */
    private fun messageReasonFromString(_value: String): MessageReason {
        if (_value.equals("AutomatedResponse")) return MessageReason.AutomatedResponse
        else if (_value.equals("Consent")) return MessageReason.Consent
        else throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }

    public companion object {
        /**
         * Empty because FormatTypeConverter is called directly as an object, so the database needs
         * no registered converter instances for this DAO.
         */
        public fun getRequiredConverters(): List<KClass<*>> = listOf()

        /**
         * These delegates run the same adapters as insert, update and delete on a connection the
         * caller already holds. They open no transaction of their own, so any transaction belongs
         * to the caller.
         */
        @JvmStatic
        public fun insertMessageReturningId_delegate(`$impl`: MessageDao_Impl, obj: DatabaseMessage, _connection: SQLiteConnection): Long =
            `$impl`.insertAdapter.insertAndReturnId(_connection, obj)

        @JvmStatic
        public fun update_delegate(`$impl`: MessageDao_Impl, obj: DatabaseMessage, _connection: SQLiteConnection): Int =
            `$impl`.updateAdapter.handle(_connection, obj)

        @JvmStatic
        public fun delete_delegate(`$impl`: MessageDao_Impl, obj: DatabaseMessage, _connection: SQLiteConnection): Int =
            `$impl`.deleteAdapter.handle(_connection, obj)
    }
}
