/*
 * Stores pre-chat form fields in the DatabasePreChatField SQLite table through Room and reads them
 * back per conversation, per conversation and name, or all at once with their choice-list values
 * attached. Three statement adapters built in init write whole entities, and update and delete
 * find a row by name plus conversationId. Each query prepares SQL on a connection, binds the
 * conversation UUID as a blob, and maps each row into DatabasePreChatField. Enums are stored as
 * their text names through the private converter pairs, and booleans as 0/1 longs. The relation
 * read steps one statement twice, collecting keys first and building results after
 * fetchChoiceListRelationship has filled the value lists.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.appendPlaceholders
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import kotlin.reflect.KClass
import java.util.UUID

@Suppress(names = ["DEPRECATION", "NAME_SHADOWING", "REDUNDANT_PROJECTION", "REMOVAL"])
class PreChatFieldDao_Impl(
  private val __db: RoomDatabase
) : PreChatFieldDao() {
  /**
   * Uses INSERT OR IGNORE, so a row that hits an existing key or constraint is skipped instead of
   * failing. Room's insertAndReturnId then reports -1 rather than a row id.
   */
  private val insertAdapter: EntityInsertAdapter<DatabasePreChatField>

  /**
   * Matches rows on name and conversationId only, so the other properties of the passed entity do
   * not affect which row is removed.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabasePreChatField>

  /**
   * Uses UPDATE OR ABORT, so a constraint conflict aborts the statement and surfaces as an
   * exception instead of being skipped like the insert.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabasePreChatField>
  init {
    // Bind positions 1 to 11 must follow the column list in the INSERT text. Reordering one
    // without the other stores values in the wrong columns.
    this.insertAdapter = object : EntityInsertAdapter<DatabasePreChatField>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabasePreChatField` (`name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`choiceListId`,`display`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabasePreChatField) {
        statement.bindText(1, entity.name)
        statement.bindLong(2, entity.order.toLong())
        // The type is stored as its enum name, and reads turn it back with
        // __PreChatFieldType_stringToEnum, so the two converters must stay in step.
        statement.bindText(3, __PreChatFieldType_enumToString(entity.type))
        // SQLite has no boolean type, so required is stored as 1 or 0. Reads treat any nonzero
        // value as true.
        val _tmp: Long = if (entity.required) 1L else 0L
        statement.bindLong(4, _tmp)
        statement.bindLong(5, entity.maxLength.toLong())
        statement.bindText(6, entity.userInput)
        statement.bindText(7, __PreChatErrorType_enumToString(entity.errorType))
        val _tmp_1: Long = if (entity.isHidden) 1L else 0L
        statement.bindLong(8, _tmp_1)
        // conversationId is stored as a blob made by convertUUIDToByte. Every WHERE clause binds
        // the same conversion, or lookups would match nothing.
        statement.bindBlob(9, convertUUIDToByte(entity.conversationId))
        // Read once into a local so the null check smart-casts it and the value that is checked is
        // the value that is bound.
        val _tmpChoiceListId: String? = entity.choiceListId
        if (_tmpChoiceListId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpChoiceListId)
        }
        // Only labels.display is persisted. Reads rebuild PreChatLabels from this single column.
        statement.bindText(11, entity.labels.display)
      }
    }
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabasePreChatField>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabasePreChatField` WHERE `name` = ? AND `conversationId` = ?"

      // Positions 1 and 2 match the two placeholders in the DELETE, name first and then
      // conversationId.
      protected override fun bind(statement: SQLiteStatement, entity: DatabasePreChatField) {
        statement.bindText(1, entity.name)
        statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabasePreChatField>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabasePreChatField` SET `name` = ?,`order` = ?,`type` = ?,`required` = ?,`maxLength` = ?,`userInput` = ?,`errorType` = ?,`isHidden` = ?,`conversationId` = ?,`choiceListId` = ?,`display` = ? WHERE `name` = ? AND `conversationId` = ?"

      // Binds the 11 SET values and then the same name and conversationId again for the WHERE
      // clause at 12 and 13. The key columns are rewritten with their own values, so this path
      // cannot rename a field or move it to another conversation.
      protected override fun bind(statement: SQLiteStatement, entity: DatabasePreChatField) {
        statement.bindText(1, entity.name)
        statement.bindLong(2, entity.order.toLong())
        statement.bindText(3, __PreChatFieldType_enumToString(entity.type))
        val _tmp: Long = if (entity.required) 1L else 0L
        statement.bindLong(4, _tmp)
        statement.bindLong(5, entity.maxLength.toLong())
        statement.bindText(6, entity.userInput)
        statement.bindText(7, __PreChatErrorType_enumToString(entity.errorType))
        val _tmp_1: Long = if (entity.isHidden) 1L else 0L
        statement.bindLong(8, _tmp_1)
        statement.bindBlob(9, convertUUIDToByte(entity.conversationId))
        val _tmpChoiceListId: String? = entity.choiceListId
        if (_tmpChoiceListId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpChoiceListId)
        }
        statement.bindText(11, entity.labels.display)
        statement.bindText(12, entity.name)
        statement.bindBlob(13, convertUUIDToByte(entity.conversationId))
      }
    }
  }

  /**
   * Runs as a writable transaction. Returns the new row id, or -1 when the row was ignored.
   */
  public override suspend fun insert(obj: DatabasePreChatField): Long = performSuspending(__db, false,
      true) { _connection ->
    insertAdapter.insertAndReturnId(_connection, obj)
  }

  /**
   * Inserts every element in one transaction and returns one id per element in list order, with -1
   * for each ignored element.
   */
  public override suspend fun insert(obj: List<DatabasePreChatField>): List<Long> = performSuspending(__db,
      false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has this name and conversationId.
   */
  public override suspend fun update(obj: DatabasePreChatField): Int = performSuspending(__db, false,
      true) { _connection ->
    updateAdapter.handle(_connection, obj)
  }

  /**
   * Returns the number of rows removed, which is 0 when nothing matched.
   */
  public override suspend fun delete(obj: DatabasePreChatField): Int = performSuspending(__db, false,
      true) { _connection ->
    deleteAdapter.handle(_connection, obj)
  }

  /**
   * Returns every field of one conversation, or an empty list when none exist. With no ORDER BY,
   * the row order is whatever SQLite yields, not the order column.
   */
  public override suspend fun read(conversationId: UUID): List<DatabasePreChatField> {
    val _sql: String = "SELECT * FROM DatabasePreChatField WHERE conversationId = ?"
    // Runs read-only and outside a transaction, because a single SELECT needs no snapshot across
    // statements.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
        // Column positions are looked up by name after binding and throw if a column is missing,
        // so renaming a column breaks every read here.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfRequired: Int = getColumnIndexOrThrow(_stmt, "required")
        val _columnIndexOfMaxLength: Int = getColumnIndexOrThrow(_stmt, "maxLength")
        val _columnIndexOfUserInput: Int = getColumnIndexOrThrow(_stmt, "userInput")
        val _columnIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "errorType")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfChoiceListId: Int = getColumnIndexOrThrow(_stmt, "choiceListId")
        val _columnIndexOfDisplay: Int = getColumnIndexOrThrow(_stmt, "display")
        val _result: MutableList<DatabasePreChatField> = mutableListOf()
        while (_stmt.step()) {
          val _item: DatabasePreChatField
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpOrder: Int
          // order is stored as a 64-bit integer and narrowed with toInt. A stored value beyond Int
          // range would wrap.
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpType: PreChatFieldType
          _tmpType = __PreChatFieldType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpRequired: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRequired).toInt()
          _tmpRequired = _tmp != 0
          val _tmpMaxLength: Int
          _tmpMaxLength = _stmt.getLong(_columnIndexOfMaxLength).toInt()
          val _tmpUserInput: String
          _tmpUserInput = _stmt.getText(_columnIndexOfUserInput)
          val _tmpErrorType: PreChatErrorType
          _tmpErrorType = __PreChatErrorType_stringToEnum(_stmt.getText(_columnIndexOfErrorType))
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpConversationId: UUID
          val _tmpBlob: ByteArray
          _tmpBlob = _stmt.getBlob(_columnIndexOfConversationId)
          _tmpConversationId = convertByteToUUID(_tmpBlob)
          val _tmpChoiceListId: String?
          if (_stmt.isNull(_columnIndexOfChoiceListId)) {
            _tmpChoiceListId = null
          } else {
            _tmpChoiceListId = _stmt.getText(_columnIndexOfChoiceListId)
          }
          val _tmpDisplay: String
          _tmpDisplay = _stmt.getText(_columnIndexOfDisplay)
          // The constructor order differs from the column order: labels comes third, built from
          // display, and conversationId and choiceListId come last.
          _item = DatabasePreChatField(_tmpName,_tmpOrder,PreChatLabels(_tmpDisplay),_tmpType,_tmpRequired,_tmpMaxLength,_tmpUserInput,_tmpErrorType,_tmpIsHidden,_tmpConversationId,_tmpChoiceListId)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, so a converter exception on a bad row still releases
        // it.
        _stmt.close()
      }
    }
  }

  /**
   * Only the first row is read; null when no row matches.
   */
  public override suspend fun read(conversationId: UUID, name: String): DatabasePreChatField? {
    val _sql: String = "SELECT * FROM DatabasePreChatField WHERE conversationId = ? AND name = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
        // The bind indexes follow the placeholder order in the SQL: conversationId first, then
        // name.
        _argIndex = 2
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfRequired: Int = getColumnIndexOrThrow(_stmt, "required")
        val _columnIndexOfMaxLength: Int = getColumnIndexOrThrow(_stmt, "maxLength")
        val _columnIndexOfUserInput: Int = getColumnIndexOrThrow(_stmt, "userInput")
        val _columnIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "errorType")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfChoiceListId: Int = getColumnIndexOrThrow(_stmt, "choiceListId")
        val _columnIndexOfDisplay: Int = getColumnIndexOrThrow(_stmt, "display")
        val _result: DatabasePreChatField?
        if (_stmt.step()) {
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpType: PreChatFieldType
          _tmpType = __PreChatFieldType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpRequired: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRequired).toInt()
          _tmpRequired = _tmp != 0
          val _tmpMaxLength: Int
          _tmpMaxLength = _stmt.getLong(_columnIndexOfMaxLength).toInt()
          val _tmpUserInput: String
          _tmpUserInput = _stmt.getText(_columnIndexOfUserInput)
          val _tmpErrorType: PreChatErrorType
          _tmpErrorType = __PreChatErrorType_stringToEnum(_stmt.getText(_columnIndexOfErrorType))
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpConversationId: UUID
          val _tmpBlob: ByteArray
          _tmpBlob = _stmt.getBlob(_columnIndexOfConversationId)
          _tmpConversationId = convertByteToUUID(_tmpBlob)
          val _tmpChoiceListId: String?
          if (_stmt.isNull(_columnIndexOfChoiceListId)) {
            _tmpChoiceListId = null
          } else {
            _tmpChoiceListId = _stmt.getText(_columnIndexOfChoiceListId)
          }
          val _tmpDisplay: String
          _tmpDisplay = _stmt.getText(_columnIndexOfDisplay)
          _result = DatabasePreChatField(_tmpName,_tmpOrder,PreChatLabels(_tmpDisplay),_tmpType,_tmpRequired,_tmpMaxLength,_tmpUserInput,_tmpErrorType,_tmpIsHidden,_tmpConversationId,_tmpChoiceListId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every field in the table, across all conversations, each paired with a list of
   * choice-list values. It blocks the caller and runs inside a read transaction, so both passes
   * over the statement and the relation query see the same data.
   */
  public override fun getDatabasePreChatFieldWithChoiceList(): List<DatabasePreChatFieldWithChoiceList> {
    val _sql: String = "SELECT * FROM DatabasePreChatField"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfRequired: Int = getColumnIndexOrThrow(_stmt, "required")
        val _columnIndexOfMaxLength: Int = getColumnIndexOrThrow(_stmt, "maxLength")
        val _columnIndexOfUserInput: Int = getColumnIndexOrThrow(_stmt, "userInput")
        val _columnIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "errorType")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfChoiceListId: Int = getColumnIndexOrThrow(_stmt, "choiceListId")
        val _columnIndexOfDisplay: Int = getColumnIndexOrThrow(_stmt, "display")
        // ByteArrayWrapper gives the blob keys content-based equality. Raw ByteArray keys compare
        // by identity, so equal conversation ids would never match.
        val _collectionChoiceList: ArrayMap<ByteArrayWrapper, MutableList<DatabaseChoiceListValue>> =
            ArrayMap<ByteArrayWrapper, MutableList<DatabaseChoiceListValue>>()
        while (_stmt.step()) {
          val _tmpKey: ByteArrayWrapper
          _tmpKey = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfConversationId))
          // Fields that share a conversation collapse into one key. For example, three fields in
          // conversation C leave a single entry for C.
          if (!_collectionChoiceList.containsKey(_tmpKey)) {
            _collectionChoiceList.put(_tmpKey, mutableListOf<DatabaseChoiceListValue>())
          }
        }
        // reset rewinds the statement so the second loop reads the same rows again. Without it
        // step would return false at once and the result would be empty.
        _stmt.reset()
        // The map lists must be filled before the second pass, because each result holds a
        // reference to its list rather than a copy.
        fetchChoiceListRelationship(_connection, _collectionChoiceList)
        val _result: MutableList<DatabasePreChatFieldWithChoiceList> = mutableListOf()
        while (_stmt.step()) {
          val _item: DatabasePreChatFieldWithChoiceList
          val _tmpField: DatabasePreChatField
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpType: PreChatFieldType
          _tmpType = __PreChatFieldType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpRequired: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRequired).toInt()
          _tmpRequired = _tmp != 0
          val _tmpMaxLength: Int
          _tmpMaxLength = _stmt.getLong(_columnIndexOfMaxLength).toInt()
          val _tmpUserInput: String
          _tmpUserInput = _stmt.getText(_columnIndexOfUserInput)
          val _tmpErrorType: PreChatErrorType
          _tmpErrorType = __PreChatErrorType_stringToEnum(_stmt.getText(_columnIndexOfErrorType))
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpConversationId_1: UUID
          val _tmpBlob_1: ByteArray
          _tmpBlob_1 = _stmt.getBlob(_columnIndexOfConversationId)
          _tmpConversationId_1 = convertByteToUUID(_tmpBlob_1)
          val _tmpChoiceListId: String?
          if (_stmt.isNull(_columnIndexOfChoiceListId)) {
            _tmpChoiceListId = null
          } else {
            _tmpChoiceListId = _stmt.getText(_columnIndexOfChoiceListId)
          }
          val _tmpDisplay: String
          _tmpDisplay = _stmt.getText(_columnIndexOfDisplay)
          _tmpField = DatabasePreChatField(_tmpName,_tmpOrder,PreChatLabels(_tmpDisplay),_tmpType,_tmpRequired,_tmpMaxLength,_tmpUserInput,_tmpErrorType,_tmpIsHidden,_tmpConversationId_1,_tmpChoiceListId)
          val _tmpChoiceListValuesCollection: MutableList<DatabaseChoiceListValue>
          val _tmpKey_1: ByteArrayWrapper
          _tmpKey_1 = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfConversationId))
          // getValue cannot miss here, because the first pass added every conversationId the
          // statement yields. Fields of one conversation receive the same list instance. For
          // example, fields A and B in conversation C both hold the list of all values joined for
          // C.
          _tmpChoiceListValuesCollection = _collectionChoiceList.getValue(_tmpKey_1)
          _item = DatabasePreChatFieldWithChoiceList(_tmpField,_tmpChoiceListValuesCollection)
          _result.add(_item)
        }
        // Rows come back in SQLite's order, and an empty table yields an empty list without
        // querying the choice-list tables.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every field of one conversation in a write transaction and returns how many rows were
   * removed.
   */
  public override suspend fun delete(conversationId: UUID): Int {
    val _sql: String = "DELETE FROM DatabasePreChatField WHERE conversationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
        // A single step runs the DELETE. getTotalChangedRows then reads SQLite's change count for
        // the statement just run.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills the lists in _map in place. It joins DatabaseChoiceListCrossRef to
   * DatabaseChoiceListValue on choiceListId, keeps rows whose junction conversationId is a key of
   * the map, and appends each value to that key's list. An empty map returns without querying.
   */
  private fun fetchChoiceListRelationship(_connection: SQLiteConnection,
      _map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseChoiceListValue>>) {
    val _keySet: Set<ByteArrayWrapper> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in smaller batches
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits the keys into maps of at most 999 and calls back for each
      // one. For example, 2500 keys run as batches of 999, 999 and 502. The value lists are shared
      // objects, so each batch appends straight into the caller's lists.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchChoiceListRelationship(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseChoiceListValue`.`order` AS `order`,`DatabaseChoiceListValue`.`choiceListValueName` AS `choiceListValueName`,`DatabaseChoiceListValue`.`choiceListValueId` AS `choiceListValueId`,`DatabaseChoiceListValue`.`isDefaultValue` AS `isDefaultValue`,`DatabaseChoiceListValue`.`label` AS `label`,`DatabaseChoiceListValue`.`choiceListId` AS `choiceListId`,`DatabaseChoiceListValue`.`conversationId` AS `conversationId`,_junction.`conversationId` FROM `DatabaseChoiceListCrossRef` AS _junction INNER JOIN `DatabaseChoiceListValue` ON (_junction.`choiceListId` = `DatabaseChoiceListValue`.`choiceListId`) WHERE _junction.`conversationId` IN (")
    val _inputSize: Int = _keySet.size
    // Writes one comma-separated placeholder per key. For example, 3 keys give "?,?,?", which the
    // next append closes into IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds each key's raw bytes at positions 1 to n in the key set's iteration order. Any order
    // works because IN ignores order.
    for (_item: ByteArrayWrapper in _keySet) {
      _stmt.bindBlob(_argIndex, _item.array)
      _argIndex++
    }
    try {
      // _junction.conversationId;
      val _itemKeyIndex: Int = 7
      val _columnIndexOfOrder: Int = 0
      val _columnIndexOfChoiceListValueName: Int = 1
      val _columnIndexOfChoiceListValueId: Int = 2
      val _columnIndexOfIsDefaultValue: Int = 3
      val _columnIndexOfLabel: Int = 4
      val _columnIndexOfChoiceListId: Int = 5
      // This is the value row's own conversationId at position 6, separate from the junction copy
      // at 7 that picks the list.
      val _columnIndexOfConversationId: Int = 6
      while (_stmt.step()) {
        val _tmpKey: ByteArrayWrapper
        _tmpKey = ByteArrayWrapper(_stmt.getBlob(_itemKeyIndex))
        // A row whose junction key is not in this map is skipped. When batching, each call sees
        // only its own batch's keys.
        val _tmpRelation: MutableList<DatabaseChoiceListValue>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: DatabaseChoiceListValue
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpChoiceListValueName: String
          _tmpChoiceListValueName = _stmt.getText(_columnIndexOfChoiceListValueName)
          val _tmpChoiceListValueId: String
          _tmpChoiceListValueId = _stmt.getText(_columnIndexOfChoiceListValueId)
          val _tmpIsDefaultValue: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefaultValue).toInt()
          // isDefaultValue uses the same 0/1 encoding as the field booleans, and any nonzero value
          // counts as true.
          _tmpIsDefaultValue = _tmp != 0
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpChoiceListId: String
          _tmpChoiceListId = _stmt.getText(_columnIndexOfChoiceListId)
          val _tmpConversationId: UUID
          val _tmpBlob_1: ByteArray
          _tmpBlob_1 = _stmt.getBlob(_columnIndexOfConversationId)
          _tmpConversationId = convertByteToUUID(_tmpBlob_1)
          _item_1 = DatabaseChoiceListValue(_tmpOrder,_tmpChoiceListValueName,_tmpChoiceListValueId,_tmpIsDefaultValue,_tmpLabel,_tmpChoiceListId,_tmpConversationId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each constant to its own name. The when is exhaustive with no else, so adding a constant
   * to PreChatErrorType fails to compile until a branch is added here.
   */
  private fun __PreChatErrorType_enumToString(_value: PreChatErrorType): String = when (_value) {
    PreChatErrorType.EmailFormat -> "EmailFormat"
    PreChatErrorType.NumberFormat -> "NumberFormat"
    PreChatErrorType.PhoneFormat -> "PhoneFormat"
    PreChatErrorType.RequiredField -> "RequiredField"
    PreChatErrorType.MaxLength -> "MaxLength"
    PreChatErrorType.RequiresTermsAccepted -> "RequiresTermsAccepted"
    PreChatErrorType.None -> "None"
  }

  /**
   * Any stored text outside these seven names throws IllegalArgumentException, which aborts the
   * whole read the row belongs to, not just that row.
   */
  private fun __PreChatErrorType_stringToEnum(_value: String): PreChatErrorType = when (_value) {
    "EmailFormat" -> PreChatErrorType.EmailFormat
    "NumberFormat" -> PreChatErrorType.NumberFormat
    "PhoneFormat" -> PreChatErrorType.PhoneFormat
    "RequiredField" -> PreChatErrorType.RequiredField
    "MaxLength" -> PreChatErrorType.MaxLength
    "RequiresTermsAccepted" -> PreChatErrorType.RequiresTermsAccepted
    "None" -> PreChatErrorType.None
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
        + _value)
  }

  /**
   * The text written here is what __PreChatFieldType_stringToEnum must accept. Renaming a
   * constant's string breaks reads of rows stored before the rename.
   */
  private fun __PreChatFieldType_enumToString(_value: PreChatFieldType): String = when (_value) {
    PreChatFieldType.Email -> "Email"
    PreChatFieldType.Text -> "Text"
    PreChatFieldType.Number -> "Number"
    PreChatFieldType.Phone -> "Phone"
    PreChatFieldType.Checkbox -> "Checkbox"
    PreChatFieldType.ChoiceList -> "ChoiceList"
  }

  /**
   * Unknown text throws IllegalArgumentException, so a single row with an unrecognised type fails
   * any read that reaches it.
   */
  private fun __PreChatFieldType_stringToEnum(_value: String): PreChatFieldType = when (_value) {
    "Email" -> PreChatFieldType.Email
    "Text" -> PreChatFieldType.Text
    "Number" -> PreChatFieldType.Number
    "Phone" -> PreChatFieldType.Phone
    "Checkbox" -> PreChatFieldType.Checkbox
    "ChoiceList" -> PreChatFieldType.ChoiceList
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
        + _value)
  }

  public companion object {
    /**
     * Returns an empty list because every conversion here is done by the private functions and the
     * UUID helpers.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Runs the insert adapter on a connection the caller already holds, without the transaction
     * that the instance insert opens. Returns -1 when the row is ignored.
     */
    @JvmStatic
    public fun insert_delegate(`$impl`: PreChatFieldDao_Impl, obj: DatabasePreChatField, _connection: SQLiteConnection): Long =
        `$impl`.insertAdapter.insertAndReturnId(_connection, obj)

    /**
     * Runs the update adapter on the caller's connection and returns the number of rows changed.
     */
    @JvmStatic
    public fun update_delegate(`$impl`: PreChatFieldDao_Impl, obj: DatabasePreChatField, _connection: SQLiteConnection): Int =
        `$impl`.updateAdapter.handle(_connection, obj)

    /**
     * Runs the delete adapter on the caller's connection and returns the number of rows removed.
     */
    @JvmStatic
    public fun delete_delegate(`$impl`: PreChatFieldDao_Impl, obj: DatabasePreChatField, _connection: SQLiteConnection): Int =
        `$impl`.deleteAdapter.handle(_connection, obj)
  }
}
