/*
 * Persists cited-reference rows in the DatabaseCitedReference table through Room. Each suspending
 * method opens a writable transaction on the constructor's database and hands the connection to
 * one of three statement adapters, all built once in init. Rows are keyed by parentId alone, so
 * update and delete match on that column, while insert skips a row that clashes with an existing
 * key. The citation type is written as its enum constant name. Companion delegates run the same
 * adapters on a connection the caller already holds, so they can join a transaction opened
 * elsewhere.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class CitedReferenceDao_Impl(
  __db: RoomDatabase,
) : CitedReferenceDao() {
  /**
   * Used only by the four DAO methods, to open connections through performSuspending; the
   * companion delegates never touch it.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseCitedReference: EntityInsertAdapter<DatabaseCitedReference>

  private val __deleteAdapterOfDatabaseCitedReference: EntityDeleteOrUpdateAdapter<DatabaseCitedReference>

  private val __updateAdapterOfDatabaseCitedReference: EntityDeleteOrUpdateAdapter<DatabaseCitedReference>
  init {
    this.__db = __db
    // OR IGNORE makes a row that breaks a constraint a skipped no-op instead of an error, so the
    // insert methods report -1 for it rather than throwing.
    this.__insertAdapterOfDatabaseCitedReference = object : EntityInsertAdapter<DatabaseCitedReference>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseCitedReference` (`parentId`,`citedReferenceType`,`url`,`recordId`,`label`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedReference) {
        statement.bindLong(1, entity.parentId)
        statement.bindText(2, __CitedReferenceType_enumToString(entity.citedReferenceType))
        statement.bindText(3, entity.url)
        // recordId and label may be absent and are then bound as an explicit NULL, while parentId,
        // type and url are always bound.
        val _tmpRecordId: String? = entity.recordId
        if (_tmpRecordId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRecordId)
        }
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLabel)
        }
      }
    }
    // Deletion goes through CitedReferenceDeleteAdapter, which matches on parentId only.
    this.__deleteAdapterOfDatabaseCitedReference = CitedReferenceDeleteAdapter()
    this.__updateAdapterOfDatabaseCitedReference = object : EntityDeleteOrUpdateAdapter<DatabaseCitedReference>() {
      // Positions 1–5 fill the SET list and position 6 the WHERE key; OR ABORT undoes just this
      // statement and throws on a constraint clash.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseCitedReference` SET `parentId` = ?,`citedReferenceType` = ?,`url` = ?,`recordId` = ?,`label` = ? WHERE `parentId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedReference) {
        statement.bindLong(1, entity.parentId)
        statement.bindText(2, __CitedReferenceType_enumToString(entity.citedReferenceType))
        statement.bindText(3, entity.url)
        val _tmpRecordId: String? = entity.recordId
        if (_tmpRecordId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRecordId)
        }
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLabel)
        }
        // The WHERE value equals the parentId written at position 1, so an update never moves a
        // row to a different key.
        statement.bindLong(6, entity.parentId)
      }
    }
  }

  /**
   * Runs in a write transaction (read-only false, in-transaction true) and returns the new rowid,
   * or -1 when OR IGNORE skipped the row.
   */
  public override suspend fun insert(obj: DatabaseCitedReference): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseCitedReference.insertAndReturnId(_connection, obj)
    _result
  }

  public override suspend fun delete(obj: DatabaseCitedReference): Int = performSuspending(__db, false, true) { _connection ->
    var _total: Int = 0
    // handle returns the number of rows the statement changed, so the result is 0 when no row has
    // this parentId.
    _total +=__deleteAdapterOfDatabaseCitedReference.handle(_connection, obj)
    _total
  }

  public override suspend fun update(obj: DatabaseCitedReference): Int = performSuspending(__db, false, true) { _connection ->
    var _total: Int = 0
    // 0 means no row with this parentId exists; nothing is inserted in that case.
    _total +=__updateAdapterOfDatabaseCitedReference.handle(_connection, obj)
    _total
  }

  /**
   * All elements share one transaction and the result holds one id per element in list order, -1
   * for each skipped row; a thrown error rolls back the whole batch.
   */
  public override suspend fun insert(obj: List<DatabaseCitedReference>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseCitedReference.insertAndReturnIdsList(_connection, obj)
    _result
  }

  /**
   * Stores the enum by constant name, e.g. Link becomes "Link"; the when has one branch per
   * constant, so adding a constant fails to compile until a branch is added here.
   */
  private fun __CitedReferenceType_enumToString(_value: CitedReferenceType): String = when (_value) {
    CitedReferenceType.Link -> "Link"
  }

  public companion object {
    /**
     * No type converters are needed because the enum is mapped inline above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * These delegates bypass performSuspending: they neither open nor wrap a transaction, so the
     * caller owns the connection and its transaction.
     */
    @JvmStatic
    public fun insert_delegate(`$impl`: CitedReferenceDao_Impl, obj: DatabaseCitedReference, _connection: SQLiteConnection): Long =
        `$impl`.__insertAdapterOfDatabaseCitedReference.insertAndReturnId(_connection, obj)

    @JvmStatic
    public fun update_delegate(`$impl`: CitedReferenceDao_Impl, obj: DatabaseCitedReference, _connection: SQLiteConnection): Int =
        `$impl`.__updateAdapterOfDatabaseCitedReference.handle(_connection, obj)

    @JvmStatic
    public fun delete_delegate(`$impl`: CitedReferenceDao_Impl, obj: DatabaseCitedReference, _connection: SQLiteConnection): Int =
        `$impl`.__deleteAdapterOfDatabaseCitedReference.handle(_connection, obj)
  }
}
