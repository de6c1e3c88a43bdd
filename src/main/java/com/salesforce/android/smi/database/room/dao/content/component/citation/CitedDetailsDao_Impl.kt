/*
 * Stores citation-detail rows in the DatabaseCitedDetails table, keyed by parentId, through Room.
 * Three statement adapters hold the insert, update and delete SQL, and each one binds an entity's
 * fields into its statement. The suspend DAO methods run each adapter inside a write transaction
 * on the database. The companion's run functions call the same adapters on a connection the caller
 * already holds. The enum type is written as text by a private mapper that both insert and update
 * use.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType

import kotlin.reflect.KClass
import androidx.room.util.performSuspending

class CitedDetailsDao_Impl(
  private val __db: RoomDatabase,
) : CitedDetailsDao() {
  /**
   * With INSERT OR IGNORE, a row that would break a table constraint is skipped rather than
   * raising an error, so a repeated insert leaves the stored row as it was.
   */
  private val __insertAdapterOfDatabaseCitedDetails: EntityInsertAdapter<DatabaseCitedDetails> =
      object : EntityInsertAdapter<DatabaseCitedDetails>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseCitedDetails` (`parentId`,`citedDetailsType`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedDetails) {
      statement.bindLong(1, entity.parentId)
      // The type is stored as the text from __CitedDetailsType_enumToString, so InlineMetadata is
      // written as "InlineMetadata".
      val _tmp: String = __CitedDetailsType_enumToString(entity.citedDetailsType)
      statement.bindText(2, _tmp)
    }
  }

  /**
   * Deletion matches on parentId alone, and the type plays no part, so handle returns how many
   * rows with that parentId were removed, or 0 when none match.
   */
  private val __deleteAdapterOfDatabaseCitedDetails: EntityDeleteOrUpdateAdapter<DatabaseCitedDetails> =
      object : EntityDeleteOrUpdateAdapter<DatabaseCitedDetails>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseCitedDetails` WHERE `parentId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedDetails) {
      statement.bindLong(1, entity.parentId)
    }
  }

  /**
   * With OR ABORT, a constraint failure stops the statement with an error instead of being skipped
   * quietly as the insert is.
   */
  private val __updateAdapterOfDatabaseCitedDetails: EntityDeleteOrUpdateAdapter<DatabaseCitedDetails> =
      object : EntityDeleteOrUpdateAdapter<DatabaseCitedDetails>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseCitedDetails` SET `parentId` = ?,`citedDetailsType` = ? WHERE `parentId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedDetails) {
      statement.bindLong(1, entity.parentId)
      val _tmp: String = __CitedDetailsType_enumToString(entity.citedDetailsType)
      statement.bindText(2, _tmp)
      // parentId fills both the SET value and the WHERE match, so an update can change
      // citedDetailsType but never moves a row to another parentId.
      statement.bindLong(3, entity.parentId)
    }
  }

  /**
   * CitedDetailsDaoFunction runs these on a connection: code 0 inserts, 1 updates and any other deletes.
   */
  override suspend fun delete(obj: DatabaseCitedDetails): Int = performSuspending(__db, false, true) { __deleteAdapterOfDatabaseCitedDetails.handle(it, obj) }

  /**
   * performSuspending with read-only false and transaction true runs the block as a writable
   * transaction, so the insert commits or rolls back by itself.
   */
  override suspend fun insert(obj: DatabaseCitedDetails): Long = performSuspending(__db, false, true) { __insertAdapterOfDatabaseCitedDetails.insertAndReturnId(it, obj) }

  override suspend fun update(obj: DatabaseCitedDetails): Int = performSuspending(__db, false, true) { __updateAdapterOfDatabaseCitedDetails.handle(it, obj) }

  /**
   * Every entity in the list is inserted in one transaction, and the row ids come back in input
   * order; an empty list gives an empty result.
   */
  override suspend fun insert(obj: List<DatabaseCitedDetails>): List<Long> {
    return performSuspending(__db, false, true) { __insertAdapterOfDatabaseCitedDetails.insertAndReturnIdsList(it, obj) }
  }

  /**
   * The when must cover every CitedDetailsType value, so adding a value to the enum will not
   * compile until a branch is added here.
   */
  private fun __CitedDetailsType_enumToString(_value: CitedDetailsType): String {
    return when (_value) {
      CitedDetailsType.InlineMetadata -> "InlineMetadata"
    }
  }

  public companion object {
    /**
     * The list is empty because the enum is mapped by the private function above rather than by a
     * type converter.
     */
    public val requiredConverters: List<KClass<*>>
      get() {
        return emptyList()
      }

    // Entry points used by the dispatch functions to run each operation on a connection.
    @JvmStatic
    public fun runDelete(
      `$impl`: CitedDetailsDao_Impl,
      obj: DatabaseCitedDetails,
      _connection: SQLiteConnection,
    ): Int = deleteWith(`$impl`, obj, _connection)

    @JvmStatic
    public fun runUpdate(
      `$impl`: CitedDetailsDao_Impl,
      obj: DatabaseCitedDetails,
      _connection: SQLiteConnection,
    ): Int = updateWith(`$impl`, obj, _connection)

    @JvmStatic
    public fun runInsert(
      `$impl`: CitedDetailsDao_Impl,
      obj: DatabaseCitedDetails,
      _connection: SQLiteConnection,
    ): Long = insertWith(`$impl`, obj, _connection)

    @JvmStatic
    public fun runInsertList(
      `$impl`: CitedDetailsDao_Impl,
      obj: List<DatabaseCitedDetails>,
      _connection: SQLiteConnection,
    ): List<Long?> = insertListWith(`$impl`, obj, _connection)

    private fun deleteWith(
      `$impl`: CitedDetailsDao_Impl,
      obj: DatabaseCitedDetails,
      _connection: SQLiteConnection,
    ): Int {
      // The count starts at zero and adds the rows handle reports as deleted, so a parentId with
      // no stored row gives 0.
      var _result: Int = 0
      _result += `$impl`.__deleteAdapterOfDatabaseCitedDetails.handle(_connection, obj)
      return _result
    }

    private fun insertWith(
      `$impl`: CitedDetailsDao_Impl,
      obj: DatabaseCitedDetails,
      _connection: SQLiteConnection,
    ): Long {
      // This runs on the caller's connection, so it joins whatever transaction the caller has open
      // instead of starting one as the suspend insert does.
      val _result: Long = `$impl`.__insertAdapterOfDatabaseCitedDetails.insertAndReturnId(_connection,
          obj)
      return _result
    }

    private fun insertListWith(
      `$impl`: CitedDetailsDao_Impl,
      obj: List<DatabaseCitedDetails>,
      _connection: SQLiteConnection,
    ): List<Long?> {
      // There is one id per entity, in the same order as the input list.
      val _result: List<Long?> = `$impl`.__insertAdapterOfDatabaseCitedDetails.insertAndReturnIdsList(_connection,
          obj)
      return _result
    }

    private fun updateWith(
      `$impl`: CitedDetailsDao_Impl,
      obj: DatabaseCitedDetails,
      _connection: SQLiteConnection,
    ): Int {
      // This is the number of rows updated, and it is 0 when no row has the entity's parentId.
      var _result: Int = 0
      _result += `$impl`.__updateAdapterOfDatabaseCitedDetails.handle(_connection, obj)
      return _result
    }
  }
}
