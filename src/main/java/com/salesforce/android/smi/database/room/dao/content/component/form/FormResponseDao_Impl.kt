/*
 * Saves DatabaseFormResponse rows, which record the kind of form result and an optional title for
 * each parent entry. Three adapters are built in init, each holding an SQL statement and a bind
 * routine. The suspending DAO methods run these adapters inside a write transaction. The companion
 * functions run the same adapters on a connection supplied by the caller. The result type enum is
 * stored as text through a private when-mapping shared by the insert and update binds, so stored
 * rows depend on those string literals and not on any enum ordinal.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult.FormResultType
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class FormResponseDao_Impl(
  __db: RoomDatabase,
) : FormResponseDao() {
  /**
   * Database handle used by every suspending method; fixed after init.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseFormResponse: EntityInsertAdapter<DatabaseFormResponse>

  private val __deleteAdapterOfDatabaseFormResponse: EntityDeleteOrUpdateAdapter<DatabaseFormResponse>

  private val __updateAdapterOfDatabaseFormResponse: EntityDeleteOrUpdateAdapter<DatabaseFormResponse>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseFormResponse = object : EntityInsertAdapter<DatabaseFormResponse>() {
      // The conflict clause is IGNORE, so inserting a response for a parentEntryId that conflicts
      // with an existing row leaves the old row in place.
      override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseFormResponse` (`parentEntryId`,`resultType`,`formTitle`) VALUES (?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: DatabaseFormResponse) {
        statement.bindText(1, entity.parentEntryId)
        // The enum is written as its name string, for example FormErrorResult becomes
        // "FormErrorResult", so reordering enum constants does not change stored data.
        val _tmp: String = __FormResultType_enumToString(entity.resultType)
        statement.bindText(2, _tmp)
        val _tmpFormTitle: String? = entity.formTitle
        // A null title binds SQL NULL at position 3; a non-null title binds as text.
        if (_tmpFormTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFormTitle)
        }
      }
    }
    this.__deleteAdapterOfDatabaseFormResponse = object : EntityDeleteOrUpdateAdapter<DatabaseFormResponse>() {
      // Deletes by parentEntryId alone, removing whichever row carries that id regardless of its
      // resultType or title.
      override fun createQuery(): String = "DELETE FROM `DatabaseFormResponse` WHERE `parentEntryId` = ?"

      override fun bind(statement: SQLiteStatement, entity: DatabaseFormResponse) {
        statement.bindText(1, entity.parentEntryId)
      }
    }
    this.__updateAdapterOfDatabaseFormResponse = object : EntityDeleteOrUpdateAdapter<DatabaseFormResponse>() {
      // Rewrites every column, including the key to its same value, for the row whose
      // parentEntryId equals placeholder 4.
      override fun createQuery(): String = "UPDATE OR ABORT `DatabaseFormResponse` SET `parentEntryId` = ?,`resultType` = ?,`formTitle` = ? WHERE `parentEntryId` = ?"

      override fun bind(statement: SQLiteStatement, entity: DatabaseFormResponse) {
        statement.bindText(1, entity.parentEntryId)
        // Uses the same mapping as the insert, so updated and inserted rows store identical
        // strings for the same enum value.
        val _tmp: String = __FormResultType_enumToString(entity.resultType)
        statement.bindText(2, _tmp)
        val _tmpFormTitle: String? = entity.formTitle
        if (_tmpFormTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFormTitle)
        }
        // The WHERE key comes from the entity itself, so an update cannot change which
        // parentEntryId a response belongs to.
        statement.bindText(4, entity.parentEntryId)
      }
    }
  }

  /**
   * Runs with a writable connection inside a transaction, so a failure rolls the insert back.
   */
  public override suspend fun insert(obj: DatabaseFormResponse): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseFormResponse.insertAndReturnId(_connection, obj)
  }

  /**
   * One transaction covers the entire list, and the ids come back in input order with -1 for
   * ignored rows.
   */
  public override suspend fun insert(obj: List<DatabaseFormResponse>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseFormResponse.insertAndReturnIdsList(_connection, obj)
  }

  public override suspend fun delete(obj: DatabaseFormResponse): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseFormResponse.handle(_connection, obj)
  }

  /**
   * Returns the count of updated rows, 0 when no stored response has this parentEntryId.
   */
  public override suspend fun update(obj: DatabaseFormResponse): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseFormResponse.handle(_connection, obj)
  }

  /**
   * The when has no else branch, so adding a FormResultType constant stops compilation until a
   * string is chosen here. Renaming a constant keeps the old literal unless this branch is edited
   * too.
   */
  private fun __FormResultType_enumToString(_value: FormResultType): String = when (_value) {
    FormResultType.FormRecordsResult ->
      "FormRecordsResult"
    FormResultType.FormErrorResult -> "FormErrorResult"
    FormResultType.FormInputsResponse ->
      "FormInputsResponse"
  }

  public companion object {
    /**
     * Empty since the enum conversion is done by the private function above and not by a type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    @JvmStatic
    public fun deleteResponseOnConnection(__dao: FormResponseDao_Impl, obj: DatabaseFormResponse, _connection: SQLiteConnection): Int =
      __dao.__deleteAdapterOfDatabaseFormResponse.handle(_connection, obj)

    @JvmStatic
    public fun insertResponseOnConnection(__dao: FormResponseDao_Impl, obj: DatabaseFormResponse, _connection: SQLiteConnection): Long =
      __dao.__insertAdapterOfDatabaseFormResponse.insertAndReturnId(_connection, obj)

    @JvmStatic
    public fun updateResponseOnConnection(__dao: FormResponseDao_Impl, obj: DatabaseFormResponse, _connection: SQLiteConnection): Int =
      __dao.__updateAdapterOfDatabaseFormResponse.handle(_connection, obj)
  }
}
