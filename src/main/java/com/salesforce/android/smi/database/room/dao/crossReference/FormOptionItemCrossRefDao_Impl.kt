package com.salesforce.android.smi.database.room.dao.crossReference

import B2.a_2
import B2.c_2
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.b_2
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass

/**
 * Rows are identified by parentSectionId and parentId together; delete and update both match on
 * this pair.
 */
internal class FormOptionItemCrossRefDao_Impl(
  private val db: RoomDatabase,
) : FormOptionItemCrossRefDao() {
  private val insertAdapter: EntityInsertAdapter<DatabaseFormOptionItemCrossRef>

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>

  private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>

  init {
    insertAdapter = object : EntityInsertAdapter<DatabaseFormOptionItemCrossRef>() {
      // OR IGNORE skips a row that conflicts with an existing one instead of failing the call.
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseFormOptionItemCrossRef` (`parentSectionId`,`parentId`) VALUES (?,?)"

      public override fun bind(statement: c_2, entity: DatabaseFormOptionItemCrossRef) {
        // Bind positions are 1-based and must follow the column order in the query.
        statement.c(1, entity.parentSectionId)
        statement.w(2, entity.parentId)
      }
    }
    deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>() {
      public override fun createQuery(): String =
          "DELETE FROM `DatabaseFormOptionItemCrossRef` WHERE `parentSectionId` = ? AND `parentId` = ?"

      public override fun bind(statement: c_2, entity: DatabaseFormOptionItemCrossRef) {
        statement.c(1, entity.parentSectionId)
        statement.w(2, entity.parentId)
      }
    }
    updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>() {
      // SET and WHERE take their values from the same entity, so a matched row keeps its own keys
      // and can never be moved to new ones.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseFormOptionItemCrossRef` SET `parentSectionId` = ?,`parentId` = ? WHERE `parentSectionId` = ? AND `parentId` = ?"

      public override fun bind(statement: c_2, entity: DatabaseFormOptionItemCrossRef) {
        statement.c(1, entity.parentSectionId)
        statement.w(2, entity.parentId)
        // Positions 3 and 4 fill the WHERE clause.
        statement.c(3, entity.parentSectionId)
        statement.w(4, entity.parentId)
      }
    }
  }

  /**
   * Returns the number of rows removed, or 0 when no row matches both columns.
   */
  public override suspend fun delete(obj: DatabaseFormOptionItemCrossRef): Int =
      suspendCoroutineUninterceptedOrReturn { completion ->
        b_2.u(db, completion, { _connection: a_2 -> deleteAdapter.handle(_connection, obj) }, false, true)
      }

  public override suspend fun insert(obj: DatabaseFormOptionItemCrossRef): Long =
      suspendCoroutineUninterceptedOrReturn { completion ->
        b_2.u(db, completion, { _connection: a_2 -> insertAdapter.insertAndReturnId(_connection, obj) }, false, true)
      }

  public override suspend fun update(obj: DatabaseFormOptionItemCrossRef): Int =
      suspendCoroutineUninterceptedOrReturn { completion ->
        b_2.u(db, completion, { _connection: a_2 -> updateAdapter.handle(_connection, obj) }, false, true)
      }

  /**
   * Conflicting elements are skipped rather than aborting the rest of the list.
   */
  public override suspend fun insert(obj: List<DatabaseFormOptionItemCrossRef>): List<Long> =
      suspendCoroutineUninterceptedOrReturn { completion ->
        b_2.u(db, completion, { _connection: a_2 -> insertAdapter.insertAndReturnIdsList(_connection, obj) }, false, true)
      }

  public companion object {
    /**
     * This entity needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
