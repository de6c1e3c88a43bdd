/*
 * Implements OptionItemCrossRefDao for the DatabaseOptionItemCrossRef table, whose rows pair a
 * text entryId with a text optionId. Insert, delete and update each go through an adapter object
 * created with the DAO, which supplies the SQL and binds the entity's two strings in column order.
 * The public write methods run that adapter inside a transaction opened by performSuspending. Both
 * read methods instead prepare a SELECT on the given connection, resolve column indexes by name,
 * build entities row by row and close the statement in finally. The layout matches the item
 * cross-reference DAO, except that both columns are text here.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef
import kotlin.reflect.KClass

@Suppress(names = ["DEPRECATION", "UNCHECKED_CAST", "ktlint:standard:property-naming"])
public class OptionItemCrossRefDao_Impl(
  private val __db: RoomDatabase,
) : OptionItemCrossRefDao() {
  /**
   * Both insert overloads use this statement; with OR IGNORE, a pair that breaks a uniqueness
   * constraint is dropped without an exception.
   */
  private val __insertAdapterOfDatabaseOptionItemCrossRef: EntityInsertAdapter<DatabaseOptionItemCrossRef> =
      object : EntityInsertAdapter<DatabaseOptionItemCrossRef>() {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `DatabaseOptionItemCrossRef` (`entryId`,`optionId`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItemCrossRef) {
          statement.bindText(1, entity.entryId)
          statement.bindText(2, entity.optionId)
        }
      }

  /**
   * Removal needs both strings to match, so deleting ("e1", "o1") leaves ("e1", "o2") in place.
   */
  private val __deleteAdapterOfDatabaseOptionItemCrossRef: EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef> =
      object : EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>() {
        protected override fun createQuery(): String =
            "DELETE FROM `DatabaseOptionItemCrossRef` WHERE `entryId` = ? AND `optionId` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItemCrossRef) {
          statement.bindText(1, entity.entryId)
          statement.bindText(2, entity.optionId)
        }
      }

  /**
   * The WHERE placeholders take the same entryId and optionId as SET. So only a row already equal
   * to the entity matches, and it is rewritten with identical values; ABORT throws on a constraint
   * violation.
   */
  private val __updateAdapterOfDatabaseOptionItemCrossRef: EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef> =
      object : EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `DatabaseOptionItemCrossRef` SET `entryId` = ?,`optionId` = ? WHERE `entryId` = ? AND `optionId` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItemCrossRef) {
          statement.bindText(1, entity.entryId)
          statement.bindText(2, entity.optionId)
          statement.bindText(3, entity.entryId)
          statement.bindText(4, entity.optionId)
        }
      }

  /**
   * Runs read-only with no transaction. Only the first result row is mapped, so when entryId
   * appears with several optionId values, one of them is returned and the others are dropped.
   */
  public override suspend fun read(entryId: String): DatabaseOptionItemCrossRef = performSuspending(__db, true, false)
      { _connection ->
    val _sql: String = "SELECT * FROM DatabaseOptionItemCrossRef WHERE entryId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // entryId is bound as text to the first parameter, since positions are 1-based.
      _stmt.bindText(_argIndex, entryId)
      val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
      val _columnIndexOfOptionId: Int = getColumnIndexOrThrow(_stmt, "optionId")
      val _result: DatabaseOptionItemCrossRef
      if (_stmt.step()) {
        val _tmpEntryId: String
        _tmpEntryId = _stmt.getText(_columnIndexOfEntryId)
        val _tmpOptionId: String
        _tmpOptionId = _stmt.getText(_columnIndexOfOptionId)
        _result = DatabaseOptionItemCrossRef(_tmpEntryId,_tmpOptionId)
      } else {
        // An unknown entryId raises IllegalStateException, because the declared return type cannot
        // be null.
        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef>.")
      }
      _result
    } finally {
      // finally closes the statement whether the row was mapped or the exception above fired.
      _stmt.close()
    }
  }

  /**
   * Runs a single-row insert inside a write transaction and returns the Long from
   * insertAndReturnId.
   */
  public override suspend fun insert(obj: DatabaseOptionItemCrossRef): Long = performSuspending(__db, false, true)
      { _connection ->
    __insertAdapterOfDatabaseOptionItemCrossRef.insertAndReturnId(_connection, obj)
  }

  /**
   * Loads the whole table; rows come back in SQLite's order, and an empty table yields an empty
   * list.
   */
  public override suspend fun read(): List<DatabaseOptionItemCrossRef> = performSuspending(__db, true, false)
      { _connection ->
    val _sql: String = "SELECT * FROM DatabaseOptionItemCrossRef"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
      val _columnIndexOfOptionId: Int = getColumnIndexOrThrow(_stmt, "optionId")
      val _result: MutableList<DatabaseOptionItemCrossRef> = mutableListOf<DatabaseOptionItemCrossRef>()
      // Each step moves to the next row until it returns false, and the column indexes found above
      // are reused for every row.
      while (_stmt.step()) {
        val _item: DatabaseOptionItemCrossRef
        val _tmpEntryId: String
        _tmpEntryId = _stmt.getText(_columnIndexOfEntryId)
        val _tmpOptionId: String
        _tmpOptionId = _stmt.getText(_columnIndexOfOptionId)
        _item = DatabaseOptionItemCrossRef(_tmpEntryId,_tmpOptionId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the number of rows the adapter reports as changed, which is 0 when the pair is absent.
   */
  public override suspend fun update(obj: DatabaseOptionItemCrossRef): Int = performSuspending(__db, false, true)
      { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseOptionItemCrossRef.handle(_connection, obj)
    _result
  }

  /**
   * Returns how many rows were removed; 0 means the pair was not present.
   */
  public override suspend fun delete(obj: DatabaseOptionItemCrossRef): Int = performSuspending(__db, false, true)
      { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfDatabaseOptionItemCrossRef.handle(_connection, obj)
    _result
  }

  /**
   * Inserts every element in one transaction and returns one Long per element, in input order.
   */
  public override suspend fun insert(obj: List<DatabaseOptionItemCrossRef>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseOptionItemCrossRef.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * The list is empty because both columns are plain strings that need no type converter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
