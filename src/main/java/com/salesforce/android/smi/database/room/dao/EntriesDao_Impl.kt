/*
 * Stores and loads DatabaseEntries rows, each holding an entry id, a ParticipantChangedOperation,
 * a display name and a unitId, through Room. Delete and update match rows on unitId, and the read
 * returns every row for one entryId. The enum is stored as its name text by a private pair of
 * mapping functions, which is why getRequiredConverters is empty. The suspending write methods
 * open a connection through performSuspending and hand it to companion helpers, the read blocks
 * its calling thread, and the _delegate functions reuse the adapters on a connection the caller
 * supplies.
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
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import kotlin.reflect.KClass

@Suppress(
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNCHECKED_CAST",
    "RemoveRedundantSpreadOperator",
)
public class EntriesDao_Impl(
    private val __db: RoomDatabase
) : EntriesDao() {
    /**
     * nullif stores a unitId of 0 as NULL and any other value, e.g. 42, as given; OR IGNORE skips,
     * without error, a row that would break a constraint.
     */
    private val __insertAdapterOfDatabaseEntries = object : EntityInsertAdapter<DatabaseEntries>() {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) VALUES (?,?,?,nullif(?, 0))"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntries) {
            statement.bindText(1, entity.entryId)
            // The operation goes into the table as text produced by the enum mapper, not as an
            // ordinal.
            val _tmp: String = __ParticipantChangedOperation_enumToString(entity.operation)
            statement.bindText(2, _tmp)
            statement.bindText(3, entity.displayName)
            statement.bindLong(4, entity.unitId)
        }
    }

    /**
     * Only unitId is matched, so entryId, operation and displayName of the passed entity play no
     * part in which row is deleted.
     */
    private val __deleteAdapterOfDatabaseEntries = object : EntityDeleteOrUpdateAdapter<DatabaseEntries>() {
        protected override fun createQuery(): String = "DELETE FROM `DatabaseEntries` WHERE `unitId` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntries) {
            statement.bindLong(1, entity.unitId)
        }
    }

    /**
     * unitId is bound both in SET and in WHERE, so an update rewrites the other three columns of
     * the row with that unitId and never moves a row to a different unitId; it returns 0 when no
     * row has it.
     */
    private val __updateAdapterOfDatabaseEntries = object : EntityDeleteOrUpdateAdapter<DatabaseEntries>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `DatabaseEntries` SET `entryId` = ?,`operation` = ?,`displayName` = ?,`unitId` = ? WHERE `unitId` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntries) {
            statement.bindText(1, entity.entryId)
            val _tmp: String = __ParticipantChangedOperation_enumToString(entity.operation)
            statement.bindText(2, _tmp)
            statement.bindText(3, entity.displayName)
            statement.bindLong(4, entity.unitId)
            statement.bindLong(5, entity.unitId)
        }
    }

    /**
     * performBlocking runs the query on the calling thread and waits for it; the DAO itself is
     * passed so the companion helper can reach the private enum decoder.
     */
    public override fun read(entryId: String): List<DatabaseEntries> = performBlocking(__db, true, false) { _connection ->
        readByEntryId(_connection, entryId, this@EntriesDao_Impl)
    }

    public override suspend fun delete(obj: DatabaseEntries): Int = performSuspending(__db, false, true) { _connection ->
        deleteEntries(__deleteAdapterOfDatabaseEntries, _connection, obj)
    }

    public override suspend fun insert(obj: DatabaseEntries): Long = performSuspending(__db, false, true) { _connection ->
        insertReturningId(__insertAdapterOfDatabaseEntries, _connection, obj)
    }

    public override suspend fun update(obj: DatabaseEntries): Int = performSuspending(__db, false, true) { _connection ->
        updateEntries(__updateAdapterOfDatabaseEntries, _connection, obj)
    }

    /**
     * The whole list is inserted in one transaction, so an exception rolls back every row of it.
     */
    public override suspend fun insert(obj: List<DatabaseEntries>): List<Long> = performSuspending(__db, false, true) {
        _connection ->
        insertAllReturningIds(__insertAdapterOfDatabaseEntries, _connection, obj)
    }

    /**
     * The when must cover every enum constant, so adding one fails to compile here until it is
     * mapped; stringToEnum needs the matching text too, or rows written with it can't be read
     * back.
     */
    private fun __ParticipantChangedOperation_enumToString(_value: ParticipantChangedOperation): String = when (_value) {
        ParticipantChangedOperation.Add -> "Add"
        ParticipantChangedOperation.Remove -> "Remove"
        ParticipantChangedOperation.Unknown -> "Unknown"
    }

    /**
     * Matching is exact and case-sensitive: "add" or any other text throws, and one such stored
     * row makes the whole read fail.
     */
    private fun __ParticipantChangedOperation_stringToEnum(_value: String): ParticipantChangedOperation = when (_value) {
        "Add" -> ParticipantChangedOperation.Add
        "Remove" -> ParticipantChangedOperation.Remove
        "Unknown" -> ParticipantChangedOperation.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    public companion object {
        /**
         * Empty because the enum is converted by the DAO's own mapper functions.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * The delegates reach the DAO's private adapters through the instance and run them on the
         * caller's connection, without opening a connection or a transaction.
         */
        @JvmStatic
        public fun insertReturningId_delegate(`$impl`: EntriesDao_Impl, obj: DatabaseEntries, _connection: SQLiteConnection): Long =
            insertReturningId(`$impl`.__insertAdapterOfDatabaseEntries, _connection, obj)

        @JvmStatic
        public fun update_delegate(`$impl`: EntriesDao_Impl, obj: DatabaseEntries, _connection: SQLiteConnection): Int =
            updateEntries(`$impl`.__updateAdapterOfDatabaseEntries, _connection, obj)

        @JvmStatic
        public fun delete_delegate(`$impl`: EntriesDao_Impl, obj: DatabaseEntries, _connection: SQLiteConnection): Int =
            deleteEntries(`$impl`.__deleteAdapterOfDatabaseEntries, _connection, obj)

        /**
         * The parameter named __db here receives the DAO instance, not the database, and is used
         * only for its enum decoder.
         */
        private fun readByEntryId(
            _connection: SQLiteConnection,
            entryId: String,
            __db: EntriesDao_Impl,
        ): List<DatabaseEntries> {
            val _sql: String = "SELECT * FROM DatabaseEntries WHERE entryId = ?"
            return _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, entryId)
                // Columns are looked up by name, so SELECT * column order does not matter; a
                // missing column throws before any row is read.
                val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
                val _columnIndexOfOperation: Int = getColumnIndexOrThrow(_stmt, "operation")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unitId")
                val _result: MutableList<DatabaseEntries> = mutableListOf()
                // Each matching row becomes one item, in the order SQLite returns them since the
                // query has no ORDER BY; no match gives an empty list.
                while (_stmt.step()) {
                    val _item: DatabaseEntries
                    val _tmpEntryId: String
                    _tmpEntryId = _stmt.getText(_columnIndexOfEntryId)
                    val _tmpOperation: ParticipantChangedOperation
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfOperation)
                    // An unrecognised operation text throws here, ending the read and closing the
                    // statement through use.
                    _tmpOperation = __db.__ParticipantChangedOperation_stringToEnum(_tmp)
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    val _tmpUnitId: Long
                    _tmpUnitId = _stmt.getLong(_columnIndexOfUnitId)
                    _item = DatabaseEntries(
                        entryId = _tmpEntryId,
                        operation = _tmpOperation,
                        displayName = _tmpDisplayName,
                        unitId = _tmpUnitId,
                    )
                    _result.add(_item)
                }
                _result
            }
        }

        /**
         * The adapters are passed in because companion code has no instance; the suspending
         * methods and the delegates share these helpers.
         */
        private fun insertReturningId(
            __insertAdapterOfDatabaseEntries: EntityInsertAdapter<DatabaseEntries>,
            _connection: SQLiteConnection,
            entries: DatabaseEntries,
        ): Long = __insertAdapterOfDatabaseEntries.insertAndReturnId(_connection, entries)

        /**
         * Returns one row id per input element, in input order.
         */
        private fun insertAllReturningIds(
            __insertAdapterOfDatabaseEntries: EntityInsertAdapter<DatabaseEntries>,
            _connection: SQLiteConnection,
            entries: List<DatabaseEntries>,
        ): List<Long> = __insertAdapterOfDatabaseEntries.insertAndReturnIdsList(_connection, entries)

        private fun deleteEntries(
            __deleteAdapterOfDatabaseEntries: EntityDeleteOrUpdateAdapter<DatabaseEntries>,
            _connection: SQLiteConnection,
            entries: DatabaseEntries,
        ): Int = __deleteAdapterOfDatabaseEntries.handle(_connection, entries)

        private fun updateEntries(
            __updateAdapterOfDatabaseEntries: EntityDeleteOrUpdateAdapter<DatabaseEntries>,
            _connection: SQLiteConnection,
            entries: DatabaseEntries,
        ): Int = __updateAdapterOfDatabaseEntries.handle(_connection, entries)
    }
}
