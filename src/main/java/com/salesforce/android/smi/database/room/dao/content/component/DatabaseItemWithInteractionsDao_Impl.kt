/*
 * Stores, reads, updates and deletes DatabaseItemWithInteractions rows in a SQLite table through
 * Room, keyed by itemId. The constructor builds one insert, one delete and one update statement
 * adapter, which the write methods reuse for every call. Each public suspend method runs its work
 * through performSuspending on a connection, then hands off to a companion helper. Writes open a
 * transaction with a writable connection; reads use a read-only connection without a transaction.
 * The read helpers prepare a statement, bind the argument, map each row column by column into an
 * entity, and close the statement in a finally block.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions
import kotlin.reflect.KClass

public class DatabaseItemWithInteractionsDao_Impl(
  __db: RoomDatabase,
) : DatabaseItemWithInteractionsDao() {
  /**
   * Database handle passed to performSuspending by every DAO method; it is set once in init and
   * never reassigned.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseItemWithInteractions:
      EntityInsertAdapter<DatabaseItemWithInteractions>

  private val __deleteAdapterOfDatabaseItemWithInteractions:
      EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractions>

  private val __updateAdapterOfDatabaseItemWithInteractions:
      EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractions>

  init {
    this.__db = __db
    // OR IGNORE makes an insert whose row clashes with an existing one skip silently instead of
    // failing. nullif(?, 0) sends an itemId of 0 as NULL, so the column decides the stored value,
    // while an itemId such as 7 is stored as 7.
    this.__insertAdapterOfDatabaseItemWithInteractions = object :
        EntityInsertAdapter<DatabaseItemWithInteractions>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseItemWithInteractions` (`parentEntryId`,`title`,`subTitle`,`imageId`,`itemId`) VALUES (?,?,?,?,nullif(?, 0))"

      public override fun bind(statement: SQLiteStatement,
          entity: DatabaseItemWithInteractions) {
        // Binding positions must follow the column list in createQuery: 1 parentEntryId, 2 title,
        // 3 subTitle, 4 imageId, 5 itemId.
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.title)
        val _tmpSubTitle: String? = entity.subTitle
        // subTitle is the only nullable property, so a null value has to be bound explicitly as
        // SQL NULL rather than as text.
        if (_tmpSubTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSubTitle)
        }
        statement.bindText(4, entity.imageId)
        statement.bindLong(5, entity.itemId)
      }
    }
    // Deletion matches on itemId alone, so the entity's other properties do not affect which row
    // is removed.
    this.__deleteAdapterOfDatabaseItemWithInteractions = object :
        EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractions>() {
      public override fun createQuery(): String = "DELETE FROM `DatabaseItemWithInteractions` WHERE `itemId` = ?"

      public override fun bind(statement: SQLiteStatement,
          entity: DatabaseItemWithInteractions) {
        statement.bindLong(1, entity.itemId)
      }
    }
    // UPDATE OR ABORT rolls back this statement on a constraint violation instead of ignoring it.
    // The row is located by the entity's own itemId, so an entity whose itemId has no row changes
    // nothing.
    this.__updateAdapterOfDatabaseItemWithInteractions = object :
        EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractions>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseItemWithInteractions` SET `parentEntryId` = ?,`title` = ?,`subTitle` = ?,`imageId` = ?,`itemId` = ? WHERE `itemId` = ?"

      public override fun bind(statement: SQLiteStatement,
          entity: DatabaseItemWithInteractions) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.title)
        val _tmpSubTitle: String? = entity.subTitle
        if (_tmpSubTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSubTitle)
        }
        statement.bindText(4, entity.imageId)
        statement.bindLong(5, entity.itemId)
        // itemId is bound twice: position 5 writes it as the new value and position 6 picks the
        // row in WHERE. The key therefore never changes through update.
        statement.bindLong(6, entity.itemId)
      }
    }
  }

  public override suspend fun insert(obj: DatabaseItemWithInteractions): Long {
    return performSuspending(__db, false, true) { _connection ->
      insertItem(this, obj, _connection)
    }
  }

  /**
   * The whole list is inserted inside a single transaction. The returned ids follow the order of
   * the input list.
   */
  public override suspend fun insert(obj: List<DatabaseItemWithInteractions>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      insertAllItems(this, obj, _connection)
    }
  }

  /**
   * Throws instead of returning null when no row has this itemId, so callers must know that the
   * row exists.
   */
  public override suspend fun read(itemId: Long): DatabaseItemWithInteractions {
    return performSuspending(__db, true, false) { _connection ->
      readItem("SELECT * FROM DatabaseItemWithInteractions WHERE itemId = ?", itemId, _connection)
    }
  }

  public override suspend fun readAll(): List<DatabaseItemWithInteractions> {
    return performSuspending(__db, true, false) { _connection ->
      readAllItems("SELECT * FROM DatabaseItemWithInteractions", _connection)
    }
  }

  /**
   * Rows come back by descending itemId. For example, stored ids 3, 10 and 7 are returned as 10,
   * 7, 3.
   */
  public override suspend fun read(parentEntryId: String): List<DatabaseItemWithInteractions> {
    return performSuspending(__db, true, false) { _connection ->
      readItemsByParentEntryId("SELECT * FROM DatabaseItemWithInteractions WHERE parentEntryId = ? ORDER BY itemId DESC",
          parentEntryId, _connection)
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has the entity's itemId.
   */
  public override suspend fun delete(obj: DatabaseItemWithInteractions): Int {
    return performSuspending(__db, false, true) { _connection ->
      deleteItem(this, obj, _connection)
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when the entity's itemId has no row.
   */
  public override suspend fun update(obj: DatabaseItemWithInteractions): Int {
    return performSuspending(__db, false, true) { _connection ->
      updateItem(this, obj, _connection)
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every property maps directly to a text or integer
     * column.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    private fun insertItem(
      _dao: DatabaseItemWithInteractionsDao_Impl,
      entity: DatabaseItemWithInteractions,
      _connection: SQLiteConnection,
    ): Long = _dao.__insertAdapterOfDatabaseItemWithInteractions.insertAndReturnId(_connection,
        entity)

    private fun insertAllItems(
      _dao: DatabaseItemWithInteractionsDao_Impl,
      items: List<DatabaseItemWithInteractions>,
      _connection: SQLiteConnection,
    ): List<Long> = _dao.__insertAdapterOfDatabaseItemWithInteractions.insertAndReturnIdsList(_connection,
        items)

    /**
     * Resolves every column index before stepping, so a SELECT that lacks one of the five columns
     * fails at once. If several rows match, only the first one becomes the result.
     */
    private fun readItem(query: String, itemId: Long, _connection: SQLiteConnection): DatabaseItemWithInteractions {
      val _stmt: SQLiteStatement = _connection.prepare(query)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, itemId)
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubTitle: Int = getColumnIndexOrThrow(_stmt, "subTitle")
        val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _result: DatabaseItemWithInteractions
        // step returns false when the query produced no row, which leads to the error branch
        // below.
        if (_stmt.step()) {
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubTitle: String?
          if (_stmt.isNull(_columnIndexOfSubTitle)) {
            _tmpSubTitle = null
          } else {
            _tmpSubTitle = _stmt.getText(_columnIndexOfSubTitle)
          }
          val _tmpImageId: String
          _tmpImageId = _stmt.getText(_columnIndexOfImageId)
          val _tmpItemId: Long
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId)
          _result = DatabaseItemWithInteractions(_tmpParentEntryId, _tmpTitle, _tmpSubTitle,
              _tmpImageId, _tmpItemId)
        } else {
          // error throws IllegalStateException, and the finally block still closes the statement.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions>.")
        }
        return _result
      } finally {
        // The statement is closed on every path, including the thrown error, so the prepared
        // statement does not stay open on the connection.
        _stmt.close()
      }
    }

    /**
     * Maps rows exactly as readItem does, but loops over every matching row. It returns an empty
     * list instead of throwing when no row has this parentEntryId.
     */
    private fun readItemsByParentEntryId(
      query: String,
      parentEntryId: String,
      _connection: SQLiteConnection,
    ): List<DatabaseItemWithInteractions> {
      val _stmt: SQLiteStatement = _connection.prepare(query)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parentEntryId)
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubTitle: Int = getColumnIndexOrThrow(_stmt, "subTitle")
        val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _result: MutableList<DatabaseItemWithInteractions> = mutableListOf()
        while (_stmt.step()) {
          val _item: DatabaseItemWithInteractions
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubTitle: String?
          if (_stmt.isNull(_columnIndexOfSubTitle)) {
            _tmpSubTitle = null
          } else {
            _tmpSubTitle = _stmt.getText(_columnIndexOfSubTitle)
          }
          val _tmpImageId: String
          _tmpImageId = _stmt.getText(_columnIndexOfImageId)
          val _tmpItemId: Long
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId)
          _item = DatabaseItemWithInteractions(_tmpParentEntryId, _tmpTitle, _tmpSubTitle,
              _tmpImageId, _tmpItemId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds no arguments. The query has no ORDER BY, so callers must not rely on the row order,
     * and an empty table yields an empty list.
     */
    private fun readAllItems(query: String, _connection: SQLiteConnection): List<DatabaseItemWithInteractions> {
      val _stmt: SQLiteStatement = _connection.prepare(query)
      try {
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubTitle: Int = getColumnIndexOrThrow(_stmt, "subTitle")
        val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _result: MutableList<DatabaseItemWithInteractions> = mutableListOf()
        while (_stmt.step()) {
          val _item: DatabaseItemWithInteractions
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubTitle: String?
          if (_stmt.isNull(_columnIndexOfSubTitle)) {
            _tmpSubTitle = null
          } else {
            _tmpSubTitle = _stmt.getText(_columnIndexOfSubTitle)
          }
          val _tmpImageId: String
          _tmpImageId = _stmt.getText(_columnIndexOfImageId)
          val _tmpItemId: Long
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId)
          _item = DatabaseItemWithInteractions(_tmpParentEntryId, _tmpTitle, _tmpSubTitle,
              _tmpImageId, _tmpItemId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * handle binds the entity into the update statement and returns the number of rows it changed.
     */
    private fun updateItem(
      _dao: DatabaseItemWithInteractionsDao_Impl,
      entity: DatabaseItemWithInteractions,
      _connection: SQLiteConnection,
    ): Int = _dao.__updateAdapterOfDatabaseItemWithInteractions.handle(_connection, entity)

    /**
     * handle binds the entity's itemId into the delete statement and returns the number of rows
     * removed.
     */
    private fun deleteItem(
      _dao: DatabaseItemWithInteractionsDao_Impl,
      entity: DatabaseItemWithInteractions,
      _connection: SQLiteConnection,
    ): Int = _dao.__deleteAdapterOfDatabaseItemWithInteractions.handle(_connection, entity)
  }
}
