/*
 * Persists DatabaseFormInputs rows (parent entry id, form title, message) through Room. The
 * constructor builds three statement adapters once. Each pairs a fixed SQL string with a bind step
 * that copies entity fields into numbered placeholders. The suspending methods run an adapter
 * inside a write transaction on the held database. The companion functions run the same adapters
 * on a connection the caller already holds. Inserts skip conflicting rows, while deletes and
 * updates find their row by parentEntryId alone.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class FormInputsDao_Impl(
  __db: RoomDatabase,
) : FormInputsDao() {
  /**
   * Database whose writable connections the suspending methods borrow; it is set once in init and
   * never reassigned.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseFormInputs: EntityInsertAdapter<DatabaseFormInputs>

  private val __deleteAdapterOfDatabaseFormInputs: EntityDeleteOrUpdateAdapter<DatabaseFormInputs>

  private val __updateAdapterOfDatabaseFormInputs: EntityDeleteOrUpdateAdapter<DatabaseFormInputs>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseFormInputs = object : EntityInsertAdapter<DatabaseFormInputs>() {
      // OR IGNORE makes a row that clashes with a constraint get skipped instead of failing the
      // call, and the insert methods then report -1 for that row.
      override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseFormInputs` (`parentEntryId`,`formTitle`,`message`) VALUES (?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: DatabaseFormInputs) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.formTitle)
        statement.bindText(3, entity.message)
      }
    }
    this.__deleteAdapterOfDatabaseFormInputs = object : EntityDeleteOrUpdateAdapter<DatabaseFormInputs>() {
      // Only parentEntryId is bound, so the formTitle and message of the passed entity play no
      // part in choosing which row is removed.
      override fun createQuery(): String = "DELETE FROM `DatabaseFormInputs` WHERE `parentEntryId` = ?"

      override fun bind(statement: SQLiteStatement, entity: DatabaseFormInputs) {
        statement.bindText(1, entity.parentEntryId)
      }
    }
    this.__updateAdapterOfDatabaseFormInputs = object : EntityDeleteOrUpdateAdapter<DatabaseFormInputs>() {
      // Placeholder 4 is the WHERE key and placeholder 1 gets the same parentEntryId, so an update
      // can never move a row to another id; OR ABORT rolls back just this statement on a
      // constraint violation.
      override fun createQuery(): String = "UPDATE OR ABORT `DatabaseFormInputs` SET `parentEntryId` = ?,`formTitle` = ?,`message` = ? WHERE `parentEntryId` = ?"

      override fun bind(statement: SQLiteStatement, entity: DatabaseFormInputs) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.formTitle)
        statement.bindText(3, entity.message)
        statement.bindText(4, entity.parentEntryId)
      }
    }
  }

  /**
   * The false/true flags ask for a writable connection and a transaction, so the insert commits or
   * rolls back as one unit.
   */
  public override suspend fun insert(obj: DatabaseFormInputs): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseFormInputs.insertAndReturnId(_connection, obj)
  }

  /**
   * The whole list is inserted in one transaction, and the returned ids follow list order, with -1
   * for each ignored row.
   */
  public override suspend fun insert(obj: List<DatabaseFormInputs>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseFormInputs.insertAndReturnIdsList(_connection, obj)
  }

  public override suspend fun delete(obj: DatabaseFormInputs): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseFormInputs.handle(_connection, obj)
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has this parentEntryId.
   */
  public override suspend fun update(obj: DatabaseFormInputs): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseFormInputs.handle(_connection, obj)
  }

  public companion object {
    /**
     * Empty because every column here binds as plain text, with no type converter in between.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    @JvmStatic
    public fun deleteInputsOnConnection(__dao: FormInputsDao_Impl, obj: DatabaseFormInputs, _connection: SQLiteConnection): Int =
      __dao.__deleteAdapterOfDatabaseFormInputs.handle(_connection, obj)

    @JvmStatic
    public fun insertInputsOnConnection(__dao: FormInputsDao_Impl, obj: DatabaseFormInputs, _connection: SQLiteConnection): Long =
      __dao.__insertAdapterOfDatabaseFormInputs.insertAndReturnId(_connection, obj)

    @JvmStatic
    public fun updateInputsOnConnection(__dao: FormInputsDao_Impl, obj: DatabaseFormInputs, _connection: SQLiteConnection): Int =
      __dao.__updateAdapterOfDatabaseFormInputs.handle(_connection, obj)
  }
}
