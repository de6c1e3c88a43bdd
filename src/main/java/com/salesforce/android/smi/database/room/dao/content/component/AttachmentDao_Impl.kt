/*
 * Implements the attachment DAO on a Room database by pairing each abstract method with fixed SQL
 * that runs on a connection. Each suspend method hands a lambda to performSuspending, which
 * supplies the connection: reads ask for a read-only connection outside a transaction, and writes
 * ask for a writable one inside a transaction. The three entity adapters are built once in init.
 * The static companion helpers reach them through the impl argument. Delete and update match rows
 * on the pair id and parentEntryId, and the two queries map each result row back into a
 * DatabaseAttachment.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class AttachmentDao_Impl(
  private val __db: RoomDatabase,
) : AttachmentDao() {
  /**
   * Because of OR IGNORE, inserting a row whose key already exists skips that row instead of
   * failing the statement.
   */
  private val __insertAdapterOfDatabaseAttachment: EntityInsertAdapter<DatabaseAttachment>

  private val __deleteAdapterOfDatabaseAttachment: EntityDeleteOrUpdateAdapter<DatabaseAttachment>

  private val __updateAdapterOfDatabaseAttachment: EntityDeleteOrUpdateAdapter<DatabaseAttachment>

  /**
   * Runs on a read-only connection without a transaction and returns an empty list when no
   * attachment has this parentEntryId.
   */
  @Suppress(names = ["USELESS_CAST"])
  override suspend fun readAll(parentEntryId: String): List<DatabaseAttachment> =
      performSuspending(__db, true, false, { _connection -> queryAllByParentEntryId(parentEntryId, _connection) })

  /**
   * The return type is non-null, so when no row has this id, queryById throws
   * IllegalStateException rather than returning null.
   */
  @Suppress(names = ["USELESS_CAST"])
  override suspend fun read(fileId: String): DatabaseAttachment = performSuspending(__db, true, false, 
      { _connection -> queryById(fileId, _connection) })

  init {
    this.__insertAdapterOfDatabaseAttachment = object : EntityInsertAdapter<DatabaseAttachment>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseAttachment` (`id`,`name`,`mimeType`,`url`,`parentEntryId`) VALUES (?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list of the query. url is the only nullable
      // field, so a null url is bound as SQL NULL instead of as text.
      public override fun bind(statement: SQLiteStatement, entity: DatabaseAttachment) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.mimeType)
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        statement.bindText(5, entity.parentEntryId)
      }
    }
    // Matching on both id and parentEntryId leaves an attachment with the same id under another
    // parent untouched. handle returns the number of rows removed.
    this.__deleteAdapterOfDatabaseAttachment = object : EntityDeleteOrUpdateAdapter<DatabaseAttachment>() {
      public override fun createQuery(): String =
          "DELETE FROM `DatabaseAttachment` WHERE `id` = ? AND `parentEntryId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseAttachment) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.parentEntryId)
      }
    }
    this.__updateAdapterOfDatabaseAttachment = object : EntityDeleteOrUpdateAdapter<DatabaseAttachment>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseAttachment` SET `id` = ?,`name` = ?,`mimeType` = ?,`url` = ?,`parentEntryId` = ? WHERE `id` = ? AND `parentEntryId` = ?"

      // Slots 6 and 7 form the WHERE key and take the entity's own id and parentEntryId, the same
      // values as slots 1 and 5, so the key columns keep their values. For example, an object with
      // id a and parentEntryId p updates only the row (a, p), and if no such row exists, 0 rows
      // are reported.
      public override fun bind(statement: SQLiteStatement, entity: DatabaseAttachment) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.mimeType)
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        statement.bindText(5, entity.parentEntryId)
        statement.bindText(6, entity.id)
        statement.bindText(7, entity.parentEntryId)
      }
    }
  }

  /**
   * Writes run on a writable connection inside a transaction, so a failure leaves no partial
   * change.
   */
  public override suspend fun insert(obj: DatabaseAttachment): Long = performSuspending(__db, false, true, 
      { _connection -> insertOnConnection(this, obj, _connection) })

  public override suspend fun delete(obj: DatabaseAttachment): Int = performSuspending(__db, false, true, 
      { _connection -> deleteOnConnection(this, obj, _connection) })

  public override suspend fun update(obj: DatabaseAttachment): Int = performSuspending(__db, false, true, 
      { _connection -> updateOnConnection(this, obj, _connection) })

  /**
   * The whole list goes through one adapter call within one transaction, and one id comes back per
   * element.
   */
  public override suspend fun insert(obj: List<DatabaseAttachment>): List<Long> = performSuspending(__db, false, true, 
      { _connection -> insertAllOnConnection(this, obj, _connection) })

  public companion object {
    // No type converters are needed because every field is bound and read as plain text.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Helpers take the DAO instance so that code in the companion can use its private adapters.
    @JvmStatic
    private fun insertOnConnection(
      impl: AttachmentDao_Impl,
      attachment: DatabaseAttachment,
      connection: SQLiteConnection,
    ): Long = impl.__insertAdapterOfDatabaseAttachment.insertAndReturnId(connection,
        attachment)

    @JvmStatic
    private fun deleteOnConnection(
      impl: AttachmentDao_Impl,
      attachment: DatabaseAttachment,
      connection: SQLiteConnection,
    ): Int {
      val _result: Int = impl.__deleteAdapterOfDatabaseAttachment.handle(connection,
          attachment)
      return _result
    }

    @JvmStatic
    private fun updateOnConnection(
      impl: AttachmentDao_Impl,
      attachment: DatabaseAttachment,
      connection: SQLiteConnection,
    ): Int {
      val _result: Int = impl.__updateAdapterOfDatabaseAttachment.handle(connection, attachment)
      return _result
    }

    @JvmStatic
    private fun insertAllOnConnection(
      impl: AttachmentDao_Impl,
      attachment: List<DatabaseAttachment>,
      connection: SQLiteConnection,
    ): List<Long> = impl.__insertAdapterOfDatabaseAttachment.insertAndReturnIdsList(connection,
        attachment)

    @JvmStatic
    private fun queryAllByParentEntryId(parentEntryId: String, _connection: SQLiteConnection):
        List<DatabaseAttachment> {
      // This SQL repeats the @Query on readAll, and parentEntryId is bound to its single
      // placeholder at index 1.
      val _sql: String = "SELECT * FROM DatabaseAttachment WHERE parentEntryId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parentEntryId)
        // Column indexes are resolved once before stepping, and a missing column throws instead of
        // reading the wrong slot.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        val _result: MutableList<DatabaseAttachment> = mutableListOf<DatabaseAttachment>()
        // step returns false once the rows run out, so zero matches leave the list empty.
        while (_stmt.step()) {
          val _item: DatabaseAttachment
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          // url is the only column checked for NULL, while the other columns are read directly as
          // text.
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
          _item = DatabaseAttachment(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId)
          _result.add(_item)
        }
        return _result
      } finally {
        // The statement is closed on every path, including when a column lookup or a row read
        // throws.
        _stmt.close()
      }
    }

    @JvmStatic
    private fun queryById(fileId: String, _connection: SQLiteConnection): DatabaseAttachment {
      val _sql: String = "SELECT * FROM DatabaseAttachment WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, fileId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        val _result: DatabaseAttachment
        // Only the first row is mapped, and any further rows with this id are not read.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
          _result = DatabaseAttachment(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId)
        } else {
          // An empty result cannot become a non-null return value, so error throws
          // IllegalStateException with this message.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment>.")
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
