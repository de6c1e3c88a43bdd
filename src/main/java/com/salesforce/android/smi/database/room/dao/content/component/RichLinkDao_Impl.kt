/*
 * Maps DatabaseRichLink entities to rows of the DatabaseRichLink table and back, using the eight
 * text columns in one fixed order. The init block builds three adapters once, each holding SQL and
 * a bind routine; the write methods hand them a connection through performSuspending inside a
 * writable transaction. Delete and update find the row by imageId. The two read methods prepare
 * their own SELECT on a read-only connection with no transaction and match by imageId or by
 * parentEntryId.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "NAME_SHADOWING")
public class RichLinkDao_Impl(
  private val __db: RoomDatabase,
) : RichLinkDao() {
  /**
   * Shared by both insert overloads, so single and batch inserts bind columns identically.
   */
  private val insertAdapter: EntityInsertAdapter<DatabaseRichLink>

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseRichLink>

  /**
   * Binds nine parameters: the eight new column values, then the imageId used in the WHERE clause.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseRichLink>

  init {
    // OR IGNORE makes a row that breaks a table constraint be skipped without raising an error.
    this.insertAdapter = object : EntityInsertAdapter<DatabaseRichLink>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseRichLink` (`imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId`) VALUES (?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 8 must follow the column list in createQuery; reordering either
      // side alone stores values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseRichLink) {
        statement.bindText(1, entity.imageId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.assetUrl)
        statement.bindText(5, entity.mimeType)
        // Description is the only nullable field, so it alone is bound as SQL NULL instead of
        // text.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        statement.bindText(7, entity.name)
        statement.bindText(8, entity.parentEntryId)
      }
    }
    // Only the key is bound, so a row is deleted whenever its imageId matches, whatever its other
    // fields hold.
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseRichLink>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseRichLink` WHERE `imageId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseRichLink) {
        statement.bindText(1, entity.imageId)
      }
    }
    // OR ABORT makes a constraint conflict fail this statement with an error instead of skipping
    // it.
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseRichLink>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseRichLink` SET `imageId` = ?,`title` = ?,`url` = ?,`assetUrl` = ?,`mimeType` = ?,`description` = ?,`name` = ?,`parentEntryId` = ? WHERE `imageId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseRichLink) {
        statement.bindText(1, entity.imageId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.assetUrl)
        statement.bindText(5, entity.mimeType)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        statement.bindText(7, entity.name)
        statement.bindText(8, entity.parentEntryId)
        // The WHERE value is the entity's own imageId, the same as parameter 1, so this update
        // rewrites the other columns of that row but can never give it a new imageId.
        statement.bindText(9, entity.imageId)
      }
    }
  }

  public override suspend fun insert(obj: DatabaseRichLink): Long {
    // The flags false and true request a writable connection inside a transaction.
    val _result: Long = performSuspending(__db, false, true) { _connection ->
      insertAdapter.insertAndReturnId(_connection, obj)
    }
    return _result
  }

  public override suspend fun insert(obj: List<DatabaseRichLink>): List<Long> {
    // The returned ids follow the order of the input list, one per entity.
    val _result: List<Long> = performSuspending(__db, false, true) { _connection ->
      insertAdapter.insertAndReturnIdsList(_connection, obj)
    }
    return _result
  }

  public override suspend fun update(obj: DatabaseRichLink): Int {
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      var _total: Int = 0
      // handle gives the number of rows changed: 0 when no row has this imageId, otherwise the
      // number of matched rows.
      _total += updateAdapter.handle(_connection, obj)
      _total
    }
    return _result
  }

  public override suspend fun delete(obj: DatabaseRichLink): Int {
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      var _total: Int = 0
      // Gives 0 when no row has this imageId, so a missing row is not an error.
      _total += deleteAdapter.handle(_connection, obj)
      _total
    }
    return _result
  }

  /**
   * Returns null when no row has this imageId.
   */
  public override suspend fun read(imageId: String): DatabaseRichLink? {
    val _sql: String = "SELECT * FROM DatabaseRichLink WHERE imageId = ?"
    // The flags true and false request a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, imageId)
        // Looks up each column by name in the SELECT * result and throws if one is missing, so the
        // code does not depend on column order in the table.
        val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfAssetUrl: Int = getColumnIndexOrThrow(_stmt, "assetUrl")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        // The statement is stepped only once, so if several rows match, only the first one SQLite
        // returns is used.
        val _result: DatabaseRichLink?
        if (_stmt.step()) {
          val _tmpImageId: String
          _tmpImageId = _stmt.getText(_columnIndexOfImageId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpAssetUrl: String
          _tmpAssetUrl = _stmt.getText(_columnIndexOfAssetUrl)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          // Only description is checked for NULL before it is read; every other column is read
          // directly as non-null text.
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
          // Constructor arguments are positional and must follow the order of DatabaseRichLink's
          // parameters.
          _result = DatabaseRichLink(_tmpImageId, _tmpTitle, _tmpUrl, _tmpAssetUrl, _tmpMimeType,
              _tmpDescription, _tmpName, _tmpParentEntryId)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is closed on every path, including a throw while reading.
        _stmt.close()
      }
    }
  }

  public override suspend fun readAll(parentEntryId: String): List<DatabaseRichLink> {
    // The query has no ORDER BY, so the list has no guaranteed order.
    val _sql: String = "SELECT * FROM DatabaseRichLink WHERE parentEntryId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parentEntryId)
        val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfAssetUrl: Int = getColumnIndexOrThrow(_stmt, "assetUrl")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        // Stays empty and is returned empty when no row has this parentEntryId.
        val _result: MutableList<DatabaseRichLink> = mutableListOf()
        while (_stmt.step()) {
          val _item: DatabaseRichLink
          val _tmpImageId: String
          _tmpImageId = _stmt.getText(_columnIndexOfImageId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpAssetUrl: String
          _tmpAssetUrl = _stmt.getText(_columnIndexOfAssetUrl)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
          _item = DatabaseRichLink(_tmpImageId, _tmpTitle, _tmpUrl, _tmpAssetUrl, _tmpMimeType,
              _tmpDescription, _tmpName, _tmpParentEntryId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to String, so no type converters
     * are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
