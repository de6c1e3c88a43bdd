/*
 * Stores inline citation metadata rows in the DatabaseCitedInlineMetadata table. Each row holds a
 * parent id, a cited location offset, its own id and an optional claim span. Insert, update and
 * delete adapters build the SQL and bind the fields, turning the nullable claim into two offset
 * columns. The suspend methods run each adapter inside a write transaction, and the companion's
 * run functions apply the same adapters to a connection the caller supplies. Delete and update
 * match rows by id, not by parent.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim

import kotlin.reflect.KClass
import androidx.room.util.performSuspending

class CitedInlineMetadataDao_Impl(
  private val __db: RoomDatabase,
) : CitedInlineMetadataDao() {
  /**
   * nullif(?, 0) stores a bound id of 0 as NULL and stores any other id as given, so id 0 is
   * inserted as NULL and id 12 as 12. OR IGNORE skips a row that would break a constraint.
   */
  private val __insertAdapterOfDatabaseCitedInlineMetadata: EntityInsertAdapter<DatabaseCitedInlineMetadata> =
      object : EntityInsertAdapter<DatabaseCitedInlineMetadata>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseCitedInlineMetadata` (`parentId`,`citedLocationOffset`,`id`,`claimStartOffset`,`claimEndOffset`) VALUES (?,?,nullif(?, 0),?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedInlineMetadata) {
      statement.bindLong(1, entity.parentId)
      // The Int offsets are widened to Long because SQLiteStatement binds integers as Long.
      statement.bindLong(2, entity.citedLocationOffset.toLong())
      statement.bindLong(3, entity.id)
      // The claim is read once into a local, so the null check and both offset reads see the same
      // value. A null claim writes NULL to both columns, and a claim spanning 4 to 19 writes 4 and
      // 19.
      val _tmpclaim: CitationClaim? = entity.claim
      if (_tmpclaim != null) {
        statement.bindLong(4, _tmpclaim.claimStartOffset.toLong())
        statement.bindLong(5, _tmpclaim.claimEndOffset.toLong())
      } else {
        statement.bindNull(4)
        statement.bindNull(5)
      }
    }
  }

  private val __deleteAdapterOfDatabaseCitedInlineMetadata: EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata> =
      object : EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata>() {
    // Rows are matched on id alone, so handle reports how many rows had that id, or 0 when none
    // did.
    protected override fun createQuery(): String = "DELETE FROM `DatabaseCitedInlineMetadata` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedInlineMetadata) {
      statement.bindLong(1, entity.id)
    }
  }

  private val __updateAdapterOfDatabaseCitedInlineMetadata: EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata> =
      object : EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata>() {
    // With OR ABORT, a constraint failure ends the statement with an error instead of being
    // skipped as the insert is.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseCitedInlineMetadata` SET `parentId` = ?,`citedLocationOffset` = ?,`id` = ?,`claimStartOffset` = ?,`claimEndOffset` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedInlineMetadata) {
      statement.bindLong(1, entity.parentId)
      statement.bindLong(2, entity.citedLocationOffset.toLong())
      // Slot 3 sets id to the same value that slot 6 matches on, so the row keeps its id while
      // every other column is overwritten.
      statement.bindLong(3, entity.id)
      val _tmpclaim: CitationClaim? = entity.claim
      if (_tmpclaim != null) {
        statement.bindLong(4, _tmpclaim.claimStartOffset.toLong())
        statement.bindLong(5, _tmpclaim.claimEndOffset.toLong())
      } else {
        // A claim set to null on the entity clears both offset columns in the stored row.
        statement.bindNull(4)
        statement.bindNull(5)
      }
      statement.bindLong(6, entity.id)
    }
  }

  /**
   * read-only false and transaction true make each single-row call its own write transaction,
   * which commits or rolls back as a whole.
   */
  override suspend fun delete(obj: DatabaseCitedInlineMetadata): Int = performSuspending(__db, false, true) { __deleteAdapterOfDatabaseCitedInlineMetadata.handle(it, obj) }

  override suspend fun insert(obj: DatabaseCitedInlineMetadata): Long = performSuspending(__db, false, true) { __insertAdapterOfDatabaseCitedInlineMetadata.insertAndReturnId(it, obj) }

  override suspend fun update(obj: DatabaseCitedInlineMetadata): Int = performSuspending(__db, false, true) { __updateAdapterOfDatabaseCitedInlineMetadata.handle(it, obj) }

  /**
   * The whole list is inserted in one transaction, with one row id per entity in input order; an
   * empty list returns an empty list.
   */
  override suspend fun insert(obj: List<DatabaseCitedInlineMetadata>): List<Long> {
    return performSuspending(__db, false, true) { __insertAdapterOfDatabaseCitedInlineMetadata.insertAndReturnIdsList(it, obj) }
  }

  public companion object {
    /**
     * The list is empty because the offsets and the claim span are bound as plain integers, so no
     * type converter is needed.
     */
    public val requiredConverters: List<KClass<*>>
      get() {
        return emptyList()
      }

    // Entry points used by the dispatch functions to run each operation on a connection.
    @JvmStatic
    public fun runInsertList(
      `$impl`: CitedInlineMetadataDao_Impl,
      obj: List<DatabaseCitedInlineMetadata>,
      _connection: SQLiteConnection,
    ): List<Long?> = insertListWith(`$impl`, obj, _connection)

    @JvmStatic
    public fun runDelete(
      `$impl`: CitedInlineMetadataDao_Impl,
      obj: DatabaseCitedInlineMetadata,
      _connection: SQLiteConnection,
    ): Int = deleteWith(`$impl`, obj, _connection)

    @JvmStatic
    public fun runUpdate(
      `$impl`: CitedInlineMetadataDao_Impl,
      obj: DatabaseCitedInlineMetadata,
      _connection: SQLiteConnection,
    ): Int = updateWith(`$impl`, obj, _connection)

    @JvmStatic
    public fun runInsert(
      `$impl`: CitedInlineMetadataDao_Impl,
      obj: DatabaseCitedInlineMetadata,
      _connection: SQLiteConnection,
    ): Long = insertWith(`$impl`, obj, _connection)

    private fun deleteWith(
      `$impl`: CitedInlineMetadataDao_Impl,
      obj: DatabaseCitedInlineMetadata,
      _connection: SQLiteConnection,
    ): Int {
      // The total starts at zero and adds the deleted-row count, so an id with no stored row gives
      // 0.
      var _result: Int = 0
      _result += `$impl`.__deleteAdapterOfDatabaseCitedInlineMetadata.handle(_connection, obj)
      return _result
    }

    private fun insertWith(
      `$impl`: CitedInlineMetadataDao_Impl,
      obj: DatabaseCitedInlineMetadata,
      _connection: SQLiteConnection,
    ): Long {
      // This uses the caller's connection, so it takes part in the caller's transaction rather
      // than opening its own.
      val _result: Long = `$impl`.__insertAdapterOfDatabaseCitedInlineMetadata.insertAndReturnId(_connection,
          obj)
      return _result
    }

    private fun insertListWith(
      `$impl`: CitedInlineMetadataDao_Impl,
      obj: List<DatabaseCitedInlineMetadata>,
      _connection: SQLiteConnection,
    ): List<Long?> {
      // The ids follow the order of the input list, one per entity.
      val _result: List<Long?> =
          `$impl`.__insertAdapterOfDatabaseCitedInlineMetadata.insertAndReturnIdsList(_connection,
          obj)
      return _result
    }

    private fun updateWith(
      `$impl`: CitedInlineMetadataDao_Impl,
      obj: DatabaseCitedInlineMetadata,
      _connection: SQLiteConnection,
    ): Int {
      // This is the number of rows whose id matched, and it is 0 when the row does not exist.
      var _result: Int = 0
      _result += `$impl`.__updateAdapterOfDatabaseCitedInlineMetadata.handle(_connection, obj)
      return _result
    }
  }
}
