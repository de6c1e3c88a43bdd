/*
 * Stores and loads DatabaseRoutingResult rows in SQLite through Room. Insert, update and delete
 * each run as a suspending write transaction. They use three statement adapters that are built
 * once in init, while read runs a blocking single-row query. Both enums are stored as the text of
 * their constant names through private converters. The nullable embedded EstimatedWaitTime is
 * spread over two nullable columns, with isEWTRequested stored as 1 or 0. read reverses both
 * mappings, so a stored name that matches no constant makes it throw. The companion's delegate
 * functions run the same adapters on a connection the caller supplies.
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
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import kotlin.reflect.KClass

@Suppress("ktlint")
public class RoutingResultDao_Impl(
  private val __db: RoomDatabase,
) : RoutingResultDao() {
  /**
   * Binds all eight columns for INSERT OR IGNORE, so a conflicting row is skipped instead of
   * failing the call.
   */
  private val insertAdapterOfDatabaseRoutingResult: EntityInsertAdapter<DatabaseRoutingResult>

  /**
   * Matches rows by id only; no other field of the entity takes part in the delete.
   */
  private val deleteAdapterOfDatabaseRoutingResult: EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  private val updateAdapterOfDatabaseRoutingResult: EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>

  init {
    this.insertAdapterOfDatabaseRoutingResult = object : EntityInsertAdapter<DatabaseRoutingResult>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) VALUES (?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingResult) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.recordId)
        // Each enum is stored as its constant's name, for example RoutingFailureType.RoutingError
        // becomes the text "RoutingError".
        val _tmp: String = failureTypeToString(entity.failureType)
        statement.bindText(3, _tmp)
        val _tmp_1: String = routingTypeToString(entity.routingType)
        statement.bindText(4, _tmp_1)
        statement.bindText(5, entity.failureReason)
        statement.bindText(6, entity.parentEntryId)
        val _tmpEstimatedWaitTime: EstimatedWaitTime? = entity.estimatedWaitTime
        // A missing wait time writes NULL to both columns 7 and 8, which is the state read treats
        // as no wait time at all.
        if (_tmpEstimatedWaitTime != null) {
          // true is bound as 1, false as 0, and a null flag stays NULL.
          val _tmp_2: Int? = _tmpEstimatedWaitTime.isEWTRequested?.let {_tmp_2_1 -> if (_tmp_2_1) 1 else 0 }
          if (_tmp_2 == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmp_2.toLong())
          }
          val _tmp_3: Int? = _tmpEstimatedWaitTime.estimatedWaitTimeInSeconds
          if (_tmp_3 == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmp_3.toLong())
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
        }
      }
    }
    this.deleteAdapterOfDatabaseRoutingResult = RoutingResultDeleteAdapter()
    this.updateAdapterOfDatabaseRoutingResult = object : EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>() {
      // OR ABORT makes a constraint conflict fail this statement rather than skip or replace the
      // row.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseRoutingResult` SET `id` = ?,`recordId` = ?,`failureType` = ?,`routingType` = ?,`failureReason` = ?,`parentEntryId` = ?,`isEWTRequested` = ?,`estimatedWaitTimeInSeconds` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingResult) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.recordId)
        val _tmp: String = failureTypeToString(entity.failureType)
        statement.bindText(3, _tmp)
        val _tmp_1: String = routingTypeToString(entity.routingType)
        statement.bindText(4, _tmp_1)
        statement.bindText(5, entity.failureReason)
        statement.bindText(6, entity.parentEntryId)
        val _tmpEstimatedWaitTime: EstimatedWaitTime? = entity.estimatedWaitTime
        if (_tmpEstimatedWaitTime != null) {
          val _tmp_2: Int? = _tmpEstimatedWaitTime.isEWTRequested?.let {_tmp_2_1 -> if (_tmp_2_1) 1 else 0 }
          if (_tmp_2 == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmp_2.toLong())
          }
          val _tmp_3: Int? = _tmpEstimatedWaitTime.estimatedWaitTimeInSeconds
          if (_tmp_3 == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmp_3.toLong())
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
        }
        // Parameter 9 is the WHERE key; id is also bound to parameter 1, so the key is written
        // back unchanged.
        statement.bindText(9, entity.id)
      }
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no stored row has this id.
   */
  public override suspend fun update(obj: DatabaseRoutingResult): Int {
    return performSuspending(__db, false, true) { _connection ->
      updateAdapterOfDatabaseRoutingResult.handle(_connection, obj)
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has this id.
   */
  public override suspend fun delete(obj: DatabaseRoutingResult): Int {
    return performSuspending(__db, false, true) { _connection ->
      deleteAdapterOfDatabaseRoutingResult.handle(_connection, obj)
    }
  }

  /**
   * Runs in a write transaction and returns the row id that insertAndReturnId reports.
   */
  public override suspend fun insert(obj: DatabaseRoutingResult): Long {
    return performSuspending(__db, false, true) { _connection ->
      insertAdapterOfDatabaseRoutingResult.insertAndReturnId(_connection, obj)
    }
  }

  /**
   * All elements are inserted inside one transaction, and the result holds one id per element in
   * list order.
   */
  public override suspend fun insert(obj: List<DatabaseRoutingResult>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      insertAdapterOfDatabaseRoutingResult.insertAndReturnIdsList(_connection, obj)
    }
  }

  public companion object {
    /**
     * Empty because both enums are converted by the private functions below and not by registered
     * type converters.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()

    /**
     * Runs the adapter on the caller's connection without opening a transaction of its own, so the
     * caller controls the transaction.
     */
    @JvmStatic
    public fun insert_delegate(`$impl`: RoutingResultDao_Impl, obj: DatabaseRoutingResult, _connection: SQLiteConnection): Long =
        `$impl`.insertAdapterOfDatabaseRoutingResult.insertAndReturnId(_connection, obj)

    @JvmStatic
    public fun update_delegate(`$impl`: RoutingResultDao_Impl, obj: DatabaseRoutingResult, _connection: SQLiteConnection): Int =
        `$impl`.updateAdapterOfDatabaseRoutingResult.handle(_connection, obj)

    @JvmStatic
    public fun delete_delegate(`$impl`: RoutingResultDao_Impl, obj: DatabaseRoutingResult, _connection: SQLiteConnection): Int =
        `$impl`.deleteAdapterOfDatabaseRoutingResult.handle(_connection, obj)
  }

  /**
   * The when has no else branch, so adding a RoutingFailureType constant stops compilation until a
   * mapping is added here.
   */
  private fun failureTypeToString(_value: RoutingFailureType): String {
    val _result: String
    _result =
        when (_value) {
      RoutingFailureType.None -> "None"
      RoutingFailureType.Unknown -> "Unknown"
      RoutingFailureType.SubmissionError -> "SubmissionError"
      RoutingFailureType.RoutingError -> "RoutingError"
      RoutingFailureType.Cancelled -> "Cancelled"
    }
    return _result
  }

  /**
   * Matching is exact and case-sensitive, so stored text such as "none" throws
   * IllegalArgumentException.
   */
  private fun stringToFailureType(_value: String): RoutingFailureType {
    val _result: RoutingFailureType
    _result = when (_value) {
      "None" -> RoutingFailureType.None
      "Unknown" -> RoutingFailureType.Unknown
      "SubmissionError" -> RoutingFailureType.SubmissionError
      "RoutingError" -> RoutingFailureType.RoutingError
      "Cancelled" -> RoutingFailureType.Cancelled
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }
    return _result
  }

  /**
   * Exhaustive over RoutingType like failureTypeToString, so every constant must have a name here.
   */
  private fun routingTypeToString(_value: RoutingType): String {
    val _result: String
    _result = when (_value) {
      RoutingType.Initial -> "Initial"
      RoutingType.Transfer -> "Transfer"
      RoutingType.Conference -> "Conference"
      RoutingType.Unknown -> "Unknown"
    }
    return _result
  }

  /**
   * Any text other than the four names throws, which makes read fail for that row.
   */
  private fun stringToRoutingType(_value: String): RoutingType {
    val _result: RoutingType
    _result = when (_value) {
      "Initial" -> RoutingType.Initial
      "Transfer" -> RoutingType.Transfer
      "Conference" -> RoutingType.Conference
      "Unknown" -> RoutingType.Unknown
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }
    return _result
  }

  /**
   * Runs read-only and outside a transaction, blocking the calling thread; returns null when no
   * row has this id.
   */
  public override fun read(id: String): DatabaseRoutingResult? {
    val _sql: String = "SELECT * FROM DatabaseRoutingResult WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        // Indices are looked up by name on the prepared statement, and a missing column throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRecordId: Int = getColumnIndexOrThrow(_stmt, "recordId")
        val _columnIndexOfFailureType: Int = getColumnIndexOrThrow(_stmt, "failureType")
        val _columnIndexOfRoutingType: Int = getColumnIndexOrThrow(_stmt, "routingType")
        val _columnIndexOfFailureReason: Int = getColumnIndexOrThrow(_stmt, "failureReason")
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        val _columnIndexOfIsEWTRequested: Int = getColumnIndexOrThrow(_stmt, "isEWTRequested")
        val _columnIndexOfEstimatedWaitTimeInSeconds: Int = getColumnIndexOrThrow(_stmt, "estimatedWaitTimeInSeconds")
        val _result: DatabaseRoutingResult?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpRecordId: String = _stmt.getText(_columnIndexOfRecordId)
          val _tmpFailureType: RoutingFailureType = stringToFailureType(_stmt.getText(_columnIndexOfFailureType))
          val _tmpRoutingType: RoutingType = stringToRoutingType(_stmt.getText(_columnIndexOfRoutingType))
          val _tmpFailureReason: String = _stmt.getText(_columnIndexOfFailureReason)
          val _tmpParentEntryId: String = _stmt.getText(_columnIndexOfParentEntryId)
          val _tmpEstimatedWaitTime: EstimatedWaitTime?
          // The embedded wait time is null only when both of its columns are null
          if (!(_stmt.isNull(_columnIndexOfIsEWTRequested) && _stmt.isNull(_columnIndexOfEstimatedWaitTimeInSeconds))) {
            // Either column alone is enough to build the object; for example, flag NULL with
            // seconds 120 gives EstimatedWaitTime(null, 120).
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfIsEWTRequested)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfIsEWTRequested).toInt()
            }
            // Any nonzero stored value maps to true, so 2 reads back as true and 0 as false.
            val _tmpIsEWTRequested: Boolean? = _tmp?.let { _tmp_1 -> _tmp_1 != 0 }
            val _tmpEstimatedWaitTimeInSeconds: Int?
            if (_stmt.isNull(_columnIndexOfEstimatedWaitTimeInSeconds)) {
              _tmpEstimatedWaitTimeInSeconds = null
            } else {
              _tmpEstimatedWaitTimeInSeconds = _stmt.getLong(_columnIndexOfEstimatedWaitTimeInSeconds).toInt()
            }
            _tmpEstimatedWaitTime = EstimatedWaitTime(_tmpIsEWTRequested, _tmpEstimatedWaitTimeInSeconds)
          } else {
            _tmpEstimatedWaitTime = null
          }
          // The constructor takes the wait time before parentEntryId, an order that differs from
          // the column order.
          _result = DatabaseRoutingResult(_tmpId, _tmpRecordId, _tmpFailureType, _tmpRoutingType, _tmpFailureReason, _tmpEstimatedWaitTime, _tmpParentEntryId)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when an enum conversion throws.
        _stmt.close()
      }
    }
  }
}
