/*
 * Implements ClientMenuDao over a Room database. Four statement adapters bind a menu's entryId for
 * insert-or-ignore, insert-or-replace, delete and update. Each suspending write runs one adapter
 * in a writable transaction through performSuspending. read works in a read-only transaction: it
 * collects the matching entryIds as map keys, fills those keys with DatabaseOptionItem rows whose
 * parentId matches, then rewinds the menu statement to build the result. The companion functions
 * run the same adapters on a connection the caller passes in, without opening a transaction of
 * their own.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenuWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import kotlin.reflect.KClass

@Suppress("ktlint:standard:function-naming")
public class ClientMenuDao_Impl(
    private val __db: RoomDatabase,
) : ClientMenuDao() {
    /**
     * Insert-or-ignore adapter, used by insert and insertMenuAction: if a row with the same key
     * exists it is kept unchanged and the new one is dropped.
     */
    private val __insertAdapterOfDatabaseParticipantMenu: EntityInsertAdapter<DatabaseParticipantMenu> =
        object : EntityInsertAdapter<DatabaseParticipantMenu>() {
            override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)"

            override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseParticipantMenu,
            ) {
                statement.bindText(1, entity.entryId)
            }
        }

    /**
     * Insert-or-replace adapter, used by the save overloads, saveMenuAction and
     * saveMenuListAndReturnIds: a conflicting row is replaced by the new one.
     */
    private val __insertAdapterOfDatabaseParticipantMenu_1: EntityInsertAdapter<DatabaseParticipantMenu> =
        object : EntityInsertAdapter<DatabaseParticipantMenu>() {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)"

            override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseParticipantMenu,
            ) {
                statement.bindText(1, entity.entryId)
            }
        }

    /**
     * Deletes by entryId; handle returns the number of rows removed, 0 when no row matches.
     */
    private val __deleteAdapterOfDatabaseParticipantMenu: EntityDeleteOrUpdateAdapter<DatabaseParticipantMenu> =
        object : EntityDeleteOrUpdateAdapter<DatabaseParticipantMenu>() {
            override fun createQuery(): String = "DELETE FROM `DatabaseParticipantMenu` WHERE `entryId` = ?"

            override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseParticipantMenu,
            ) {
                statement.bindText(1, entity.entryId)
            }
        }

    /**
     * entryId is bound both as the new value and as the WHERE key, so the matched row is rewritten
     * with its own key; OR ABORT stops the statement on a constraint violation.
     */
    private val __updateAdapterOfDatabaseParticipantMenu: EntityDeleteOrUpdateAdapter<DatabaseParticipantMenu> =
        object : EntityDeleteOrUpdateAdapter<DatabaseParticipantMenu>() {
            override fun createQuery(): String = "UPDATE OR ABORT `DatabaseParticipantMenu` SET `entryId` = ? WHERE `entryId` = ?"

            override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseParticipantMenu,
            ) {
                statement.bindText(1, entity.entryId)
                // Index 2 fills the WHERE placeholder and index 1 fills the SET placeholder,
                // following their order in the query.
                statement.bindText(2, entity.entryId)
            }
        }

    /**
     * Replaces any existing row with the same key and returns the row id from the insert.
     */
    override suspend fun save(obj: DatabaseParticipantMenu): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseParticipantMenu_1.insertAndReturnId(_connection, obj)
        }

    override suspend fun delete(obj: DatabaseParticipantMenu): Int =
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfDatabaseParticipantMenu.handle(_connection, obj)
        }

    /**
     * Unlike save, this leaves an existing row with the same key in place.
     */
    override suspend fun insert(obj: DatabaseParticipantMenu): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseParticipantMenu.insertAndReturnId(_connection, obj)
        }

    /**
     * The whole list is written in one transaction; the returned ids follow the order of the input
     * list.
     */
    override suspend fun save(obj: List<DatabaseParticipantMenu>): List<Long> =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseParticipantMenu_1.insertAndReturnIdsList(_connection, obj)
        }

    override suspend fun update(obj: DatabaseParticipantMenu): Int =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfDatabaseParticipantMenu.handle(_connection, obj)
        }

    override suspend fun insert(obj: List<DatabaseParticipantMenu>): List<Long> =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseParticipantMenu.insertAndReturnIdsList(_connection, obj)
        }

    /**
     * Appends to each list in _map the option items whose parentId equals that list's key; keys
     * with no items keep their empty list, and rows whose parentId is not a key are ignored.
     */
    private fun __fetchRelationshipDatabaseOptionItem(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<DatabaseOptionItem>>,
    ) {
        val _mapKeySet = _map.keys
        // With no keys no query is built or run.
        if (_mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay within the bind argument limit
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshipDatabaseOptionItem(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (")
        val _inputSize = _mapKeySet.size
        // Writes one placeholder per key, so three keys give "IN (?,?,?)"; the loop below binds
        // the keys in the same key-set order, starting at index 1.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex = 1
        for (_item: String in _mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // If the result has no parentId column nothing is added; the return still passes
            // through finally, so the statement is closed.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: DatabaseOptionItem
                    val _tmpOptionId: String
                    // Indexes 0 to 5 follow the column order of the SELECT above, not the index
                    // found for parentId.
                    _tmpOptionId = _stmt.getText(0)
                    val _tmpTitle: String?
                    if (_stmt.isNull(1)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(1)
                    }
                    val _tmpType: MessageFormat.FormatType
                    _tmpType = FormatTypeConverter.stringToType(_stmt.getText(2))
                    val _tmpSortId: Int
                    // sortId is stored as a 64-bit integer and narrowed to Int, so values outside
                    // the Int range wrap.
                    _tmpSortId = _stmt.getLong(3).toInt()
                    val _tmpOptionValue: String?
                    if (_stmt.isNull(4)) {
                        _tmpOptionValue = null
                    } else {
                        _tmpOptionValue = _stmt.getText(4)
                    }
                    val _tmpParentId: String
                    _tmpParentId = _stmt.getText(5)
                    _item_1 = DatabaseOptionItem(_tmpOptionId, _tmpTitle, _tmpType, _tmpSortId, _tmpOptionValue, _tmpParentId)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closes the statement on every exit, including the early return and any exception
            // from reading or converting a row.
            _stmt.close()
        }
    }

    /**
     * Returns null when no menu row has this entryId; otherwise returns the menu with its option
     * items, which may be an empty list.
     */
    override fun read(entryId: String): DatabaseParticipantMenuWithRelated? {
        val _sql = "SELECT * FROM DatabaseParticipantMenu WHERE entryId = ?"
        // The read-only transaction makes the menu row and its option items come from the same
        // database state.
        return performBlocking(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, entryId)
                val _cursorIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
                val _collectionDatabaseOptionItem: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap()
                // First pass: registers each returned entryId as a key with an empty list;
                // containsKey stops a repeated key from replacing a list already created.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_cursorIndexOfEntryId)
                    if (!_collectionDatabaseOptionItem.containsKey(_tmpKey)) {
                        _collectionDatabaseOptionItem.put(_tmpKey, ArrayList())
                    }
                }
                // Rewinds the statement so the step below reads the first row again; without it
                // the cursor would already be past the last row and the result would always be
                // null.
                _stmt.reset()
                // Runs on the same connection while _stmt is still open, and fills the lists that
                // the second pass reads.
                __fetchRelationshipDatabaseOptionItem(_connection, _collectionDatabaseOptionItem)
                val _result: DatabaseParticipantMenuWithRelated?
                if (_stmt.step()) {
                    val _tmpMenu = DatabaseParticipantMenu(_stmt.getText(_cursorIndexOfEntryId))
                    // getValue would throw for a missing key, but the first pass registered every
                    // returned entryId, so the key is present here.
                    val _tmpOptionItems = _collectionDatabaseOptionItem.getValue(_stmt.getText(_cursorIndexOfEntryId))
                    _result = DatabaseParticipantMenuWithRelated(_tmpMenu, _tmpOptionItems)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * Each of these helpers runs one adapter directly on the given connection and returns what
         * the matching instance method would, so the caller decides the transaction.
         */
        @JvmStatic
        public fun insertMenuAction(`$impl`: ClientMenuDao_Impl, obj: DatabaseParticipantMenu, _connection: SQLiteConnection): Long =
            `$impl`.__insertAdapterOfDatabaseParticipantMenu.insertAndReturnId(_connection, obj)

        @JvmStatic
        public fun saveMenuAction(`$impl`: ClientMenuDao_Impl, obj: DatabaseParticipantMenu, _connection: SQLiteConnection): Long =
            `$impl`.__insertAdapterOfDatabaseParticipantMenu_1.insertAndReturnId(_connection, obj)

        @JvmStatic
        public fun updateMenuAction(`$impl`: ClientMenuDao_Impl, obj: DatabaseParticipantMenu, _connection: SQLiteConnection): Int =
            `$impl`.__updateAdapterOfDatabaseParticipantMenu.handle(_connection, obj)

        @JvmStatic
        public fun deleteMenuAction(`$impl`: ClientMenuDao_Impl, obj: DatabaseParticipantMenu, _connection: SQLiteConnection): Int =
            `$impl`.__deleteAdapterOfDatabaseParticipantMenu.handle(_connection, obj)

        @JvmStatic
        public fun insertMenuListAction(`$impl`: ClientMenuDao_Impl, obj: List<DatabaseParticipantMenu>, _connection: SQLiteConnection): List<Long> =
            `$impl`.__insertAdapterOfDatabaseParticipantMenu.insertAndReturnIdsList(_connection, obj)

        @JvmStatic
        public fun saveMenuListAndReturnIds(`$impl`: ClientMenuDao_Impl, obj: List<DatabaseParticipantMenu>, _connection: SQLiteConnection): List<Long> =
            `$impl`.__insertAdapterOfDatabaseParticipantMenu_1.insertAndReturnIdsList(_connection, obj)
    }
}
