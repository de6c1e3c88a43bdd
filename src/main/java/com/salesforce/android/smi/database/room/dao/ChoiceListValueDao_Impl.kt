/*
 * Saves, changes, deletes and reads DatabaseChoiceListValue rows through a RoomDatabase, mapping
 * each entity field to the column of the same name. Three statement adapters are built once in
 * init and hold the SQL and bindings for insert, keyed update and keyed delete. The suspend
 * methods run these adapters inside performSuspending write transactions. The two reads and the
 * delete by choice list prepare their own statement on the connection and close it in finally. The
 * entity-based update and delete find a row by conversationId plus choiceListValueId, but the
 * query-based read and delete match on choiceListId plus choiceListValueId, across every
 * conversation.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue
import java.util.UUID
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ChoiceListValueDao_Impl(
  __db: RoomDatabase,
) : ChoiceListValueDao() {
  /**
   * Shared by every method and by the companion functions; each database call goes through
   * performSuspending on it, or through a connection the caller supplies.
   */
  private val __db: RoomDatabase

  /**
   * INSERT OR IGNORE skips a row that hits a constraint instead of replacing it or throwing, and
   * Room reports -1 as the id of a skipped row.
   */
  private val __insertAdapterOfDatabaseChoiceListValue: EntityInsertAdapter<DatabaseChoiceListValue>

  private val __deleteAdapterOfDatabaseChoiceListValue: EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>

  /**
   * UPDATE OR ABORT makes a constraint conflict abort the statement and throw rather than being
   * skipped.
   */
  private val __updateAdapterOfDatabaseChoiceListValue: EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>

  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseChoiceListValue = object : EntityInsertAdapter<DatabaseChoiceListValue>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseChoiceListValue` (`order`,`choiceListValueName`,`choiceListValueId`,`isDefaultValue`,`label`,`choiceListId`,`conversationId`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListValue) {
        // order is an Int, widened to a long for binding and narrowed back with toInt when read.
        statement.bindLong(index = 1, value = entity.order.toLong())
        statement.bindText(index = 2, value = entity.choiceListValueName)
        statement.bindText(index = 3, value = entity.choiceListValueId)
        // Stored as an integer: true binds 1 and false binds 0; the reads turn any nonzero value
        // back into true.
        val _tmp: Int = if (entity.isDefaultValue) 1 else 0
        statement.bindLong(index = 4, value = _tmp.toLong())
        statement.bindText(index = 5, value = entity.label)
        statement.bindText(index = 6, value = entity.choiceListId)
        // The UUID is stored as a blob by convertUUIDToByte; the reads reverse it with
        // convertByteToUUID, so both must keep the same byte layout.
        statement.bindBlob(index = 7, value = convertUUIDToByte(entity.conversationId))
      }
    }
    this.__deleteAdapterOfDatabaseChoiceListValue = object : EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseChoiceListValue` WHERE `conversationId` = ? AND `choiceListValueId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListValue) {
        // The WHERE key is conversationId plus choiceListValueId from the passed entity; the other
        // fields are ignored.
        statement.bindBlob(index = 1, value = convertUUIDToByte(entity.conversationId))
        statement.bindText(index = 2, value = entity.choiceListValueId)
      }
    }
    this.__updateAdapterOfDatabaseChoiceListValue = object : EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseChoiceListValue` SET `order` = ?,`choiceListValueName` = ?,`choiceListValueId` = ?,`isDefaultValue` = ?,`label` = ?,`choiceListId` = ?,`conversationId` = ? WHERE `conversationId` = ? AND `choiceListValueId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListValue) {
        // Slots 1 to 7 mirror the insert binding, and slots 8 and 9 bind the WHERE key.
        statement.bindLong(index = 1, value = entity.order.toLong())
        statement.bindText(index = 2, value = entity.choiceListValueName)
        statement.bindText(index = 3, value = entity.choiceListValueId)
        val _tmp: Int = if (entity.isDefaultValue) 1 else 0
        statement.bindLong(index = 4, value = _tmp.toLong())
        statement.bindText(index = 5, value = entity.label)
        statement.bindText(index = 6, value = entity.choiceListId)
        statement.bindBlob(index = 7, value = convertUUIDToByte(entity.conversationId))
        // The key is taken from the same entity as the new values, so an update cannot move a row
        // to a different conversationId or choiceListValueId: with changed key fields it matches
        // no row and returns 0.
        statement.bindBlob(index = 8, value = convertUUIDToByte(entity.conversationId))
        statement.bindText(index = 9, value = entity.choiceListValueId)
      }
    }
  }



  /**
   * The whole list goes in under one transaction; ids come back in input order, with -1 for each
   * row the IGNORE skipped, and an empty list gives an empty result.
   */
  public suspend override fun insert(obj: List<DatabaseChoiceListValue>): List<Long> = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    __insertAdapterOfDatabaseChoiceListValue.insertAndReturnIdsList(connection = _connection, entities = obj)
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has the entity's conversationId and
   * choiceListValueId.
   */
  public suspend override fun update(obj: DatabaseChoiceListValue): Int = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _result: Int = __updateAdapterOfDatabaseChoiceListValue.handle(connection = _connection, entity = obj)
    _result
  }

  /**
   * Returns the rows removed, 0 if the key matched nothing.
   */
  public suspend override fun delete(obj: DatabaseChoiceListValue): Int = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _result: Int = __deleteAdapterOfDatabaseChoiceListValue.handle(connection = _connection, entity = obj)
    _result
  }

  public suspend override fun insert(obj: DatabaseChoiceListValue): Long = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseChoiceListValue.insertAndReturnId(connection = _connection, entity = obj)
    _result
  }

  /**
   * Collects every value of the choice list from all conversations. With no ORDER BY, the order
   * field is not used to sort, and no match yields an empty list.
   */
  public suspend override fun read(choiceListId: String): List<DatabaseChoiceListValue> {
    val _sql: String = "SELECT * FROM DatabaseChoiceListValue WHERE choiceListId = ?"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(index = _argIndex, value = choiceListId)
        // Columns are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws before any row is read.
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(stmt = _stmt, name = "order")
        val _columnIndexOfChoiceListValueName: Int = getColumnIndexOrThrow(stmt = _stmt, name = "choiceListValueName")
        val _columnIndexOfChoiceListValueId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "choiceListValueId")
        val _columnIndexOfIsDefaultValue: Int = getColumnIndexOrThrow(stmt = _stmt, name = "isDefaultValue")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(stmt = _stmt, name = "label")
        val _columnIndexOfChoiceListId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "choiceListId")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "conversationId")
        val _result: MutableList<DatabaseChoiceListValue> = mutableListOf()
        // Each step advances one row; the loop ends when step returns false.
        while (_stmt.step()) {
          val _item: DatabaseChoiceListValue
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(index = _columnIndexOfOrder).toInt()
          val _tmpChoiceListValueName: String
          _tmpChoiceListValueName = _stmt.getText(index = _columnIndexOfChoiceListValueName)
          val _tmpChoiceListValueId: String
          _tmpChoiceListValueId = _stmt.getText(index = _columnIndexOfChoiceListValueId)
          val _tmpIsDefaultValue: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(index = _columnIndexOfIsDefaultValue).toInt()
          _tmpIsDefaultValue = _tmp != 0
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(index = _columnIndexOfLabel)
          val _tmpChoiceListId: String
          _tmpChoiceListId = _stmt.getText(index = _columnIndexOfChoiceListId)
          val _tmpConversationId: UUID
          val _tmpBlob: ByteArray
          _tmpBlob = _stmt.getBlob(index = _columnIndexOfConversationId)
          _tmpConversationId = convertByteToUUID(_tmpBlob)
          _item = DatabaseChoiceListValue(order = _tmpOrder, choiceListValueName = _tmpChoiceListValueName, choiceListValueId = _tmpChoiceListValueId, isDefaultValue = _tmpIsDefaultValue, label = _tmpLabel, choiceListId = _tmpChoiceListId, conversationId = _tmpConversationId)
          _result.add(element = _item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or row mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * The filter has no conversationId, so the same ids in several conversations can match. Only the
   * first row is returned, and with no ORDER BY which one is unspecified. No match returns null.
   */
  public suspend override fun read(choiceListId: String, choiceListValueId: String): DatabaseChoiceListValue? {
    val _sql: String = "SELECT * FROM DatabaseChoiceListValue WHERE choiceListId = ? AND choiceListValueId = ?"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(index = _argIndex, value = choiceListId)
        _argIndex = 2
        _stmt.bindText(index = _argIndex, value = choiceListValueId)
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(stmt = _stmt, name = "order")
        val _columnIndexOfChoiceListValueName: Int = getColumnIndexOrThrow(stmt = _stmt, name = "choiceListValueName")
        val _columnIndexOfChoiceListValueId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "choiceListValueId")
        val _columnIndexOfIsDefaultValue: Int = getColumnIndexOrThrow(stmt = _stmt, name = "isDefaultValue")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(stmt = _stmt, name = "label")
        val _columnIndexOfChoiceListId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "choiceListId")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "conversationId")
        val _result: DatabaseChoiceListValue?
        if (_stmt.step()) {
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(index = _columnIndexOfOrder).toInt()
          val _tmpChoiceListValueName: String
          _tmpChoiceListValueName = _stmt.getText(index = _columnIndexOfChoiceListValueName)
          val _tmpChoiceListValueId: String
          _tmpChoiceListValueId = _stmt.getText(index = _columnIndexOfChoiceListValueId)
          val _tmpIsDefaultValue: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(index = _columnIndexOfIsDefaultValue).toInt()
          _tmpIsDefaultValue = _tmp != 0
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(index = _columnIndexOfLabel)
          val _tmpChoiceListId: String
          _tmpChoiceListId = _stmt.getText(index = _columnIndexOfChoiceListId)
          val _tmpConversationId: UUID
          val _tmpBlob: ByteArray
          _tmpBlob = _stmt.getBlob(index = _columnIndexOfConversationId)
          _tmpConversationId = convertByteToUUID(_tmpBlob)
          _result = DatabaseChoiceListValue(order = _tmpOrder, choiceListValueName = _tmpChoiceListValueName, choiceListValueId = _tmpChoiceListValueId, isDefaultValue = _tmpIsDefaultValue, label = _tmpLabel, choiceListId = _tmpChoiceListId, conversationId = _tmpConversationId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike delete(obj), this is not limited to one conversation: if the same choiceListId and
   * choiceListValueId exist in two conversations, both rows go and 2 is returned.
   */
  public suspend override fun delete(choiceListId: String, choiceListValueId: String): Int {
    val _sql: String = "DELETE FROM DatabaseChoiceListValue WHERE choiceListId = ? AND choiceListValueId = ?"
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(index = _argIndex, value = choiceListId)
        _argIndex = 2
        _stmt.bindText(index = _argIndex, value = choiceListValueId)
        // The single step runs the DELETE, and getTotalChangedRows is read right after it on the
        // same connection, inside the transaction, so it counts this statement's changes.
        _stmt.step()
        getTotalChangedRows(connection = _connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because the UUID and Boolean conversions are written inline rather than done by
     * registered type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * The companion functions run the adapters directly on the given connection, without
     * performSuspending, so they open no transaction of their own; insert gives -1 for an ignored
     * row, and update and delete give changed-row counts.
     */
    @JvmStatic
    public fun insertValueOnConnection(`$impl`: ChoiceListValueDao_Impl, obj: DatabaseChoiceListValue, _connection: SQLiteConnection): Long =
        `$impl`.__insertAdapterOfDatabaseChoiceListValue.insertAndReturnId(_connection, obj)

    @JvmStatic
    public fun updateValueOnConnection(`$impl`: ChoiceListValueDao_Impl, obj: DatabaseChoiceListValue, _connection: SQLiteConnection): Int =
        `$impl`.__updateAdapterOfDatabaseChoiceListValue.handle(_connection, obj)

    @JvmStatic
    public fun deleteValueOnConnection(`$impl`: ChoiceListValueDao_Impl, obj: DatabaseChoiceListValue, _connection: SQLiteConnection): Int =
        `$impl`.__deleteAdapterOfDatabaseChoiceListValue.handle(_connection, obj)
  }
}
