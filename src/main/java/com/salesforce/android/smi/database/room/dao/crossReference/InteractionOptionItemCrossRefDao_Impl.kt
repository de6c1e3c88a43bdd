/*
 * Reads and writes rows of the DatabaseItemWithInteractionsCrossRef table through a RoomDatabase,
 * where each row pairs a numeric itemId with a text parentId. Three statement adapters are built
 * once per instance, and each holds the SQL for insert, delete or update and binds an entity's two
 * fields to it. Each write method passes one adapter the connection that performSuspending opens,
 * and runs it inside a transaction. The two read methods prepare their own SELECT, look up column
 * positions by name, map each stepped row to an entity and close the statement in a finally block.
 * No state is shared between calls, and no call order is required.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef
import kotlin.reflect.KClass

@Suppress(names = ["DEPRECATION", "UNCHECKED_CAST", "ktlint:standard:property-naming"])
public class InteractionOptionItemCrossRefDao_Impl(
  private val __db: RoomDatabase,
) : InteractionOptionItemCrossRefDao() {
  /**
   * Both insert overloads use this statement. With OR IGNORE, a pair that breaks a uniqueness
   * constraint is skipped instead of failing the call.
   */
  private val __insertAdapterOfDatabaseItemWithInteractionsCrossRef: EntityInsertAdapter<DatabaseItemWithInteractionsCrossRef> =
      object : EntityInsertAdapter<DatabaseItemWithInteractionsCrossRef>() {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `DatabaseItemWithInteractionsCrossRef` (`itemId`,`parentId`) VALUES (?,?)"

        // Parameter positions are 1-based, so itemId fills the first placeholder and parentId the
        // second, in the same order as the column list.
        protected override fun bind(statement: SQLiteStatement, entity: DatabaseItemWithInteractionsCrossRef) {
          statement.bindLong(1, entity.itemId)
          statement.bindText(2, entity.parentId)
        }
      }

  /**
   * A row is removed only when both its itemId and its parentId equal the entity's, so a row that
   * shares just one of them is kept.
   */
  private val __deleteAdapterOfDatabaseItemWithInteractionsCrossRef: EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef> =
      object : EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>() {
        protected override fun createQuery(): String =
            "DELETE FROM `DatabaseItemWithInteractionsCrossRef` WHERE `itemId` = ? AND `parentId` = ?"

        protected override fun bind(statement: SQLiteStatement,
            entity: DatabaseItemWithInteractionsCrossRef) {
          statement.bindLong(1, entity.itemId)
          statement.bindText(2, entity.parentId)
        }
      }

  /**
   * With OR ABORT, a constraint violation ends the statement with an exception instead of skipping
   * the row.
   */
  private val __updateAdapterOfDatabaseItemWithInteractionsCrossRef: EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef> =
      object : EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `DatabaseItemWithInteractionsCrossRef` SET `itemId` = ?,`parentId` = ? WHERE `itemId` = ? AND `parentId` = ?"

        protected override fun bind(statement: SQLiteStatement,
            entity: DatabaseItemWithInteractionsCrossRef) {
          statement.bindLong(1, entity.itemId)
          statement.bindText(2, entity.parentId)
          // Positions 3 and 4 repeat the same two values for the WHERE clause. So the matched row
          // is the one already holding this pair, and it is written back with identical values;
          // when no such row exists, nothing changes.
          statement.bindLong(3, entity.itemId)
          statement.bindText(4, entity.parentId)
        }
      }

  /**
   * The flags make this read-only and run it outside a transaction. Only the first row is mapped,
   * so if rows (7, "a") and (7, "b") both exist, whichever SQLite yields first is returned and the
   * other is ignored.
   */
  public override suspend fun read(itemId: Long): DatabaseItemWithInteractionsCrossRef = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM DatabaseItemWithInteractionsCrossRef WHERE itemId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, itemId)
      // Column positions are resolved by name once, before stepping, and a missing column throws
      // rather than reading the wrong field.
      val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
      val _result: DatabaseItemWithInteractionsCrossRef
      if (_stmt.step()) {
        val _tmpItemId: Long
        _tmpItemId = _stmt.getLong(_columnIndexOfItemId)
        val _tmpParentId: String
        _tmpParentId = _stmt.getText(_columnIndexOfParentId)
        _result = DatabaseItemWithInteractionsCrossRef(_tmpItemId,_tmpParentId)
      } else {
        // No row for itemId is an error rather than null, because the declared return type is
        // non-null.
        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef>.")
      }
      _result
    } finally {
      // Closing in finally releases the prepared statement even when mapping or the empty-result
      // check throws.
      _stmt.close()
    }
  }

  /**
   * All elements are inserted within one transaction, and one Long comes back per element in list
   * order; an empty list inserts nothing and returns an empty list.
   */
  public override suspend fun insert(obj: List<DatabaseItemWithInteractionsCrossRef>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseItemWithInteractionsCrossRef.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Reads every row with no ORDER BY, so the list follows SQLite's row order; an empty table gives
   * an empty list.
   */
  public override suspend fun read(): List<DatabaseItemWithInteractionsCrossRef> = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM DatabaseItemWithInteractionsCrossRef"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
      val _result: MutableList<DatabaseItemWithInteractionsCrossRef> =
          mutableListOf<DatabaseItemWithInteractionsCrossRef>()
      while (_stmt.step()) {
        val _item: DatabaseItemWithInteractionsCrossRef
        val _tmpItemId: Long
        _tmpItemId = _stmt.getLong(_columnIndexOfItemId)
        val _tmpParentId: String
        _tmpParentId = _stmt.getText(_columnIndexOfParentId)
        _item = DatabaseItemWithInteractionsCrossRef(_tmpItemId,_tmpParentId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when the pair was not stored.
   */
  public override suspend fun delete(obj: DatabaseItemWithInteractionsCrossRef): Int = performSuspending(__db,
      false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfDatabaseItemWithInteractionsCrossRef.handle(_connection, obj)
    _result
  }

  /**
   * Runs one insert in a write transaction and returns the Long that insertAndReturnId reports; a
   * skipped duplicate adds no row.
   */
  public override suspend fun insert(obj: DatabaseItemWithInteractionsCrossRef): Long = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfDatabaseItemWithInteractionsCrossRef.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns the count of affected rows reported by the adapter, which is 0 when no row holds this
   * pair.
   */
  public override suspend fun update(obj: DatabaseItemWithInteractionsCrossRef): Int = performSuspending(__db,
      false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseItemWithInteractionsCrossRef.handle(_connection, obj)
    _result
  }

  /**
   * The list is empty because both columns map directly to Long and String without type
   * converters.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
