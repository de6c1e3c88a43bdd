/*
 * Stores streaming tokens in the DatabaseStreamingToken table, where a row is addressed by the
 * pair targetMessageIdentifier and sequenceNumber, the columns the delete and update statements
 * match on. Init builds insert, update and delete adapters once. Each suspending method runs its
 * adapter in a write transaction via performSuspending on __db, and the companion delegates run
 * the same adapters on a connection the caller supplies. The optional
 * StreamingTokenValidationResult is flattened into the nullable valid and reason columns on write
 * and rebuilt from them in read. The token type enum is stored by its constant name.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveExplicitTypeArguments")
public class StreamingTokenDao_Impl(
  __db: RoomDatabase,
) : StreamingTokenDao() {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a token whose insert would break a uniqueness constraint is skipped
   * and the stored row is kept unchanged.
   */
  private val __insertAdapterOfDatabaseStreamingToken: EntityInsertAdapter<DatabaseStreamingToken>

  private val __deleteAdapterOfDatabaseStreamingToken: EntityDeleteOrUpdateAdapter<DatabaseStreamingToken>

  private val __updateAdapterOfDatabaseStreamingToken: EntityDeleteOrUpdateAdapter<DatabaseStreamingToken>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseStreamingToken =
        object : EntityInsertAdapter<DatabaseStreamingToken>() {
          protected override fun createQuery(): String =
              "INSERT OR IGNORE INTO `DatabaseStreamingToken` (`tokenType`,`sequenceNumber`,`timestamp`,`targetMessageIdentifier`,`batchNumber`,`turnId`,`text`,`valid`,`reason`) VALUES (?,?,?,?,?,?,?,?,?)"

          // Bind positions follow the column order in createQuery; Int fields are widened with
          // toLong because integers are bound as 64-bit values.
          protected override fun bind(statement: SQLiteStatement, entity: DatabaseStreamingToken) {
            statement.bindText(1, __StreamingTokenType_enumToString(entity.tokenType))
            statement.bindLong(2, entity.sequenceNumber.toLong())
            statement.bindLong(3, entity.timestamp)
            statement.bindText(4, entity.targetMessageIdentifier)
            statement.bindLong(5, entity.batchNumber.toLong())
            statement.bindText(6, entity.turnId)
            // text is optional, so a null is bound as SQL NULL rather than as text.
            val _tmpText: String? = entity.text
            if (_tmpText == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpText)
            }
            // A null validation result is written as NULL in both valid and reason, while a
            // present one writes valid as 1 or 0 and reason as text or NULL. For example,
            // result(valid = false, reason = null) is written as 0, NULL, which read still tells
            // apart from a missing result because valid is not NULL.
            val _tmpStreamingTokenValidationResult: StreamingTokenValidationResult? =
                entity.streamingTokenValidationResult
            if (_tmpStreamingTokenValidationResult != null) {
              val _tmp: Int = if (_tmpStreamingTokenValidationResult.valid) 1 else 0
              statement.bindLong(8, _tmp.toLong())
              val _tmpReason: String? = _tmpStreamingTokenValidationResult.reason
              if (_tmpReason == null) {
                statement.bindNull(9)
              } else {
                statement.bindText(9, _tmpReason)
              }
            } else {
              statement.bindNull(8)
              statement.bindNull(9)
            }
          }
        }
    this.__deleteAdapterOfDatabaseStreamingToken =
        object : EntityDeleteOrUpdateAdapter<DatabaseStreamingToken>() {
          // Deletes by the pair targetMessageIdentifier and sequenceNumber only; every other field
          // of the entity passed in is ignored.
          protected override fun createQuery(): String =
              "DELETE FROM `DatabaseStreamingToken` WHERE `targetMessageIdentifier` = ? AND `sequenceNumber` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DatabaseStreamingToken) {
            statement.bindText(1, entity.targetMessageIdentifier)
            statement.bindLong(2, entity.sequenceNumber.toLong())
          }
        }
    // Binds the same nine columns as the insert adapter, then repeats targetMessageIdentifier and
    // sequenceNumber at positions 10 and 11 for the WHERE clause. The written key therefore equals
    // the matched key, and an update never moves a token to another pair. Any change to the first
    // nine bindings must match the insert adapter.
    this.__updateAdapterOfDatabaseStreamingToken =
        object : EntityDeleteOrUpdateAdapter<DatabaseStreamingToken>() {
          protected override fun createQuery(): String =
              "UPDATE OR ABORT `DatabaseStreamingToken` SET `tokenType` = ?,`sequenceNumber` = ?,`timestamp` = ?,`targetMessageIdentifier` = ?,`batchNumber` = ?,`turnId` = ?,`text` = ?,`valid` = ?,`reason` = ? WHERE `targetMessageIdentifier` = ? AND `sequenceNumber` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DatabaseStreamingToken) {
            statement.bindText(1, __StreamingTokenType_enumToString(entity.tokenType))
            statement.bindLong(2, entity.sequenceNumber.toLong())
            statement.bindLong(3, entity.timestamp)
            statement.bindText(4, entity.targetMessageIdentifier)
            statement.bindLong(5, entity.batchNumber.toLong())
            statement.bindText(6, entity.turnId)
            val _tmpText: String? = entity.text
            if (_tmpText == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpText)
            }
            val _tmpStreamingTokenValidationResult: StreamingTokenValidationResult? =
                entity.streamingTokenValidationResult
            if (_tmpStreamingTokenValidationResult != null) {
              val _tmp: Int = if (_tmpStreamingTokenValidationResult.valid) 1 else 0
              statement.bindLong(8, _tmp.toLong())
              val _tmpReason: String? = _tmpStreamingTokenValidationResult.reason
              if (_tmpReason == null) {
                statement.bindNull(9)
              } else {
                statement.bindText(9, _tmpReason)
              }
            } else {
              statement.bindNull(8)
              statement.bindNull(9)
            }
            statement.bindText(10, entity.targetMessageIdentifier)
            statement.bindLong(11, entity.sequenceNumber.toLong())
          }
        }
  }

  /**
   * Returns the id reported by the insert adapter; an ignored conflict does not throw, so the id
   * is the only sign of whether the token was stored (Room reports -1 when it was not).
   */
  public override suspend fun insert(obj: DatabaseStreamingToken): Long = performSuspending(__db,
      false, true) { _connection: SQLiteConnection ->
    return@performSuspending __insertAdapterOfDatabaseStreamingToken.insertAndReturnId(_connection,
        obj)
  }

  /**
   * The whole list is inserted in one transaction, so an exception part way rolls every element
   * back; ids are returned one per element in list order.
   */
  public override suspend fun insert(obj: List<DatabaseStreamingToken>): List<Long> =
      performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    return@performSuspending __insertAdapterOfDatabaseStreamingToken.insertAndReturnIdsList(_connection,
        obj)
  }

  /**
   * Returns the number of rows removed, 0 when no row has that identifier and sequence number.
   */
  public override suspend fun delete(obj: DatabaseStreamingToken): Int =
      performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    return@performSuspending __deleteAdapterOfDatabaseStreamingToken.handle(_connection, obj)
  }

  /**
   * Returns the number of rows changed, 0 when no row has the entity's pair; a constraint
   * violation throws because of OR ABORT.
   */
  public override suspend fun update(obj: DatabaseStreamingToken): Int =
      performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    return@performSuspending __updateAdapterOfDatabaseStreamingToken.handle(_connection, obj)
  }

  /**
   * Blocks the calling thread and returns every token for the given message identifier, or an
   * empty list when there are none. The query has no ORDER BY, so callers needing sequence order
   * must sort the result themselves.
   */
  public override fun read(identifier: String): List<DatabaseStreamingToken> {
    val _sql: String = "SELECT * FROM DatabaseStreamingToken WHERE targetMessageIdentifier = ?"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identifier)
        val _columnIndexOfTokenType: Int = getColumnIndexOrThrow(_stmt, "tokenType")
        val _columnIndexOfSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "sequenceNumber")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfTargetMessageIdentifier: Int = getColumnIndexOrThrow(_stmt, "targetMessageIdentifier")
        val _columnIndexOfBatchNumber: Int = getColumnIndexOrThrow(_stmt, "batchNumber")
        val _columnIndexOfTurnId: Int = getColumnIndexOrThrow(_stmt, "turnId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _result: MutableList<DatabaseStreamingToken> = mutableListOf()
        while (_stmt.step()) {
          val _item: DatabaseStreamingToken
          val _tmpTokenType: StreamingTokenType
          // Throws IllegalArgumentException for a name __StreamingTokenType_stringToEnum does not
          // list, failing the whole read rather than skipping the row.
          _tmpTokenType = __StreamingTokenType_stringToEnum(_stmt.getText(_columnIndexOfTokenType))
          val _tmpSequenceNumber: Int
          // Read as a 64-bit integer and narrowed with toInt, which keeps the low 32 bits; values
          // written from the Int field always fit.
          _tmpSequenceNumber = _stmt.getLong(_columnIndexOfSequenceNumber).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpTargetMessageIdentifier: String
          _tmpTargetMessageIdentifier = _stmt.getText(_columnIndexOfTargetMessageIdentifier)
          val _tmpBatchNumber: Int
          _tmpBatchNumber = _stmt.getLong(_columnIndexOfBatchNumber).toInt()
          val _tmpTurnId: String
          _tmpTurnId = _stmt.getText(_columnIndexOfTurnId)
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpStreamingTokenValidationResult: StreamingTokenValidationResult?
          if (_stmt.isNull(_columnIndexOfValid) && _stmt.isNull(_columnIndexOfReason)) {
            _tmpStreamingTokenValidationResult = null
          } else {
            val _tmpValid: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfValid).toInt()
            // Any nonzero value counts as true: 1 gives true and 0 gives false.
            _tmpValid = _tmp != 0
            val _tmpReason: String?
            if (_stmt.isNull(_columnIndexOfReason)) {
              _tmpReason = null
            } else {
              _tmpReason = _stmt.getText(_columnIndexOfReason)
            }
            _tmpStreamingTokenValidationResult =
                StreamingTokenValidationResult(_tmpValid,_tmpReason)
          }
          _item =
              DatabaseStreamingToken(_tmpTokenType,_tmpSequenceNumber,_tmpTimestamp,_tmpTargetMessageIdentifier,_tmpBatchNumber,_tmpTurnId,_tmpText,_tmpStreamingTokenValidationResult)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or enum conversion
        // throws part way through the rows.
        _stmt.close()
      }
    }
  }

  /**
   * The when has no else, so adding a StreamingTokenType constant stops compilation until it gets
   * a name here; __StreamingTokenType_stringToEnum then needs the same name or reads of such rows
   * throw.
   */
  private fun __StreamingTokenType_enumToString(_value: StreamingTokenType): String = when (_value)
      {
    StreamingTokenType.StreamingTokenValidation -> "StreamingTokenValidation"
    StreamingTokenType.MessageStreamingToken -> "MessageStreamingToken"
  }

  private fun __StreamingTokenType_stringToEnum(_value: String): StreamingTokenType = when (_value)
      {
    "StreamingTokenValidation" -> StreamingTokenType.StreamingTokenValidation
    "MessageStreamingToken" -> StreamingTokenType.MessageStreamingToken
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Empty because the only non-primitive field types are handled inline: the enum by the private
     * functions above and the validation result by splitting it into two columns.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * These delegates run the adapters directly on the given connection, bypassing
     * performSuspending, so they open no transaction of their own and rely on the caller for it.
     */
    @JvmStatic
    public fun insert_delegate(`$impl`: StreamingTokenDao_Impl, obj: DatabaseStreamingToken, _connection: SQLiteConnection): Long =
        `$impl`.__insertAdapterOfDatabaseStreamingToken.insertAndReturnId(_connection, obj)

    @JvmStatic
    public fun delete_delegate(`$impl`: StreamingTokenDao_Impl, obj: DatabaseStreamingToken, _connection: SQLiteConnection): Int =
        `$impl`.__deleteAdapterOfDatabaseStreamingToken.handle(_connection, obj)

    @JvmStatic
    public fun update_delegate(`$impl`: StreamingTokenDao_Impl, obj: DatabaseStreamingToken, _connection: SQLiteConnection): Int =
        `$impl`.__updateAdapterOfDatabaseStreamingToken.handle(_connection, obj)
  }
}
