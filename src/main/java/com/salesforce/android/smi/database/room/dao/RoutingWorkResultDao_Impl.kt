/*
 * Stores DatabaseRoutingWorkResult rows through three statement adapters that init builds once and
 * every write reuses. Each suspending write gets a connection from performSuspending on __db
 * inside a write transaction. The blocking read runs a read-only query without one. The workType
 * enum is stored by its constant name, written by __RoutingWorkType_enumToString and read back by
 * __RoutingWorkType_stringToEnum, so both must list the same names.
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
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveExplicitTypeArguments")
public class RoutingWorkResultDao_Impl(
  __db: RoomDatabase,
) : RoutingWorkResultDao() {
  private val __db: RoomDatabase

  /**
   * INSERT OR IGNORE means a row that would break a uniqueness constraint is skipped silently
   * rather than raising an error or replacing the stored row.
   */
  private val __insertAdapterOfDatabaseRoutingWorkResult: EntityInsertAdapter<DatabaseRoutingWorkResult>

  private val __deleteAdapterOfDatabaseRoutingWorkResult: EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>

  private val __updateAdapterOfDatabaseRoutingWorkResult: EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseRoutingWorkResult =
        object : EntityInsertAdapter<DatabaseRoutingWorkResult>() {
          protected override fun createQuery(): String =
              "INSERT OR IGNORE INTO `DatabaseRoutingWorkResult` (`id`,`workType`,`parentEntryId`) VALUES (?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingWorkResult)
              {
            statement.bindText(1, entity.id)
            // The enum is stored as its name, for example RoutingWorkType.TransferError is written
            // as the text TransferError.
            statement.bindText(2, __RoutingWorkType_enumToString(entity.workType))
            statement.bindText(3, entity.parentEntryId)
          }
        }
    this.__deleteAdapterOfDatabaseRoutingWorkResult =
        object : EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>() {
          protected override fun createQuery(): String =
              "DELETE FROM `DatabaseRoutingWorkResult` WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingWorkResult)
              {
            statement.bindText(1, entity.id)
          }
        }
    // The entity's own id is bound both as the new id and in the WHERE clause, so an update can
    // change workType and parentEntryId but never move a row to another id. OR ABORT makes a
    // constraint violation throw.
    this.__updateAdapterOfDatabaseRoutingWorkResult =
        object : EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>() {
          protected override fun createQuery(): String =
              "UPDATE OR ABORT `DatabaseRoutingWorkResult` SET `id` = ?,`workType` = ?,`parentEntryId` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingWorkResult)
              {
            statement.bindText(1, entity.id)
            statement.bindText(2, __RoutingWorkType_enumToString(entity.workType))
            statement.bindText(3, entity.parentEntryId)
            statement.bindText(4, entity.id)
          }
        }
  }

  /**
   * Returns the id reported by the insert adapter; since conflicts are ignored rather than thrown,
   * callers must check the id to learn whether the row was stored (Room reports -1 for an ignored
   * insert).
   */
  public override suspend fun insert(obj: DatabaseRoutingWorkResult): Long = performSuspending(__db,
      false, true) { _connection: SQLiteConnection ->
    return@performSuspending __insertAdapterOfDatabaseRoutingWorkResult.insertAndReturnId(_connection,
        obj)
  }

  /**
   * All elements are inserted in one transaction, so an exception part way rolls the whole batch
   * back; ids come back one per element in list order.
   */
  public override suspend fun insert(obj: List<DatabaseRoutingWorkResult>): List<Long> =
      performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    return@performSuspending __insertAdapterOfDatabaseRoutingWorkResult.insertAndReturnIdsList(_connection,
        obj)
  }

  /**
   * Matches on id only and returns the number of rows removed, 0 when no row has that id.
   */
  public override suspend fun delete(obj: DatabaseRoutingWorkResult): Int =
      performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    return@performSuspending __deleteAdapterOfDatabaseRoutingWorkResult.handle(_connection,
        obj)
  }

  /**
   * Returns the number of rows changed, 0 when no row has the entity's id.
   */
  public override suspend fun update(obj: DatabaseRoutingWorkResult): Int =
      performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    return@performSuspending __updateAdapterOfDatabaseRoutingWorkResult.handle(_connection,
        obj)
  }

  /**
   * Blocks the calling thread until the query ends and returns the first matching row, or null
   * when none matches.
   */
  public override fun read(id: String): DatabaseRoutingWorkResult? {
    val _sql: String = "SELECT * FROM DatabaseRoutingWorkResult WHERE id = ?"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWorkType: Int = getColumnIndexOrThrow(_stmt, "workType")
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        val _result: DatabaseRoutingWorkResult?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpWorkType: RoutingWorkType
          // Throws IllegalArgumentException when the stored text matches no branch of
          // __RoutingWorkType_stringToEnum, so one bad row makes the whole read fail.
          _tmpWorkType = __RoutingWorkType_stringToEnum(_stmt.getText(_columnIndexOfWorkType))
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
          _result = DatabaseRoutingWorkResult(_tmpId,_tmpWorkType,_tmpParentEntryId)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or the enum
        // conversion throws.
        _stmt.close()
      }
    }
  }

  /**
   * The when has no else, so adding a RoutingWorkType constant stops compilation until it gets a
   * name here; the same name must also be added to __RoutingWorkType_stringToEnum or reading it
   * back throws.
   */
  private fun __RoutingWorkType_enumToString(_value: RoutingWorkType): String = when (_value) {
    RoutingWorkType.Assigned -> "Assigned"
    RoutingWorkType.Accepted -> "Accepted"
    RoutingWorkType.Closed -> "Closed"
    RoutingWorkType.Declined -> "Declined"
    RoutingWorkType.Cancelled -> "Cancelled"
    RoutingWorkType.TransferError -> "TransferError"
    RoutingWorkType.Transferred -> "Transferred"
    RoutingWorkType.Unknown -> "Unknown"
  }

  private fun __RoutingWorkType_stringToEnum(_value: String): RoutingWorkType = when (_value) {
    "Assigned" -> RoutingWorkType.Assigned
    "Accepted" -> RoutingWorkType.Accepted
    "Cancelled" -> RoutingWorkType.Cancelled
    "Declined" -> RoutingWorkType.Declined
    "TransferError" -> RoutingWorkType.TransferError
    "Transferred" -> RoutingWorkType.Transferred
    "Closed" -> RoutingWorkType.Closed
    "Unknown" -> RoutingWorkType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Empty because every column is text and the enum is mapped by the private functions above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * These delegates call the adapters directly on the connection passed in, without
     * performSuspending, so they open no transaction; the caller owns the connection and any
     * transaction around it.
     */
    @JvmStatic
    public fun insert_delegate(`$impl`: RoutingWorkResultDao_Impl, obj: DatabaseRoutingWorkResult, _connection: SQLiteConnection): Long =
        `$impl`.__insertAdapterOfDatabaseRoutingWorkResult.insertAndReturnId(_connection, obj)

    @JvmStatic
    public fun update_delegate(`$impl`: RoutingWorkResultDao_Impl, obj: DatabaseRoutingWorkResult, _connection: SQLiteConnection): Int =
        `$impl`.__updateAdapterOfDatabaseRoutingWorkResult.handle(_connection, obj)

    @JvmStatic
    public fun delete_delegate(`$impl`: RoutingWorkResultDao_Impl, obj: DatabaseRoutingWorkResult, _connection: SQLiteConnection): Int =
        `$impl`.__deleteAdapterOfDatabaseRoutingWorkResult.handle(_connection, obj)
  }
}
