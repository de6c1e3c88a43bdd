/*
 * Stores and removes links between a section id and a parent id in the
 * DatabaseFormOptionItemCrossRef table through Room. The insert, delete and update statements are
 * each built once, in an adapter created in init. Each suspend method passes one adapter to
 * performSuspending, which runs it against a connection from db. Delete and update find a row by
 * matching both columns. Insert skips any pair that hits a table constraint instead of failing.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef
import kotlin.reflect.KClass
import androidx.room.util.performSuspending

/**
 * Every method runs its statement on connections taken from this database; the adapters only build
 * and bind statements.
 */
internal class FormOptionItemCrossRefDao_Impl(
  private val db: RoomDatabase,
) : FormOptionItemCrossRefDao() {
  private val insertAdapter: EntityInsertAdapter<DatabaseFormOptionItemCrossRef>

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>

  private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>

  init {
    // INSERT OR IGNORE drops a row that breaks a constraint, so inserting an existing pair does
    // not throw.
    insertAdapter = object : EntityInsertAdapter<DatabaseFormOptionItemCrossRef>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseFormOptionItemCrossRef` (`parentSectionId`,`parentId`) VALUES (?,?)"

      // Bind positions are 1-based and follow the column order in the query: parentSectionId as a
      // long, parentId as text.
      public override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemCrossRef) {
        statement.bindLong(1, entity.parentSectionId)
        statement.bindText(2, entity.parentId)
      }
    }
    deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>() {
      public override fun createQuery(): String =
          "DELETE FROM `DatabaseFormOptionItemCrossRef` WHERE `parentSectionId` = ? AND `parentId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemCrossRef) {
        statement.bindLong(1, entity.parentSectionId)
        statement.bindText(2, entity.parentId)
      }
    }
    // The SET values and the WHERE key are bound from the same entity, so the returned count is
    // the number of rows that already hold that pair, for example 0 when it is not stored.
    updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseFormOptionItemCrossRef` SET `parentSectionId` = ?,`parentId` = ? WHERE `parentSectionId` = ? AND `parentId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemCrossRef) {
        statement.bindLong(1, entity.parentSectionId)
        statement.bindText(2, entity.parentId)
        statement.bindLong(3, entity.parentSectionId)
        statement.bindText(4, entity.parentId)
      }
    }
  }

  /**
   * The arguments false and true ask for a writable connection and a transaction; handle returns
   * how many rows were deleted.
   */
  public override suspend fun delete(obj: DatabaseFormOptionItemCrossRef): Int =
      performSuspending(db, false, true, { _connection: SQLiteConnection -> deleteAdapter.handle(_connection, obj) })

  public override suspend fun insert(obj: DatabaseFormOptionItemCrossRef): Long =
      performSuspending(db, false, true, { _connection: SQLiteConnection -> insertAdapter.insertAndReturnId(_connection, obj) })

  public override suspend fun update(obj: DatabaseFormOptionItemCrossRef): Int =
      performSuspending(db, false, true, { _connection: SQLiteConnection -> updateAdapter.handle(_connection, obj) })

  /**
   * The whole list is inserted in one transaction, and one id comes back for each entity, in list
   * order.
   */
  public override suspend fun insert(obj: List<DatabaseFormOptionItemCrossRef>): List<Long> =
      performSuspending(db, false, true, { _connection: SQLiteConnection -> insertAdapter.insertAndReturnIdsList(_connection, obj) })

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
