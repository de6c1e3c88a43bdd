/*
 * Writes DatabaseRecordResult rows, which hold a record reference, a created flag and an optional
 * message keyed by parentEntryId. It follows the same pattern as the other form tables: insert,
 * delete and update statements are fixed once in init. They are then run either through suspending
 * methods that open a write transaction or through companion functions that reuse a caller's
 * connection. The bind steps turn the Boolean flag into an integer and map a missing message to
 * SQL NULL, and the insert and update steps must stay in step with one another.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class FormRecordResultDao_Impl(
  __db: RoomDatabase,
) : FormRecordResultDao() {
  /**
   * Database that supplies connections to the suspending methods; assigned only in init.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseRecordResult: EntityInsertAdapter<DatabaseRecordResult>

  private val __deleteAdapterOfDatabaseRecordResult: EntityDeleteOrUpdateAdapter<DatabaseRecordResult>

  private val __updateAdapterOfDatabaseRecordResult: EntityDeleteOrUpdateAdapter<DatabaseRecordResult>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseRecordResult = object : EntityInsertAdapter<DatabaseRecordResult>() {
      // Column order here fixes the placeholder numbers used in bind, so adding a column means
      // changing both the SQL and every bindX index after it.
      override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseRecordResult` (`parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage`) VALUES (?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: DatabaseRecordResult) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.recordReferenceId)
        // SQLite has no Boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0.
        val _tmp: Int = if (entity.isCreated) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmpResultMessage: String? = entity.resultMessage
        // A null message must go through bindNull, because bindText takes a non-null String; the
        // column therefore has to allow NULL.
        if (_tmpResultMessage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpResultMessage)
        }
      }
    }
    this.__deleteAdapterOfDatabaseRecordResult = object : EntityDeleteOrUpdateAdapter<DatabaseRecordResult>() {
      // Rows are chosen by parentEntryId only, so the other fields of the passed entity are
      // ignored.
      override fun createQuery(): String = "DELETE FROM `DatabaseRecordResult` WHERE `parentEntryId` = ?"

      override fun bind(statement: SQLiteStatement, entity: DatabaseRecordResult) {
        statement.bindText(1, entity.parentEntryId)
      }
    }
    this.__updateAdapterOfDatabaseRecordResult = object : EntityDeleteOrUpdateAdapter<DatabaseRecordResult>() {
      // Five placeholders: four SET values in column order, then the WHERE key at position 5.
      override fun createQuery(): String = "UPDATE OR ABORT `DatabaseRecordResult` SET `parentEntryId` = ?,`recordReferenceId` = ?,`isCreated` = ?,`resultMessage` = ? WHERE `parentEntryId` = ?"

      override fun bind(statement: SQLiteStatement, entity: DatabaseRecordResult) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.recordReferenceId)
        // Same 1/0 conversion as the insert, so a row written by either path reads back the same
        // way.
        val _tmp: Int = if (entity.isCreated) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmpResultMessage: String? = entity.resultMessage
        if (_tmpResultMessage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpResultMessage)
        }
        // Binding the entity's own parentEntryId as the key means the update touches only the row
        // it came from and leaves that key unchanged.
        statement.bindText(5, entity.parentEntryId)
      }
    }
  }

  public override suspend fun insert(obj: DatabaseRecordResult): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseRecordResult.insertAndReturnId(_connection, obj)
  }

  /**
   * All rows go in under one transaction, and the result holds one id per input in the same order,
   * -1 where a row was ignored.
   */
  public override suspend fun insert(obj: List<DatabaseRecordResult>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseRecordResult.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns how many rows were deleted, 0 if none matched.
   */
  public override suspend fun delete(obj: DatabaseRecordResult): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseRecordResult.handle(_connection, obj)
  }

  public override suspend fun update(obj: DatabaseRecordResult): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseRecordResult.handle(_connection, obj)
  }

  public companion object {
    /**
     * No converters are needed because the Boolean and nullable String are handled inline in bind.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    @JvmStatic
    public fun deleteResultOnConnection(__dao: FormRecordResultDao_Impl, obj: DatabaseRecordResult, _connection: SQLiteConnection): Int =
      __dao.__deleteAdapterOfDatabaseRecordResult.handle(_connection, obj)

    @JvmStatic
    public fun insertResultOnConnection(__dao: FormRecordResultDao_Impl, obj: DatabaseRecordResult, _connection: SQLiteConnection): Long =
      __dao.__insertAdapterOfDatabaseRecordResult.insertAndReturnId(_connection, obj)

    @JvmStatic
    public fun updateResultOnConnection(__dao: FormRecordResultDao_Impl, obj: DatabaseRecordResult, _connection: SQLiteConnection): Int =
      __dao.__updateAdapterOfDatabaseRecordResult.handle(_connection, obj)
  }
}
