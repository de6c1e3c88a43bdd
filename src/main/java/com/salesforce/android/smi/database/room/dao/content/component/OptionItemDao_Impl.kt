/*
 * Stores and loads option items in the DatabaseOptionItem table of a Room database, where a row is
 * matched by optionId together with parentId. The init block builds three statement adapters once;
 * each holds one SQL string and binds an entity's fields to that string's placeholders. Insert,
 * update and delete run through performSuspending as write transactions and pass the connection to
 * a companion helper, which calls the matching adapter. Reads run read-only without a transaction.
 * They prepare the SQL, look up column positions by name, and rebuild each row as a
 * DatabaseOptionItem, turning the type text back into a FormatType through FormatTypeConverter.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

import kotlin.reflect.KClass

@Suppress("unused", "DEPRECATION")
public class OptionItemDao_Impl(
  __db: RoomDatabase,
) : OptionItemDao() {
  /**
   * The database handed to performSuspending by every public method; the adapters do not use it
   * and get their connection per call.
   */
  private val __db: RoomDatabase

  /**
   * Because of OR IGNORE, a row that breaks a table constraint is skipped and does not fail the
   * statement or the transaction around it.
   */
  private val __insertAdapterOfDatabaseOptionItem: EntityInsertAdapter<DatabaseOptionItem>

  /**
   * Removes only the row whose optionId and parentId both equal the entity's values.
   */
  private val __deleteAdapterOfDatabaseOptionItem: EntityDeleteOrUpdateAdapter<DatabaseOptionItem>

  /**
   * Rewrites all six columns of the row found by the entity's own optionId and parentId; OR ABORT
   * makes a constraint clash fail the statement.
   */
  private val __updateAdapterOfDatabaseOptionItem: EntityDeleteOrUpdateAdapter<DatabaseOptionItem>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseOptionItem = object : EntityInsertAdapter<DatabaseOptionItem>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseOptionItem` (`optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId`) VALUES (?,?,?,?,?,?)"

      // Positions 1 to 6 follow the column list in the INSERT. The nullable title and optionValue
      // are bound as SQL NULL when absent, and the other four are always bound as values.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItem) {
        statement.bindText(1, entity.optionId)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        // The type is stored as the text FormatTypeConverter makes, and the read helpers turn it
        // back with stringToType, so the two conversions must stay in step.
        statement.bindText(3, FormatTypeConverter.typeToString(entity.type))
        // sortId widens from Int to Long for binding, and the read helpers narrow it back with
        // toInt.
        statement.bindLong(4, entity.sortId.toLong())
        val _tmpOptionValue: String? = entity.optionValue
        if (_tmpOptionValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOptionValue)
        }
        statement.bindText(6, entity.parentId)
      }
    }
    this.__deleteAdapterOfDatabaseOptionItem = object : EntityDeleteOrUpdateAdapter<DatabaseOptionItem>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseOptionItem` WHERE `optionId` = ? AND `parentId` = ?"

      // Positions 1 and 2 fill the WHERE clause's two key columns in that order.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItem) {
        statement.bindText(1, entity.optionId)
        statement.bindText(2, entity.parentId)
      }
    }
    this.__updateAdapterOfDatabaseOptionItem = object : EntityDeleteOrUpdateAdapter<DatabaseOptionItem>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseOptionItem` SET `optionId` = ?,`title` = ?,`type` = ?,`sortId` = ?,`optionValue` = ?,`parentId` = ? WHERE `optionId` = ? AND `parentId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItem) {
        statement.bindText(1, entity.optionId)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        statement.bindText(3, FormatTypeConverter.typeToString(entity.type))
        statement.bindLong(4, entity.sortId.toLong())
        val _tmpOptionValue: String? = entity.optionValue
        if (_tmpOptionValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOptionValue)
        }
        statement.bindText(6, entity.parentId)
        // Positions 7 and 8 reuse the entity's key for the WHERE clause. So an entity with
        // optionId "a" and parentId "p" can only change row (a, p), and if that row does not
        // exist, zero rows change.
        statement.bindText(7, entity.optionId)
        statement.bindText(8, entity.parentId)
      }
    }
  }

  /**
   * Returns the row id that the insert adapter reports for the single row.
   */
  public override suspend fun insert(obj: DatabaseOptionItem): Long = performSuspending(__db, false, true) { _connection -> insertLambda(this, obj, _connection) }

  /**
   * The whole list is inserted in one write transaction, and the returned ids follow the order of
   * the input list.
   */
  public override suspend fun insert(obj: List<DatabaseOptionItem>): List<Long> = performSuspending(__db, false, true) { _connection -> insertListLambda(this, obj, _connection) }

  /**
   * Returns how many rows the update changed: 0 when no row has the entity's key.
   */
  public override suspend fun update(obj: DatabaseOptionItem): Int = performSuspending(__db, false, true) { _connection -> updateLambda(this, obj, _connection) }

  /**
   * Returns how many rows were removed: 0 when nothing matched both key columns.
   */
  public override suspend fun delete(obj: DatabaseOptionItem): Int = performSuspending(__db, false, true) { _connection -> deleteLambda(this, obj, _connection) }

  /**
   * The filter is optionId alone, so when several parents share it only the first row returned is
   * mapped; null when no row has it.
   */
  public override suspend fun read(optionId: String): DatabaseOptionItem? = performSuspending(__db, true, false) { _connection -> readLambda("SELECT * FROM DatabaseOptionItem WHERE optionId = ?", optionId, _connection) }

  /**
   * The query has no ORDER BY, so rows come back in whatever order SQLite returns them; an empty
   * table gives an empty list.
   */
  public override suspend fun readAll(): List<DatabaseOptionItem> = performSuspending(__db, true, false) { _connection -> readAllLambda("SELECT * FROM DatabaseOptionItem", _connection) }

  public companion object {
    /**
     * Empty because FormatTypeConverter is called directly as an object, not supplied as a
     * converter instance.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()

    @JvmStatic
    private fun updateLambda(impl: OptionItemDao_Impl, item: DatabaseOptionItem, _connection: SQLiteConnection): Int {
      return impl.__updateAdapterOfDatabaseOptionItem.handle(_connection, item)
    }

    @JvmStatic
    private fun insertListLambda(
      impl: OptionItemDao_Impl,
      item: List<DatabaseOptionItem>,
      _connection: SQLiteConnection,
    ): List<Long> {
      return impl.__insertAdapterOfDatabaseOptionItem.insertAndReturnIdsList(_connection, item)
    }

    @JvmStatic
    private fun readAllLambda(_sql: String, _connection: SQLiteConnection): List<DatabaseOptionItem> {
      // The statement is prepared before the try block, so the finally block only ever closes a
      // statement that was actually created.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _result: MutableList<DatabaseOptionItem> = mutableListOf<DatabaseOptionItem>()
      try {
        // Column positions are looked up by name once, before any row is read, and
        // getColumnIndexOrThrow throws if the result set lacks a column.
        val _columnIndexOfOptionId: Int = getColumnIndexOrThrow(_stmt, "optionId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSortId: Int = getColumnIndexOrThrow(_stmt, "sortId")
        val _columnIndexOfOptionValue: Int = getColumnIndexOrThrow(_stmt, "optionValue")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        // Each call to step moves to the next row and returns false once the rows run out, so the
        // loop maps every row exactly once.
        while (_stmt.step()) {
          val _tmpOptionId: String
          // optionId, type and parentId are read without a null check; only title and optionValue
          // go through isNull first.
          _tmpOptionId = _stmt.getText(_columnIndexOfOptionId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpType: MessageFormat.FormatType
          _tmpType = FormatTypeConverter.stringToType(_stmt.getText(_columnIndexOfType))
          val _tmpSortId: Int
          // The stored Long is narrowed to Int, which mirrors the widening done when the row was
          // bound.
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId).toInt()
          val _tmpOptionValue: String?
          if (_stmt.isNull(_columnIndexOfOptionValue)) {
            _tmpOptionValue = null
          } else {
            _tmpOptionValue = _stmt.getText(_columnIndexOfOptionValue)
          }
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _item: DatabaseOptionItem = DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId)
          _result.add(_item)
        }
      } finally {
        // The statement is closed even when reading a column or converting a type throws partway
        // through.
        _stmt.close()
      }
      return _result
    }

    @JvmStatic
    private fun deleteLambda(impl: OptionItemDao_Impl, item: DatabaseOptionItem, _connection: SQLiteConnection): Int {
      return impl.__deleteAdapterOfDatabaseOptionItem.handle(_connection, item)
    }

    @JvmStatic
    private fun insertLambda(impl: OptionItemDao_Impl, item: DatabaseOptionItem, _connection: SQLiteConnection): Long {
      return impl.__insertAdapterOfDatabaseOptionItem.insertAndReturnId(_connection, item)
    }

    @JvmStatic
    private fun readLambda(_sql: String, optionId: String, _connection: SQLiteConnection): DatabaseOptionItem? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder in the WHERE clause is bound at position 1.
        _stmt.bindText(_argIndex, optionId)
        val _columnIndexOfOptionId: Int = getColumnIndexOrThrow(_stmt, "optionId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSortId: Int = getColumnIndexOrThrow(_stmt, "sortId")
        val _columnIndexOfOptionValue: Int = getColumnIndexOrThrow(_stmt, "optionValue")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _result: DatabaseOptionItem?
        if (_stmt.step()) {
          val _tmpOptionId: String
          _tmpOptionId = _stmt.getText(_columnIndexOfOptionId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpType: MessageFormat.FormatType
          // Same text-to-type conversion as in readAllLambda, so a stored type string must be one
          // that stringToType accepts.
          _tmpType = FormatTypeConverter.stringToType(_stmt.getText(_columnIndexOfType))
          val _tmpSortId: Int
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId).toInt()
          val _tmpOptionValue: String?
          if (_stmt.isNull(_columnIndexOfOptionValue)) {
            _tmpOptionValue = null
          } else {
            _tmpOptionValue = _stmt.getText(_columnIndexOfOptionValue)
          }
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          _result = DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId)
        } else {
          _result = null
        }
        return _result
      } finally {
        // The statement is closed on both the found and not-found paths, and also when mapping
        // throws.
        _stmt.close()
      }
    }
  }
}
