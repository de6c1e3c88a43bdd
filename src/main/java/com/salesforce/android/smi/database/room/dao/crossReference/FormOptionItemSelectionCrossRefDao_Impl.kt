/*
 * Stores and removes links between an id and an option id in the
 * DatabaseFormOptionItemSelectionCrossRef table through Room. The insert, delete and update
 * statements are each built once, in adapters that share the same binding order: id at the first
 * position and optionId at the second. Every suspend method hands one adapter to
 * performSuspending, which opens a writable transaction on db. Delete and update match a row only
 * when both columns are equal.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef
import kotlin.reflect.KClass
import androidx.room.util.performSuspending

/**
 * Adapters and methods take all their connections from this database instance.
 */
internal class FormOptionItemSelectionCrossRefDao_Impl(
  private val db: RoomDatabase,
) : FormOptionItemSelectionCrossRefDao() {
  private val insertAdapter: EntityInsertAdapter<DatabaseFormOptionItemSelectionCrossRef>

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>

  private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>

  init {
    // OR IGNORE makes a duplicate or otherwise conflicting pair a silent no-op instead of an
    // exception.
    insertAdapter = object : EntityInsertAdapter<DatabaseFormOptionItemSelectionCrossRef>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseFormOptionItemSelectionCrossRef` (`id`,`optionId`) VALUES (?,?)"

      public override fun bind(statement: SQLiteStatement, entity:
          DatabaseFormOptionItemSelectionCrossRef) {
        // The id is bound as a long and optionId as text, matching the two placeholders in order.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.optionId)
      }
    }
    deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>() {
      public override fun createQuery(): String =
          "DELETE FROM `DatabaseFormOptionItemSelectionCrossRef` WHERE `id` = ? AND `optionId` = ?"

      public override fun bind(statement: SQLiteStatement, entity:
          DatabaseFormOptionItemSelectionCrossRef) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.optionId)
      }
    }
    // OR ABORT undoes only this statement if a constraint fails. The new values and the key are
    // the same pair, so a call changes no stored values.
    updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseFormOptionItemSelectionCrossRef` SET `id` = ?,`optionId` = ? WHERE `id` = ? AND `optionId` = ?"

      public override fun bind(statement: SQLiteStatement, entity:
          DatabaseFormOptionItemSelectionCrossRef) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.optionId)
        // Positions 3 and 4 fill the WHERE clause after the two SET placeholders.
        statement.bindLong(3, entity.id)
        statement.bindText(4, entity.optionId)
      }
    }
  }

  /**
   * The count is 0 when no row holds both the given id and optionId.
   */
  public override suspend fun delete(obj: DatabaseFormOptionItemSelectionCrossRef): Int =
      performSuspending(db, false, true, { _connection: SQLiteConnection -> deleteAdapter.handle(_connection, obj) })

  public override suspend fun insert(obj: DatabaseFormOptionItemSelectionCrossRef): Long =
      performSuspending(db, false, true, { _connection: SQLiteConnection -> insertAdapter.insertAndReturnId(_connection, obj) })

  public override suspend fun update(obj: DatabaseFormOptionItemSelectionCrossRef): Int =
      performSuspending(db, false, true, { _connection: SQLiteConnection -> updateAdapter.handle(_connection, obj) })

  /**
   * The list insert runs as a single transaction and returns ids in input order.
   */
  public override suspend fun insert(obj: List<DatabaseFormOptionItemSelectionCrossRef>): List<Long> =
      performSuspending(db, false, true, { _connection: SQLiteConnection -> insertAdapter.insertAndReturnIdsList(_connection, obj) })

  public companion object {
    // Both columns are plain long and text values, so no type converters are needed.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
