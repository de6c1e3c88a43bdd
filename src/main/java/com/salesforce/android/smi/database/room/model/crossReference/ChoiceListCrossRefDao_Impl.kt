/*
 * Implements the choice-list cross-reference DAO on Room's SQLiteConnection API. Each public
 * method hands a private companion body to performSuspending. Reads run with the read-only flag
 * set and no transaction, and writes run with the read-only flag cleared inside a transaction.
 * Writes go through three adapter objects, each holding one SQL statement and binding an entity
 * into its placeholders. Reads prepare their SQL directly, bind the argument and map each row back
 * into DatabaseChoiceListCrossRef. conversationId is converted to and from a BLOB by
 * convertUUIDToByte and convertByteToUUID, and delete and update identify a row by choiceListId
 * and conversationId together.
 */
package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.UUID
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class ChoiceListCrossRefDao_Impl(
  private val __db: RoomDatabase,
) : ChoiceListCrossRefDao() {

  /**
   * INSERT OR IGNORE skips a row that breaks a table constraint instead of raising an error, so
   * the other rows of a list insert still go in.
   */
  private val insertAdapter: EntityInsertAdapter<DatabaseChoiceListCrossRef> = object :
      EntityInsertAdapter<DatabaseChoiceListCrossRef>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseChoiceListCrossRef` (`name`,`choiceListId`,`conversationId`) VALUES (?,?,?)"

    // Placeholders 1 to 3 follow the column list order. The UUID is bound as a BLOB, the same
    // encoding the read queries bind, so equality lookups match stored rows.
    public override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef)
        {
      statement.bindText(1, entity.name)
      statement.bindText(2, entity.choiceListId)
      val _tmp: ByteArray = convertUUIDToByte(entity.conversationId)
      statement.bindBlob(3, _tmp)
    }
  }

  /**
   * Matches on choiceListId and conversationId only, so name is ignored: a ref named "x" deletes a
   * stored row named "y" when both ids agree. handle returns the number of rows removed, which is
   * 0 when nothing matched.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef> = object :
      EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>() {
    override fun createQuery(): String =
        "DELETE FROM `DatabaseChoiceListCrossRef` WHERE `choiceListId` = ? AND `conversationId` = ?"

    public override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef)
        {
      statement.bindText(1, entity.choiceListId)
      val _tmp: ByteArray = convertUUIDToByte(entity.conversationId)
      statement.bindBlob(2, _tmp)
    }
  }

  /**
   * SET and WHERE are filled from the same entity, so the key columns are rewritten to the values
   * they were matched by and only name can really change. A ref carrying a new choiceListId finds
   * no old row and changes 0 rows. OR ABORT makes a constraint violation fail the statement with
   * an exception.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef> = object :
      EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseChoiceListCrossRef` SET `name` = ?,`choiceListId` = ?,`conversationId` = ? WHERE `choiceListId` = ? AND `conversationId` = ?"

    public override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef)
        {
      statement.bindText(1, entity.name)
      statement.bindText(2, entity.choiceListId)
      val _tmp: ByteArray = convertUUIDToByte(entity.conversationId)
      statement.bindBlob(3, _tmp)
      // Slots 4 and 5 repeat the key from slots 2 and 3 for the WHERE clause.
      statement.bindText(4, entity.choiceListId)
      val _tmp_1: ByteArray = convertUUIDToByte(entity.conversationId)
      statement.bindBlob(5, _tmp_1)
    }
  }

  /**
   * Uses a read-only, non-transactional connection, the same pattern as the other two reads.
   */
  public override suspend fun read(): List<DatabaseChoiceListCrossRef> =
      performSuspending(__db, true, false) { _connection -> readAllRowsBody(_connection) }

  public override suspend fun read(conversationId: UUID): DatabaseChoiceListCrossRef =
      performSuspending(__db, true, false) { _connection ->
        readByConversationIdBody(conversationId, _connection)
      }

  public override suspend fun read(choiceListId: String): DatabaseChoiceListCrossRef =
      performSuspending(__db, true, false) { _connection ->
        readByChoiceListIdBody(choiceListId, _connection)
      }

  /**
   * Uses a writable connection inside a transaction, the same pattern as the other write methods.
   */
  public override suspend fun insert(obj: DatabaseChoiceListCrossRef): Long =
      performSuspending(__db, false, true) { _connection -> insertRefBody(this, obj, _connection) }

  /**
   * The whole list is inserted within one transaction, and the returned list holds one id per
   * input element.
   */
  public override suspend fun insert(obj: List<DatabaseChoiceListCrossRef>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
        insertRefListBody(this, obj, _connection)
      }

  public override suspend fun delete(obj: DatabaseChoiceListCrossRef): Int =
      performSuspending(__db, false, true) { _connection -> deleteRefBody(this, obj, _connection) }

  public override suspend fun update(obj: DatabaseChoiceListCrossRef): Int =
      performSuspending(__db, false, true) { _connection -> updateRefBody(this, obj, _connection) }

  public companion object {
    /**
     * Returns an empty list because the UUID column is handled by Room's built-in conversion
     * helpers and no TypeConverter class is referenced.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * The companion bodies take the DAO instance as this_ so they can reach its private adapters.
     */
    private fun insertRefBody(
      this_: ChoiceListCrossRefDao_Impl,
      ref: DatabaseChoiceListCrossRef,
      _connection: SQLiteConnection,
    ): Long = this_.insertAdapter.insertAndReturnId(_connection, ref)

    private fun insertRefListBody(
      this_: ChoiceListCrossRefDao_Impl,
      refList: List<DatabaseChoiceListCrossRef>,
      _connection: SQLiteConnection,
    ): List<Long> = this_.insertAdapter.insertAndReturnIdsList(_connection, refList)

    private fun deleteRefBody(
      this_: ChoiceListCrossRefDao_Impl,
      ref: DatabaseChoiceListCrossRef,
      _connection: SQLiteConnection,
    ): Int = this_.deleteAdapter.handle(_connection, ref)

    private fun updateRefBody(
      this_: ChoiceListCrossRefDao_Impl,
      ref: DatabaseChoiceListCrossRef,
      _connection: SQLiteConnection,
    ): Int = this_.updateAdapter.handle(_connection, ref)

    /**
     * An empty table yields an empty list, not an exception.
     */
    private fun readAllRowsBody(_connection: SQLiteConnection):
        List<DatabaseChoiceListCrossRef> {
      val _sql: String = """
        SELECT * FROM DatabaseChoiceListCrossRef
        """.trimIndent()
      // use closes the prepared statement even if mapping throws. Column positions are resolved by
      // name once, before the row loop, and getColumnIndexOrThrow fails if a column is absent.
      return _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfChoiceListId: Int = getColumnIndexOrThrow(_stmt, "choiceListId")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _result: MutableList<DatabaseChoiceListCrossRef> = mutableListOf()
        while (_stmt.step()) {
          val _item: DatabaseChoiceListCrossRef
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpChoiceListId: String
          _tmpChoiceListId = _stmt.getText(_columnIndexOfChoiceListId)
          val _tmpConversationId: UUID
          val _tmp: ByteArray
          _tmp = _stmt.getBlob(_columnIndexOfConversationId)
          _tmpConversationId = convertByteToUUID(_tmp)
          _item = DatabaseChoiceListCrossRef(_tmpName,_tmpChoiceListId,_tmpConversationId)
          _result.add(_item)
        }
        _result
      }
    }

    /**
     * Binds the UUID as a BLOB, the encoding the insert adapter writes, so the equality test
     * matches stored rows. Only the first row stepped is mapped; if several rows share the
     * conversation id, the rest are ignored.
     */
    private fun readByConversationIdBody(conversationId: UUID, _connection: SQLiteConnection):
        DatabaseChoiceListCrossRef {
      val _sql: String = """
        SELECT * FROM DatabaseChoiceListCrossRef WHERE conversationId = ?
        """.trimIndent()
      return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        val _tmp: ByteArray = convertUUIDToByte(conversationId)
        _stmt.bindBlob(_argIndex, _tmp)
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfChoiceListId: Int = getColumnIndexOrThrow(_stmt, "choiceListId")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _result: DatabaseChoiceListCrossRef
        if (_stmt.step()) {
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpChoiceListId: String
          _tmpChoiceListId = _stmt.getText(_columnIndexOfChoiceListId)
          val _tmpConversationId: UUID
          val _tmp_1: ByteArray
          _tmp_1 = _stmt.getBlob(_columnIndexOfConversationId)
          _tmpConversationId = convertByteToUUID(_tmp_1)
          _result = DatabaseChoiceListCrossRef(_tmpName,_tmpChoiceListId,_tmpConversationId)
        } else {
          // The return type is non-null, so an empty result throws IllegalStateException instead
          // of returning null. Callers must expect this when no row exists for the id.
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef>.")
        }
        _result
      }
    }

    /**
     * Follows the same single-row contract as the conversation lookup, with choiceListId bound as
     * text.
     */
    private fun readByChoiceListIdBody(choiceListId: String, _connection: SQLiteConnection):
        DatabaseChoiceListCrossRef {
      val _sql: String = """
        SELECT * FROM DatabaseChoiceListCrossRef WHERE choiceListId = ?
        """.trimIndent()
      return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, choiceListId)
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfChoiceListId: Int = getColumnIndexOrThrow(_stmt, "choiceListId")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _result: DatabaseChoiceListCrossRef
        if (_stmt.step()) {
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpChoiceListId: String
          _tmpChoiceListId = _stmt.getText(_columnIndexOfChoiceListId)
          val _tmpConversationId: UUID
          val _tmp: ByteArray
          _tmp = _stmt.getBlob(_columnIndexOfConversationId)
          _tmpConversationId = convertByteToUUID(_tmp)
          _result = DatabaseChoiceListCrossRef(_tmpName,_tmpChoiceListId,_tmpConversationId)
        } else {
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef>.")
        }
        _result
      }
    }
  }
}
