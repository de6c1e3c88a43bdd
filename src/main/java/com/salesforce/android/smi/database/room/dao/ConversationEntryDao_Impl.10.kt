package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.converters.ConversationEntryStatusConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
    "RemoveRedundantBackticks",
)
public class ConversationEntryDao_Impl(
  __db: RoomDatabase,
) : ConversationEntryDao() {
  private val __db: RoomDatabase

  /**
   * INSERT OR REPLACE deletes any row that conflicts on a unique or primary key and writes the new
   * one, so saving an existing entry overwrites it instead of failing. The eleven columns here
   * must stay in the same order as the bind indexes below.
   */
  private val __insertAdapterOfDatabaseConversationEntry_1: EntityInsertAdapter<DatabaseConversationEntry>

  private val __updateAdapterOfDatabaseConversationEntry: EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>

  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseConversationEntry_1 = object :
        EntityInsertAdapter<DatabaseConversationEntry>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`errorMessage`,`errorCode`,`entryId`,`isDirty`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Required fields are read with !!. An entity whose conversationId, identifier, entryType,
      // timestamp, status or entryId is null throws NullPointerException before anything is
      // written.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
        if (entity.senderDisplayName == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.senderDisplayName!!)
        }
        statement.bindBlob(2, convertUUIDToByte(entity.conversationId!!))
        statement.bindText(3, entity.identifier!!)
        statement.bindText(4, __ConversationEntryType_enumToString(entity.entryType!!))
        if (entity.transcriptedTimestamp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.transcriptedTimestamp!!)
        }
        statement.bindLong(6, entity.timestamp!!)
        // Status is stored as the integer from ConversationEntryStatusConverter. updateStatus
        // compares these integers, so changing that mapping changes which status transitions it
        // allows.
        statement.bindLong(7, ConversationEntryStatusConverter.statusToInt(entity.status!!).toLong())
        if (entity.errorMessage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.errorMessage!!)
        }
        if (entity.errorCode == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.errorCode!!.toLong())
        }
        statement.bindText(10, entity.entryId!!)
        // isDirty is stored as 1 or 0, and any non-zero value reads back as true.
        statement.bindLong(11, (if (entity.isDirty) 1L else 0L))
      }
    }
    // The update finds the row by entryId and rewrites every column, including entryId itself.
    // With OR REPLACE, a uniqueness conflict caused by the new values removes the other row rather
    // than failing.
    this.__updateAdapterOfDatabaseConversationEntry = object :
        EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `DatabaseConversationEntry` SET `senderDisplayName` = ?,`conversationId` = ?,`identifier` = ?,`entryType` = ?,`transcriptedTimestamp` = ?,`timestamp` = ?,`status` = ?,`errorMessage` = ?,`errorCode` = ?,`entryId` = ?,`isDirty` = ? WHERE `entryId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
        if (entity.senderDisplayName == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.senderDisplayName!!)
        }
        statement.bindBlob(2, convertUUIDToByte(entity.conversationId!!))
        statement.bindText(3, entity.identifier!!)
        statement.bindText(4, __ConversationEntryType_enumToString(entity.entryType!!))
        if (entity.transcriptedTimestamp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.transcriptedTimestamp!!)
        }
        statement.bindLong(6, entity.timestamp!!)
        statement.bindLong(7, ConversationEntryStatusConverter.statusToInt(entity.status!!).toLong())
        if (entity.errorMessage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.errorMessage!!)
        }
        if (entity.errorCode == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.errorCode!!.toLong())
        }
        statement.bindText(10, entity.entryId!!)
        statement.bindLong(11, (if (entity.isDirty) 1L else 0L))
        // The WHERE placeholder takes the entity's own entryId. An entity with no stored row for
        // that entryId updates nothing.
        statement.bindText(12, entity.entryId!!)
      }
    }
  }

  public override suspend fun readAllConversationEntries(): List<DatabaseConversationEntryWithRelated> {
    val _sql: String = "SELECT * FROM DatabaseConversationEntry"
    // Read-only inside a transaction: the entry query and every relation fetch see the same data,
    // so a write cannot land between the two passes.
    return performSuspending(__db, true, true) { _connection ->
      readAllConversationEntriesLambda11(_sql, this, _connection)
    }
  }

  /**
   * Returns null when no row matches.
   */
  public override suspend fun readConversationEntry(entryId: String): DatabaseConversationEntryWithRelated? =
      performSuspending(__db, true, true) { _connection ->
        readConversationEntryQuery(entryId, this, _connection)
      }

  public override suspend fun readConversationEntryWithId(id: String): DatabaseConversationEntry? =
      performSuspending(__db, true, true) { _connection ->
        readConversationEntryWithIdQuery(id, this, _connection)
      }

  /**
   * Runs the same filter as readListAsFlow once instead of as a stream; the limit rule is the
   * same, with 0 meaning no limit.
   */
  public override suspend fun readList(
    limit: Int,
    conversationId: UUID,
    timestamp: Long,
    isOlderThanTimestamp: Boolean,
  ): List<DatabaseConversationEntryWithRelated> = performSuspending(__db, true, true) { _connection ->
    readListQuery(conversationId, isOlderThanTimestamp, timestamp, limit, this, _connection)
  }

  public override fun readListAsFlow(
    limit: Int,
    conversationId: UUID,
    timestamp: Long,
    isOlderThanTimestamp: Boolean,
  ): Flow<List<DatabaseConversationEntryWithRelated>> {
    // The flag is bound as 1 or 0, so the first CASE keeps rows with timestamp < ? when looking at
    // older entries and timestamp > ? otherwise. Both placeholders take the same timestamp, so a
    // row whose timestamp equals it is never returned. The LIMIT CASE turns a limit of 0 into -1,
    // which SQLite treats as no limit. Example: limit 0 returns every matching row; limit 20
    // returns at most 20, highest timestamp first.
    val _sql: String =
        "\n            \n            SELECT * FROM DatabaseConversationEntry\n            WHERE conversationId = ?\n                AND CASE WHEN ? THEN timestamp < ?\n                    ELSE timestamp > ? END\n            ORDER BY timestamp DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        "
    return androidx.room.coroutines.n_2.a(__db, arrayOf("DatabaseConversationEntryParticipantCrossRef",
        "DatabaseParticipant", "DatabaseAttachment", "DatabaseOptionItem", "DatabaseChoicesResponse",
        "DatabaseItemWithInteractionsCrossRef", "DatabaseItemWithInteractions", "DatabaseCarousel",
        "DatabaseRichLink", "DatabaseWebView", "DatabaseFormOptionItemCrossRef", "DatabaseSelectInput",
        "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseSingleInputSection", "DatabaseFormInputs",
        "DatabaseFormOptionItemSelectionCrossRef", "DatabaseInputValue", "DatabaseRecordResult",
        "DatabaseFormError", "DatabaseFormResponse", "DatabaseCitedReference", "DatabaseCitedInlineMetadata",
        "DatabaseCitedDetails", "DatabaseCitation", "DatabaseMessage", "DatabaseEntriesParticipantCrossRef",
        "DatabaseParticipantMenu", "DatabaseEntries", "DatabaseRoutingResult", "DatabaseRoutingWorkResult",
        "DatabaseStreamingToken", "DatabaseUnknownEntry", "DatabaseConversationEntry")) { _connection ->
      readListAsFlowLambda(_sql, conversationId, isOlderThanTimestamp, timestamp, limit, this, _connection)
    }
  }

  /**
   * Pages run newest first, keeping only entries strictly older or strictly newer than the
   * timestamp, depending on the flag.
   */
  public override fun readPagedList(
    conversationId: UUID,
    timestamp: Long,
    isOlderThanTimestamp: Boolean,
  ): PagingSource<Int, DatabaseConversationEntryWithRelated> {
    // This is the readListAsFlow filter without a LIMIT, because the paging source adds its own
    // limit and offset. Rows whose timestamp equals the argument are excluded here as well.
    val _sql: String =
        "\n            SELECT * FROM DatabaseConversationEntry\n            WHERE conversationId = ?\n                AND CASE WHEN ? THEN timestamp < ?\n                    ELSE timestamp > ? END\n            ORDER BY timestamp DESC\n        "
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      readPagedListLambda8(conversationId, isOlderThanTimestamp, timestamp, _stmt)
    }
    // LimitOffsetPagingSource invalidates itself when any table in this list changes. A relation
    // table left off the list would not refresh loaded pages when only that table is written.
    return object : LimitOffsetPagingSource<DatabaseConversationEntryWithRelated>(_rawQuery, __db,
        "DatabaseConversationEntryParticipantCrossRef", "DatabaseParticipant", "DatabaseAttachment",
        "DatabaseOptionItem", "DatabaseChoicesResponse", "DatabaseItemWithInteractionsCrossRef",
        "DatabaseItemWithInteractions", "DatabaseCarousel", "DatabaseRichLink", "DatabaseWebView",
        "DatabaseFormOptionItemCrossRef", "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput",
        "DatabaseSingleInputSection", "DatabaseFormInputs", "DatabaseFormOptionItemSelectionCrossRef",
        "DatabaseInputValue", "DatabaseRecordResult", "DatabaseFormError", "DatabaseFormResponse",
        "DatabaseCitedReference", "DatabaseCitedInlineMetadata", "DatabaseCitedDetails", "DatabaseCitation",
        "DatabaseMessage", "DatabaseEntriesParticipantCrossRef", "DatabaseParticipantMenu", "DatabaseEntries",
        "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseStreamingToken", "DatabaseUnknownEntry",
        "DatabaseConversationEntry") {
      /**
       * The query passed in wraps the SQL above with the page's limit and offset. It must be
       * prepared from limitOffsetQuery.sql and bound with its own binding function, not with _sql.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<DatabaseConversationEntryWithRelated> {
        val _pageSql: String = limitOffsetQuery.sql
        return performSuspending(__db, true, true) { _connection ->
          val _result: List<DatabaseConversationEntryWithRelated>
          val _stmt: SQLiteStatement = _connection.prepare(_pageSql)
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            val _columnIndexOfSenderDisplayName: Int = getColumnIndexOrThrow(_stmt, "senderDisplayName")
            val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
            val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
            val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
            val _columnIndexOfTranscriptedTimestamp: Int = getColumnIndexOrThrow(_stmt,
                "transcriptedTimestamp")
            val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
            val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
            val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
            val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
            val _collectionSender: ArrayMap<String, DatabaseParticipant?> =
                ArrayMap<String, DatabaseParticipant?>()
            val _collectionDatabaseMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
                ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionDatabaseEntries: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> =
                ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
            val _collectionDatabaseMessage_1: ArrayMap<String, DatabaseMessageWithRelated?> =
                ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionDatabaseMessage_2: ArrayMap<String, DatabaseMessageWithRelated?> =
                ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionDatabaseRoutingResult: ArrayMap<String, DatabaseRoutingResult?> =
                ArrayMap<String, DatabaseRoutingResult?>()
            val _collectionDatabaseRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> =
                ArrayMap<String, DatabaseRoutingWorkResult?>()
            val _collectionDatabaseStreamingToken: ArrayMap<String, MutableList<DatabaseStreamingToken>> =
                ArrayMap<String, MutableList<DatabaseStreamingToken>>()
            val _collectionDatabaseUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> =
                ArrayMap<String, DatabaseUnknownEntry?>()
            // First pass over the rows collects the keys of every relation.
            while (_stmt.step()) {
              val _tmpKey: String = _stmt.getText(_columnIndexOfEntryId)
              // Storing a null placeholder records the key, and a repeated key overwrites itself.
              // Each distinct entryId is therefore fetched once, however many rows share it.
              _collectionSender.put(_tmpKey, null)
              val _tmpKey_1: String = _stmt.getText(_columnIndexOfEntryId)
              _collectionDatabaseMessage.put(_tmpKey_1, null)
              val _tmpKey_2: String = _stmt.getText(_columnIndexOfEntryId)
              // This is a to-many relation. An empty list is created up front so the second pass's
              // getValue always finds a list, left empty when no child rows exist.
              if (!_collectionDatabaseEntries.containsKey(_tmpKey_2)) {
                _collectionDatabaseEntries.put(_tmpKey_2, ArrayList<DatabaseEntriesWithRelated>())
              }
              val _tmpKey_3: String = _stmt.getText(_columnIndexOfEntryId)
              _collectionDatabaseMessage_1.put(_tmpKey_3, null)
              val _tmpKey_4: String = _stmt.getText(_columnIndexOfIdentifier)
              // This map is keyed by identifier, not entryId, so the message it receives is looked
              // up through a different parent column than _collectionDatabaseMessage_1.
              _collectionDatabaseMessage_2.put(_tmpKey_4, null)
              val _tmpKey_5: String = _stmt.getText(_columnIndexOfEntryId)
              _collectionDatabaseRoutingResult.put(_tmpKey_5, null)
              val _tmpKey_6: String = _stmt.getText(_columnIndexOfEntryId)
              _collectionDatabaseRoutingWorkResult.put(_tmpKey_6, null)
              val _tmpKey_7: String = _stmt.getText(_columnIndexOfIdentifier)
              // Streaming tokens are also keyed by identifier. An identifier with no tokens still
              // gets an empty list, so later lookups never miss.
              if (!_collectionDatabaseStreamingToken.containsKey(_tmpKey_7)) {
                _collectionDatabaseStreamingToken.put(_tmpKey_7, ArrayList<DatabaseStreamingToken>())
              }
              val _tmpKey_8: String = _stmt.getText(_columnIndexOfEntryId)
              _collectionDatabaseUnknownEntry.put(_tmpKey_8, null)
            }
            // reset rewinds the statement to before the first row while keeping its bound
            // arguments, so the second pass reads the same rows again. The relation fetches run in
            // between, once each with all collected keys.
            _stmt.reset()
            __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection,
                _collectionSender)
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection,
                _collectionDatabaseMessage)
            __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection,
                _collectionDatabaseEntries)
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection,
                _collectionDatabaseMessage_1)
            // The helper from the previous call is used again here, but with identifier keys. Two
            // relations to DatabaseMessageWithRelated are therefore filled from different parent
            // columns.
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection,
                _collectionDatabaseMessage_2)
            __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection,
                _collectionDatabaseRoutingResult)
            __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection,
                _collectionDatabaseRoutingWorkResult)
            __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection,
                _collectionDatabaseStreamingToken)
            __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection,
                _collectionDatabaseUnknownEntry)
            val _result_1: ArrayList<DatabaseConversationEntryWithRelated> =
                ArrayList<DatabaseConversationEntryWithRelated>()
            // Second pass builds each entry together with its fetched relations.
            while (_stmt.step()) {
              val _item_1: DatabaseConversationEntryWithRelated
              val _tmpSenderDisplayName: String? = _stmt.getText(_columnIndexOfSenderDisplayName)
              // conversationId is stored as UUID bytes by convertUUIDToByte and decoded back here.
              val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
              val _tmpIdentifier: String = _stmt.getText(_columnIndexOfIdentifier)
              // entryType must be a string written by __ConversationEntryType_enumToString for
              // this conversion to succeed.
              val _tmpEntryType: ConversationEntryType =
                  __ConversationEntryType_stringToEnum(_stmt.getText(_columnIndexOfEntryType))
              val _tmpTranscriptedTimestamp: Long?
              if (_stmt.isNull(_columnIndexOfTranscriptedTimestamp)) {
                _tmpTranscriptedTimestamp = null
              } else {
                _tmpTranscriptedTimestamp = _stmt.getLong(_columnIndexOfTranscriptedTimestamp)
              }
              val _tmpTimestamp: Long = _stmt.getLong(_columnIndexOfTimestamp)
              val _tmpStatus: ConversationEntryStatus =
                  ConversationEntryStatusConverter.intToStatus(_stmt.getLong(_columnIndexOfStatus).toInt())
              val _tmpEntryId: String = _stmt.getText(_columnIndexOfEntryId)
              val _tmpIsDirty: Boolean
              val _tmp: Int = _stmt.getLong(_columnIndexOfIsDirty).toInt()
              _tmpIsDirty = _tmp != 0
              // The error is rebuilt only when at least one of its two columns holds a value. Both
              // NULL reads back as a null simpleError, so a DatabaseNetworkError with both fields
              // null does not survive a round trip. Example: message "timeout" with code NULL
              // gives DatabaseNetworkError("timeout", null).
              val _tmpSimpleError: DatabaseNetworkError?
              if (
                !(_stmt.isNull(_columnIndexOfErrorMessage) &&
                    _stmt.isNull(_columnIndexOfErrorCode))
              ) {
                val _tmpErrorMessage: String?
                if (_stmt.isNull(_columnIndexOfErrorMessage)) {
                  _tmpErrorMessage = null
                } else {
                  _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
                }
                val _tmpErrorCode: Int?
                if (_stmt.isNull(_columnIndexOfErrorCode)) {
                  _tmpErrorCode = null
                } else {
                  _tmpErrorCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
                }
                _tmpSimpleError = DatabaseNetworkError(_tmpErrorMessage, _tmpErrorCode)
              } else {
                _tmpSimpleError = null
              }
              val _tmpDatabaseConversationEntry: DatabaseConversationEntry =
                  DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId,
                  _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus,
                  _tmpSimpleError, _tmpEntryId, _tmpIsDirty)
              val _tmpSender: DatabaseParticipant?
              val _key: String = _stmt.getText(_columnIndexOfEntryId)
              _tmpSender = _collectionSender.get(_key)
              if (_tmpSender == null) {
                // Every entry must have a sender. If no DatabaseParticipant was fetched for the
                // row's entryId, this throws IllegalStateException and the whole page fails, not
                // just that entry.
                error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
              }
              val _tmpDatabaseMessage: DatabaseMessageWithRelated?
              val _key_1: String = _stmt.getText(_columnIndexOfEntryId)
              // The to-one optional relations stay null when the fetch found no related row for
              // the key.
              _tmpDatabaseMessage = _collectionDatabaseMessage.get(_key_1)
              val _tmpDatabaseEntries: MutableList<DatabaseEntriesWithRelated>
              val _key_2: String = _stmt.getText(_columnIndexOfEntryId)
              // getValue cannot miss here, because the first pass added a list for every entryId
              // it saw.
              _tmpDatabaseEntries = _collectionDatabaseEntries.getValue(_key_2)
              val _tmpDatabaseMessage_1: DatabaseMessageWithRelated?
              val _key_3: String = _stmt.getText(_columnIndexOfEntryId)
              _tmpDatabaseMessage_1 = _collectionDatabaseMessage_1.get(_key_3)
              val _tmpDatabaseMessage_2: DatabaseMessageWithRelated?
              val _key_4: String = _stmt.getText(_columnIndexOfIdentifier)
              _tmpDatabaseMessage_2 = _collectionDatabaseMessage_2.get(_key_4)
              val _tmpDatabaseRoutingResult: DatabaseRoutingResult?
              val _key_5: String = _stmt.getText(_columnIndexOfEntryId)
              _tmpDatabaseRoutingResult = _collectionDatabaseRoutingResult.get(_key_5)
              val _tmpDatabaseRoutingWorkResult: DatabaseRoutingWorkResult?
              val _key_6: String = _stmt.getText(_columnIndexOfEntryId)
              _tmpDatabaseRoutingWorkResult = _collectionDatabaseRoutingWorkResult.get(_key_6)
              val _tmpDatabaseStreamingToken: MutableList<DatabaseStreamingToken>
              val _key_7: String = _stmt.getText(_columnIndexOfIdentifier)
              _tmpDatabaseStreamingToken = _collectionDatabaseStreamingToken.getValue(_key_7)
              val _tmpDatabaseUnknownEntry: DatabaseUnknownEntry?
              val _key_8: String = _stmt.getText(_columnIndexOfEntryId)
              _tmpDatabaseUnknownEntry = _collectionDatabaseUnknownEntry.get(_key_8)
              _item_1 =
                  DatabaseConversationEntryWithRelated(_tmpDatabaseConversationEntry,
                  _tmpSender, _tmpDatabaseMessage, _tmpDatabaseEntries,
                  _tmpDatabaseMessage_1, _tmpDatabaseMessage_2, _tmpDatabaseRoutingResult,
                  _tmpDatabaseRoutingWorkResult, _tmpDatabaseStreamingToken, _tmpDatabaseUnknownEntry)
              _result_1.add(_item_1)
            }
            _result = _result_1
          } finally {
            _stmt.close()
          }
          _result
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction and returns the number of rows changed, which is 0 when
   * nothing matches entryId.
   */
  public override suspend fun updateError(
    entryId: String,
    errorMessage: String?,
    errorCode: Int?,
  ): Int = performSuspending(__db, false, true) { _connection ->
    updateErrorQuery(errorMessage, errorCode, entryId, _connection)
  }

  /**
   * Moves an entry's status forward. The row matches when either its entryId or its identifier
   * equals the argument, and it changes only when its stored status integer is 1 or is less than
   * or equal to the new one. Example: stored 2 and new 3 updates the row. Stored 3 and new 2
   * changes nothing and returns 0. Stored 1 is always overwritten. If one row's entryId and
   * another row's identifier both equal the argument, both rows change and the result is 2.
   */
  public override suspend fun updateStatus(entryId: String, status: ConversationEntryStatus): Int {
    val _sql: String =
        "\n        UPDATE DatabaseConversationEntry SET status = ? WHERE (entryId = ? OR identifier = ?)\n        AND (status = 1 OR status <= ?)\n        "
    return performSuspending(__db, false, true) { _connection ->
      updateStatusLambda13(_sql, status, entryId, _connection)
    }
  }

  public companion object {
    /**
     * Arguments are bound in the order the placeholders appear in _sql: conversationId, the flag,
     * the timestamp twice, and the limit twice. Reordering the SQL breaks this silently, because
     * every value is a long except the first.
     */
    private fun readListAsFlowLambda(
      _sql: String,
      conversationId: UUID,
      isOlderThanTimestamp: Boolean,
      timestamp: Long,
      limit: Int,
      impl: ConversationEntryDao_Impl,
      _connection: SQLiteConnection,
    ): List<DatabaseConversationEntryWithRelated> {
      val _result: List<DatabaseConversationEntryWithRelated>
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
        _argIndex = 2
        val _tmp: Int = (if (isOlderThanTimestamp) 1 else 0)
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 4
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 5
        // The limit is bound twice: once for the "= 0" test and once as the actual row count.
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfSenderDisplayName: Int = getColumnIndexOrThrow(_stmt, "senderDisplayName")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
        val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
        val _columnIndexOfTranscriptedTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "transcriptedTimestamp")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
        val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
        val _collectionSender: ArrayMap<String, DatabaseParticipant?> =
            ArrayMap<String, DatabaseParticipant?>()
        val _collectionDatabaseMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
            ArrayMap<String, DatabaseMessageWithRelated?>()
        val _collectionDatabaseEntries: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> =
            ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
        val _collectionDatabaseMessage_1: ArrayMap<String, DatabaseMessageWithRelated?> =
            ArrayMap<String, DatabaseMessageWithRelated?>()
        val _collectionDatabaseMessage_2: ArrayMap<String, DatabaseMessageWithRelated?> =
            ArrayMap<String, DatabaseMessageWithRelated?>()
        val _collectionDatabaseRoutingResult: ArrayMap<String, DatabaseRoutingResult?> =
            ArrayMap<String, DatabaseRoutingResult?>()
        val _collectionDatabaseRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> =
            ArrayMap<String, DatabaseRoutingWorkResult?>()
        val _collectionDatabaseStreamingToken: ArrayMap<String, MutableList<DatabaseStreamingToken>> =
            ArrayMap<String, MutableList<DatabaseStreamingToken>>()
        val _collectionDatabaseUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> =
            ArrayMap<String, DatabaseUnknownEntry?>()
        // First pass over the rows collects the keys of every relation.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionSender.put(_tmpKey, null)
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseMessage.put(_tmpKey_1, null)
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfEntryId)
          if (!_collectionDatabaseEntries.containsKey(_tmpKey_2)) {
            _collectionDatabaseEntries.put(_tmpKey_2, ArrayList<DatabaseEntriesWithRelated>())
          }
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseMessage_1.put(_tmpKey_3, null)
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfIdentifier)
          _collectionDatabaseMessage_2.put(_tmpKey_4, null)
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseRoutingResult.put(_tmpKey_5, null)
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseRoutingWorkResult.put(_tmpKey_6, null)
          val _tmpKey_7: String = _stmt.getText(_columnIndexOfIdentifier)
          if (!_collectionDatabaseStreamingToken.containsKey(_tmpKey_7)) {
            _collectionDatabaseStreamingToken.put(_tmpKey_7, ArrayList<DatabaseStreamingToken>())
          }
          val _tmpKey_8: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseUnknownEntry.put(_tmpKey_8, null)
        }
        _stmt.reset()
        impl.__fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection,
            _collectionSender)
        impl.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection,
            _collectionDatabaseMessage)
        impl.__fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection,
            _collectionDatabaseEntries)
        impl.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection,
            _collectionDatabaseMessage_1)
        impl.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection,
            _collectionDatabaseMessage_2)
        impl.__fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection,
            _collectionDatabaseRoutingResult)
        impl.__fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection,
            _collectionDatabaseRoutingWorkResult)
        impl.__fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection,
            _collectionDatabaseStreamingToken)
        impl.__fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection,
            _collectionDatabaseUnknownEntry)
        val _result_1: ArrayList<DatabaseConversationEntryWithRelated> =
            ArrayList<DatabaseConversationEntryWithRelated>()
        // Second pass builds each entry together with its fetched relations.
        while (_stmt.step()) {
          val _item_1: DatabaseConversationEntryWithRelated
          val _tmpSenderDisplayName: String? = _stmt.getText(_columnIndexOfSenderDisplayName)
          val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
          val _tmpIdentifier: String = _stmt.getText(_columnIndexOfIdentifier)
          val _tmpEntryType: ConversationEntryType =
              impl.__ConversationEntryType_stringToEnum(_stmt.getText(_columnIndexOfEntryType))
          val _tmpTranscriptedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfTranscriptedTimestamp)) {
            _tmpTranscriptedTimestamp = null
          } else {
            _tmpTranscriptedTimestamp = _stmt.getLong(_columnIndexOfTranscriptedTimestamp)
          }
          val _tmpTimestamp: Long = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpStatus: ConversationEntryStatus =
              ConversationEntryStatusConverter.intToStatus(_stmt.getLong(_columnIndexOfStatus).toInt())
          val _tmpEntryId: String = _stmt.getText(_columnIndexOfEntryId)
          val _tmpIsDirty: Boolean
          val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsDirty).toInt()
          _tmpIsDirty = _tmp_1 != 0
          val _tmpSimpleError: DatabaseNetworkError?
          if (
            !(_stmt.isNull(_columnIndexOfErrorMessage) &&
                _stmt.isNull(_columnIndexOfErrorCode))
          ) {
            val _tmpErrorMessage: String?
            if (_stmt.isNull(_columnIndexOfErrorMessage)) {
              _tmpErrorMessage = null
            } else {
              _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
            }
            val _tmpErrorCode: Int?
            if (_stmt.isNull(_columnIndexOfErrorCode)) {
              _tmpErrorCode = null
            } else {
              _tmpErrorCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
            }
            _tmpSimpleError = DatabaseNetworkError(_tmpErrorMessage, _tmpErrorCode)
          } else {
            _tmpSimpleError = null
          }
          val _tmpDatabaseConversationEntry: DatabaseConversationEntry =
              DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId,
              _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus,
              _tmpSimpleError, _tmpEntryId, _tmpIsDirty)
          val _tmpSender: DatabaseParticipant?
          val _key: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpSender = _collectionSender.get(_key)
          if (_tmpSender == null) {
            // If the sender is missing for any row, the whole list read throws
            // IllegalStateException and the caller receives nothing.
            error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
          }
          val _tmpDatabaseMessage: DatabaseMessageWithRelated?
          val _key_1: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseMessage = _collectionDatabaseMessage.get(_key_1)
          val _tmpDatabaseEntries: MutableList<DatabaseEntriesWithRelated>
          val _key_2: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseEntries = _collectionDatabaseEntries.getValue(_key_2)
          val _tmpDatabaseMessage_1: DatabaseMessageWithRelated?
          val _key_3: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseMessage_1 = _collectionDatabaseMessage_1.get(_key_3)
          val _tmpDatabaseMessage_2: DatabaseMessageWithRelated?
          val _key_4: String = _stmt.getText(_columnIndexOfIdentifier)
          _tmpDatabaseMessage_2 = _collectionDatabaseMessage_2.get(_key_4)
          val _tmpDatabaseRoutingResult: DatabaseRoutingResult?
          val _key_5: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseRoutingResult = _collectionDatabaseRoutingResult.get(_key_5)
          val _tmpDatabaseRoutingWorkResult: DatabaseRoutingWorkResult?
          val _key_6: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseRoutingWorkResult = _collectionDatabaseRoutingWorkResult.get(_key_6)
          val _tmpDatabaseStreamingToken: MutableList<DatabaseStreamingToken>
          val _key_7: String = _stmt.getText(_columnIndexOfIdentifier)
          _tmpDatabaseStreamingToken = _collectionDatabaseStreamingToken.getValue(_key_7)
          val _tmpDatabaseUnknownEntry: DatabaseUnknownEntry?
          val _key_8: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseUnknownEntry = _collectionDatabaseUnknownEntry.get(_key_8)
          _item_1 =
              DatabaseConversationEntryWithRelated(_tmpDatabaseConversationEntry,
              _tmpSender as DatabaseParticipant, _tmpDatabaseMessage, _tmpDatabaseEntries,
              _tmpDatabaseMessage_1, _tmpDatabaseMessage_2, _tmpDatabaseRoutingResult,
              _tmpDatabaseRoutingWorkResult, _tmpDatabaseStreamingToken, _tmpDatabaseUnknownEntry)
          _result_1.add(_item_1)
        }
        _result = _result_1
      } finally {
        _stmt.close()
      }
      return _result
    }

    /**
     * Binds the four filter placeholders of the paged SQL in order: conversationId as UUID bytes,
     * the flag as 1 or 0, then the timestamp twice.
     */
    private fun readPagedListLambda8(
      conversationId: UUID,
      isOlderThanTimestamp: Boolean,
      timestamp: Long,
      _stmt: SQLiteStatement,
    ) {
      var _argIndex: Int = 1
      _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
      _argIndex = 2
      val _tmp: Int = (if (isOlderThanTimestamp) 1 else 0)
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 4
      _stmt.bindLong(_argIndex, timestamp)
    }

    /**
     * Returns the SQLite row id of the row written. With REPLACE, an existing entry is removed and
     * written again rather than updated in place.
     */
    private fun saveLambda2(
      impl: ConversationEntryDao_Impl,
      entry: DatabaseConversationEntry,
      _connection: SQLiteConnection,
    ): Long = impl.__insertAdapterOfDatabaseConversationEntry_1.insertAndReturnId(_connection, entry)

    /**
     * Returns one row id per entity, in the order of the list.
     */
    private fun saveLambda3(
      impl: ConversationEntryDao_Impl,
      entries: List<DatabaseConversationEntry>,
      _connection: SQLiteConnection,
    ): List<Long> = impl.__insertAdapterOfDatabaseConversationEntry_1.insertAndReturnIdsList(_connection, entries)

    /**
     * Returns the number of rows changed, which is 0 when no stored row has the entity's entryId.
     */
    private fun updateLambda5(
      impl: ConversationEntryDao_Impl,
      entry: DatabaseConversationEntry,
      _connection: SQLiteConnection,
    ): Int = impl.__updateAdapterOfDatabaseConversationEntry.handle(_connection, entry)

    /**
     * The same converted status integer fills both the SET value (1) and the comparison (4). The
     * same entryId fills both match columns (2 and 3). Changing the placeholder order in the SQL
     * means changing these indexes to match.
     */
    private fun updateStatusLambda13(
      _sql: String,
      status: ConversationEntryStatus,
      entryId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = ConversationEntryStatusConverter.statusToInt(status)
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, entryId)
        _argIndex = 3
        _stmt.bindText(_argIndex, entryId)
        _argIndex = 4
        val _tmp_1: Int = ConversationEntryStatusConverter.statusToInt(status)
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        // step runs the update once. getTotalChangedRows then reads the change count from this
        // connection, so no other write may run on it in between.
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Arguments are bound in order: the message or NULL, the code or NULL, then entryId twice. A
     * null message or code is written as SQL NULL, not skipped.
     */
    private fun updateErrorLambda12(
      _sql: String,
      errorMessage: String?,
      errorCode: Int?,
      entryId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (errorMessage == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, errorMessage)
        }
        _argIndex = 2
        if (errorCode == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, errorCode.toLong())
        }
        _argIndex = 3
        _stmt.bindText(_argIndex, entryId)
        _argIndex = 4
        _stmt.bindText(_argIndex, entryId)
        _stmt.step()
        // Returns how many rows the single step changed.
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads every entry of every conversation. The SQL has no ORDER BY, so callers must not rely
     * on row order.
     */
    private fun readAllConversationEntriesLambda11(
      _sql: String,
      impl: ConversationEntryDao_Impl,
      _connection: SQLiteConnection,
    ): List<DatabaseConversationEntryWithRelated> {
      val _result: List<DatabaseConversationEntryWithRelated>
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSenderDisplayName: Int = getColumnIndexOrThrow(_stmt, "senderDisplayName")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
        val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
        val _columnIndexOfTranscriptedTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "transcriptedTimestamp")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
        val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
        val _collectionSender: ArrayMap<String, DatabaseParticipant?> =
            ArrayMap<String, DatabaseParticipant?>()
        val _collectionDatabaseMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
            ArrayMap<String, DatabaseMessageWithRelated?>()
        val _collectionDatabaseEntries: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> =
            ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
        val _collectionDatabaseMessage_1: ArrayMap<String, DatabaseMessageWithRelated?> =
            ArrayMap<String, DatabaseMessageWithRelated?>()
        val _collectionDatabaseMessage_2: ArrayMap<String, DatabaseMessageWithRelated?> =
            ArrayMap<String, DatabaseMessageWithRelated?>()
        val _collectionDatabaseRoutingResult: ArrayMap<String, DatabaseRoutingResult?> =
            ArrayMap<String, DatabaseRoutingResult?>()
        val _collectionDatabaseRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> =
            ArrayMap<String, DatabaseRoutingWorkResult?>()
        val _collectionDatabaseStreamingToken: ArrayMap<String, MutableList<DatabaseStreamingToken>> =
            ArrayMap<String, MutableList<DatabaseStreamingToken>>()
        val _collectionDatabaseUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> =
            ArrayMap<String, DatabaseUnknownEntry?>()
        // First pass over the rows collects the keys of every relation.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionSender.put(_tmpKey, null)
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseMessage.put(_tmpKey_1, null)
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfEntryId)
          if (!_collectionDatabaseEntries.containsKey(_tmpKey_2)) {
            _collectionDatabaseEntries.put(_tmpKey_2, ArrayList<DatabaseEntriesWithRelated>())
          }
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseMessage_1.put(_tmpKey_3, null)
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfIdentifier)
          _collectionDatabaseMessage_2.put(_tmpKey_4, null)
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseRoutingResult.put(_tmpKey_5, null)
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseRoutingWorkResult.put(_tmpKey_6, null)
          val _tmpKey_7: String = _stmt.getText(_columnIndexOfIdentifier)
          if (!_collectionDatabaseStreamingToken.containsKey(_tmpKey_7)) {
            _collectionDatabaseStreamingToken.put(_tmpKey_7, ArrayList<DatabaseStreamingToken>())
          }
          val _tmpKey_8: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseUnknownEntry.put(_tmpKey_8, null)
        }
        _stmt.reset()
        impl.__fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection,
            _collectionSender)
        impl.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection,
            _collectionDatabaseMessage)
        impl.__fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection,
            _collectionDatabaseEntries)
        impl.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection,
            _collectionDatabaseMessage_1)
        impl.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection,
            _collectionDatabaseMessage_2)
        impl.__fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection,
            _collectionDatabaseRoutingResult)
        impl.__fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection,
            _collectionDatabaseRoutingWorkResult)
        impl.__fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection,
            _collectionDatabaseStreamingToken)
        impl.__fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection,
            _collectionDatabaseUnknownEntry)
        val _result_1: ArrayList<DatabaseConversationEntryWithRelated> =
            ArrayList<DatabaseConversationEntryWithRelated>()
        // Second pass builds each entry together with its fetched relations.
        while (_stmt.step()) {
          val _item_1: DatabaseConversationEntryWithRelated
          val _tmpSenderDisplayName: String? = _stmt.getText(_columnIndexOfSenderDisplayName)
          val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
          val _tmpIdentifier: String = _stmt.getText(_columnIndexOfIdentifier)
          val _tmpEntryType: ConversationEntryType =
              impl.__ConversationEntryType_stringToEnum(_stmt.getText(_columnIndexOfEntryType))
          val _tmpTranscriptedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfTranscriptedTimestamp)) {
            _tmpTranscriptedTimestamp = null
          } else {
            _tmpTranscriptedTimestamp = _stmt.getLong(_columnIndexOfTranscriptedTimestamp)
          }
          val _tmpTimestamp: Long = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpStatus: ConversationEntryStatus =
              ConversationEntryStatusConverter.intToStatus(_stmt.getLong(_columnIndexOfStatus).toInt())
          val _tmpEntryId: String = _stmt.getText(_columnIndexOfEntryId)
          val _tmpIsDirty: Boolean
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsDirty).toInt()
          _tmpIsDirty = _tmp != 0
          val _tmpSimpleError: DatabaseNetworkError?
          if (
            !(_stmt.isNull(_columnIndexOfErrorMessage) &&
                _stmt.isNull(_columnIndexOfErrorCode))
          ) {
            val _tmpErrorMessage: String?
            if (_stmt.isNull(_columnIndexOfErrorMessage)) {
              _tmpErrorMessage = null
            } else {
              _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
            }
            val _tmpErrorCode: Int?
            if (_stmt.isNull(_columnIndexOfErrorCode)) {
              _tmpErrorCode = null
            } else {
              _tmpErrorCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
            }
            _tmpSimpleError = DatabaseNetworkError(_tmpErrorMessage, _tmpErrorCode)
          } else {
            _tmpSimpleError = null
          }
          val _tmpDatabaseConversationEntry: DatabaseConversationEntry =
              DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId,
              _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus,
              _tmpSimpleError, _tmpEntryId, _tmpIsDirty)
          val _tmpSender: DatabaseParticipant?
          val _key: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpSender = _collectionSender.get(_key)
          if (_tmpSender == null) {
            // If any entry in the table has no matching sender, every call to
            // readAllConversationEntries fails with IllegalStateException.
            error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
          }
          val _tmpDatabaseMessage: DatabaseMessageWithRelated?
          val _key_1: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseMessage = _collectionDatabaseMessage.get(_key_1)
          val _tmpDatabaseEntries: MutableList<DatabaseEntriesWithRelated>
          val _key_2: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseEntries = _collectionDatabaseEntries.getValue(_key_2)
          val _tmpDatabaseMessage_1: DatabaseMessageWithRelated?
          val _key_3: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseMessage_1 = _collectionDatabaseMessage_1.get(_key_3)
          val _tmpDatabaseMessage_2: DatabaseMessageWithRelated?
          val _key_4: String = _stmt.getText(_columnIndexOfIdentifier)
          _tmpDatabaseMessage_2 = _collectionDatabaseMessage_2.get(_key_4)
          val _tmpDatabaseRoutingResult: DatabaseRoutingResult?
          val _key_5: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseRoutingResult = _collectionDatabaseRoutingResult.get(_key_5)
          val _tmpDatabaseRoutingWorkResult: DatabaseRoutingWorkResult?
          val _key_6: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseRoutingWorkResult = _collectionDatabaseRoutingWorkResult.get(_key_6)
          val _tmpDatabaseStreamingToken: MutableList<DatabaseStreamingToken>
          val _key_7: String = _stmt.getText(_columnIndexOfIdentifier)
          _tmpDatabaseStreamingToken = _collectionDatabaseStreamingToken.getValue(_key_7)
          val _tmpDatabaseUnknownEntry: DatabaseUnknownEntry?
          val _key_8: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseUnknownEntry = _collectionDatabaseUnknownEntry.get(_key_8)
          _item_1 =
              DatabaseConversationEntryWithRelated(_tmpDatabaseConversationEntry,
              _tmpSender as DatabaseParticipant, _tmpDatabaseMessage, _tmpDatabaseEntries,
              _tmpDatabaseMessage_1, _tmpDatabaseMessage_2, _tmpDatabaseRoutingResult,
              _tmpDatabaseRoutingWorkResult, _tmpDatabaseStreamingToken, _tmpDatabaseUnknownEntry)
          _result_1.add(_item_1)
        }
        _result = _result_1
      } finally {
        _stmt.close()
      }
      return _result
    }

    /**
     * No type converter instances have to be supplied for this DAO, because
     * ConversationEntryStatusConverter is called directly.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList<KClass<*>>()
  }
}
