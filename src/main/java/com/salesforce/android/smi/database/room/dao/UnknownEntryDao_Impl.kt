/*
 * Stores, removes and changes DatabaseUnknownEntry rows in Room, binding the id and parentEntryId
 * columns as text. The constructor builds three statement adapters once, each pairing an SQL
 * string with a bind step that fills its placeholders from an entity. The suspend methods run an
 * adapter inside a write transaction on a connection taken from the database. The companion
 * functions run the same adapters on a connection the caller already holds.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class UnknownEntryDao_Impl(
  __db: RoomDatabase,
) : UnknownEntryDao() {
  private val __db: RoomDatabase

  /**
   * Its query uses INSERT OR IGNORE, so a row that conflicts with an existing one is skipped and
   * insertAndReturnId reports -1 instead of throwing.
   */
  private val __insertAdapterOfDatabaseUnknownEntry: EntityInsertAdapter<DatabaseUnknownEntry>

  private val __deleteAdapterOfDatabaseUnknownEntry: EntityDeleteOrUpdateAdapter<DatabaseUnknownEntry>

  private val __updateAdapterOfDatabaseUnknownEntry: EntityDeleteOrUpdateAdapter<DatabaseUnknownEntry>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseUnknownEntry = object : EntityInsertAdapter<DatabaseUnknownEntry>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseUnknownEntry` (`id`,`parentEntryId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseUnknownEntry) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.parentEntryId)
      }
    }
    this.__deleteAdapterOfDatabaseUnknownEntry = object : EntityDeleteOrUpdateAdapter<DatabaseUnknownEntry>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseUnknownEntry` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseUnknownEntry) {
        statement.bindText(1, entity.id)
      }
    }
    // OR ABORT makes a constraint conflict throw and undo this statement rather than skip it
    // silently.
    this.__updateAdapterOfDatabaseUnknownEntry = object : EntityDeleteOrUpdateAdapter<DatabaseUnknownEntry>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseUnknownEntry` SET `id` = ?,`parentEntryId` = ? WHERE `id` = ?"

      // The id is bound twice, as the new value and in the WHERE clause, so the row keeps its key
      // and only parentEntryId can change.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseUnknownEntry) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.parentEntryId)
        statement.bindText(3, entity.id)
      }
    }
  }

  /**
   * Runs as a write (read-only false) inside a transaction, and returns the new rowid, or -1 when
   * the insert was ignored.
   */
  public override suspend fun insert(obj: DatabaseUnknownEntry): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseUnknownEntry.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns one id per input item in input order, with -1 for each ignored item, so results match
   * inputs by index.
   */
  public override suspend fun insert(obj: List<DatabaseUnknownEntry>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseUnknownEntry.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns the number of rows deleted, which is 0 when no row has the entity's id.
   */
  public override suspend fun delete(obj: DatabaseUnknownEntry): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseUnknownEntry.handle(_connection, obj)
  }

  public override suspend fun update(obj: DatabaseUnknownEntry): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseUnknownEntry.handle(_connection, obj)
  }

  public companion object {
    /**
     * Both columns are bound as plain text, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * These skip performSuspending and open no transaction of their own, so the caller owns the
     * connection and any transaction around it.
     */
    @JvmStatic
    public fun insertOnConnection(`$impl`: UnknownEntryDao_Impl, obj: DatabaseUnknownEntry, _connection: SQLiteConnection): Long =
        `$impl`.__insertAdapterOfDatabaseUnknownEntry.insertAndReturnId(_connection, obj)

    @JvmStatic
    public fun updateOnConnection(`$impl`: UnknownEntryDao_Impl, obj: DatabaseUnknownEntry, _connection: SQLiteConnection): Int =
        `$impl`.__updateAdapterOfDatabaseUnknownEntry.handle(_connection, obj)

    @JvmStatic
    public fun deleteOnConnection(`$impl`: UnknownEntryDao_Impl, obj: DatabaseUnknownEntry, _connection: SQLiteConnection): Int =
        `$impl`.__deleteAdapterOfDatabaseUnknownEntry.handle(_connection, obj)
  }
}
