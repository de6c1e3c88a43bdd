package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndexOrThrow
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

/**
 * Each reader prepares its own statement from the SQL it is given and closes it in a finally
 * block. The statement is released on a normal return, on a null result and when mapping a row
 * throws.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
internal class ConversationEntryDao_Impl public constructor(
) : ConversationEntryDao() {
  /**
   * Reads one entry with all its relations, taking entry_id as the single SQL parameter. Returns
   * null when no row matches. If several rows match, relations are fetched for all of them but
   * only the first row is returned. Throws if the entry has no sender.
   */
  private fun readConversationEntry(
    _sql: String,
    entry_id: String,
    _connection: SQLiteConnection,
  ): DatabaseConversationEntryWithRelated? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, entry_id)
      // Columns are found by name, so the SQL may select them in any order. Each must be present,
      // or getColumnIndexOrThrow throws before any row is read.
      val _columnIndexOfSenderDisplayName: Int = getColumnIndexOrThrow(_stmt, "senderDisplayName")
      val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
      val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
      val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
      val _columnIndexOfTranscriptedTimestamp: Int = getColumnIndexOrThrow(_stmt, "transcriptedTimestamp")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
      val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
      val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
      val _collectionSender: ArrayMap<String, DatabaseParticipant?> = ArrayMap<String, DatabaseParticipant?>()
      val _collectionMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>()
      val _collectionRelatedMessage: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> = ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
      val _collectionNestedMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>()
      val _collectionStreamingMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>()
      val _collectionRoutingResult: ArrayMap<String, DatabaseRoutingResult?> = ArrayMap<String, DatabaseRoutingResult?>()
      val _collectionRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> = ArrayMap<String, DatabaseRoutingWorkResult?>()
      val _collectionStreamingTokens: ArrayMap<String, MutableList<DatabaseStreamingToken>> = ArrayMap<String, MutableList<DatabaseStreamingToken>>()
      val _collectionUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> = ArrayMap<String, DatabaseUnknownEntry?>()
      // Collect the relation keys first so the related rows can be fetched in batches
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfEntryId)
        _collectionSender.put(_tmpKey, null)
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfEntryId)
        _collectionMessage.put(_tmpKey_1, null)
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfEntryId)
        // List-valued relations get one empty list per key, and a repeated key never replaces it.
        // An entry with no related rows therefore still has its key, with an empty list.
        if (!_collectionRelatedMessage.containsKey(_tmpKey_2)) {
          _collectionRelatedMessage.put(_tmpKey_2, mutableListOf())
        }
        val _tmpKey_3: String = _stmt.getText(_columnIndexOfEntryId)
        _collectionNestedMessage.put(_tmpKey_3, null)
        // Streaming message and streaming tokens are keyed by identifier, not entryId, so they
        // match on a different parent column than the other relations.
        val _tmpKey_4: String = _stmt.getText(_columnIndexOfIdentifier)
        _collectionStreamingMessage.put(_tmpKey_4, null)
        val _tmpKey_5: String = _stmt.getText(_columnIndexOfEntryId)
        _collectionRoutingResult.put(_tmpKey_5, null)
        val _tmpKey_6: String = _stmt.getText(_columnIndexOfEntryId)
        _collectionRoutingWorkResult.put(_tmpKey_6, null)
        val _tmpKey_7: String = _stmt.getText(_columnIndexOfIdentifier)
        if (!_collectionStreamingTokens.containsKey(_tmpKey_7)) {
          _collectionStreamingTokens.put(_tmpKey_7, mutableListOf())
        }
        val _tmpKey_8: String = _stmt.getText(_columnIndexOfEntryId)
        _collectionUnknownEntry.put(_tmpKey_8, null)
      }
      // Rewinds the statement so the rows from the first pass can be stepped again after the
      // relations are filled. SQLite keeps bound parameters across a reset, so nothing is rebound.
      _stmt.reset()
      // Each fetch fills in the values of its map for the collected keys, and the second pass
      // reads only from these maps. A null value is treated as no related row.
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection, _collectionSender)
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection, _collectionMessage)
      __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection, _collectionRelatedMessage)
      // Nested and streaming messages share this fetcher. Only the key set differs: entryId here,
      // identifier on the next call.
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _collectionNestedMessage)
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _collectionStreamingMessage)
      __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection, _collectionRoutingResult)
      __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection, _collectionRoutingWorkResult)
      __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection, _collectionStreamingTokens)
      __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection, _collectionUnknownEntry)
      val _result: DatabaseConversationEntryWithRelated?
      if (_stmt.step()) {
        val _tmpSenderDisplayName: String
        _tmpSenderDisplayName = _stmt.getText(_columnIndexOfSenderDisplayName)
        val _tmpConversationId: UUID
        // conversationId is stored as bytes, the same form readList binds with convertUUIDToByte.
        _tmpConversationId = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
        val _tmpIdentifier: String
        _tmpIdentifier = _stmt.getText(_columnIndexOfIdentifier)
        val _tmpEntryType: ConversationEntryType
        _tmpEntryType = __ConversationEntryType_stringToEnum(_stmt.getText(_columnIndexOfEntryType))
        val _tmpTranscriptedTimestamp: Long?
        if (_stmt.isNull(_columnIndexOfTranscriptedTimestamp)) {
          _tmpTranscriptedTimestamp = null
        } else {
          _tmpTranscriptedTimestamp = _stmt.getLong(_columnIndexOfTranscriptedTimestamp)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpStatus: ConversationEntryStatus
        // Status is stored as an integer code, and the stored Long is narrowed to Int before
        // conversion.
        _tmpStatus = ConversationEntryStatusConverter.intToStatus(_stmt.getLong(_columnIndexOfStatus).toInt())
        val _tmpEntryId: String
        _tmpEntryId = _stmt.getText(_columnIndexOfEntryId)
        val _tmpIsDirty: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsDirty).toInt()
        // Any non-zero stored value reads as true: 1 or 2 give true, and 0 gives false.
        _tmpIsDirty = _tmp != 0
        val _tmpError: DatabaseNetworkError?
        if (_stmt.isNull(_columnIndexOfErrorMessage) && _stmt.isNull(_columnIndexOfErrorCode)) {
          _tmpError = null
        } else {
          val _tmpMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpMessage = null
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpCode: Int?
          if (_stmt.isNull(_columnIndexOfErrorCode)) {
            _tmpCode = null
          } else {
            // toInt keeps only the low 32 bits, so a stored code outside the Int range comes back
            // changed.
            _tmpCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
          }
          _tmpError = DatabaseNetworkError(_tmpMessage,_tmpCode)
        }
        val _tmpDatabaseConversationEntry: DatabaseConversationEntry = DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty)
        val _tmpSender: DatabaseParticipant?
        val _tmpKey: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpSender = _collectionSender.get(_tmpKey)
        // Sender is required. A missing participant makes error() throw IllegalStateException, so
        // the whole read fails rather than returning a partial entry.
        if (_tmpSender == null) {
          error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
        }
        val _tmpMessage: DatabaseMessageWithRelated?
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpMessage = _collectionMessage.get(_tmpKey_1)
        val _tmpRelatedMessages: MutableList<DatabaseEntriesWithRelated>
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfEntryId)
        // getValue throws if the key is absent. The first pass gave every entryId a list, so this
        // depends on both passes seeing the same rows.
        _tmpRelatedMessages = _collectionRelatedMessage.getValue(_tmpKey_2)
        val _tmpNestedMessage: DatabaseMessageWithRelated?
        val _tmpKey_3: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpNestedMessage = _collectionNestedMessage.get(_tmpKey_3)
        val _tmpStreamingMessage: DatabaseMessageWithRelated?
        val _tmpKey_4: String = _stmt.getText(_columnIndexOfIdentifier)
        _tmpStreamingMessage = _collectionStreamingMessage.get(_tmpKey_4)
        val _tmpRoutingResult: DatabaseRoutingResult?
        val _tmpKey_5: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpRoutingResult = _collectionRoutingResult.get(_tmpKey_5)
        val _tmpRoutingWorkResult: DatabaseRoutingWorkResult?
        val _tmpKey_6: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_6)
        val _tmpStreamingTokens: MutableList<DatabaseStreamingToken>
        val _tmpKey_7: String = _stmt.getText(_columnIndexOfIdentifier)
        _tmpStreamingTokens = _collectionStreamingTokens.getValue(_tmpKey_7)
        val _tmpUnknownEntry: DatabaseUnknownEntry?
        val _tmpKey_8: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpUnknownEntry = _collectionUnknownEntry.get(_tmpKey_8)
        _result = DatabaseConversationEntryWithRelated(_tmpDatabaseConversationEntry,_tmpSender,_tmpMessage,_tmpRelatedMessages,_tmpNestedMessage,_tmpStreamingMessage,_tmpRoutingResult,_tmpRoutingWorkResult,_tmpStreamingTokens,_tmpUnknownEntry)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads the bare entry row in one pass, without relations. Returns null when no row matches and
   * ignores any rows after the first.
   */
  private fun readConversationEntryWithId(
    _sql: String,
    entry_id: String,
    _connection: SQLiteConnection,
  ): DatabaseConversationEntry? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, entry_id)
      val _columnIndexOfSenderDisplayName: Int = getColumnIndexOrThrow(_stmt, "senderDisplayName")
      val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
      val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
      val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
      val _columnIndexOfTranscriptedTimestamp: Int = getColumnIndexOrThrow(_stmt, "transcriptedTimestamp")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
      val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
      val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
      val _result: DatabaseConversationEntry?
      if (_stmt.step()) {
        val _tmpSenderDisplayName: String
        _tmpSenderDisplayName = _stmt.getText(_columnIndexOfSenderDisplayName)
        val _tmpConversationId: UUID
        _tmpConversationId = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
        val _tmpIdentifier: String
        _tmpIdentifier = _stmt.getText(_columnIndexOfIdentifier)
        val _tmpEntryType: ConversationEntryType
        _tmpEntryType = __ConversationEntryType_stringToEnum(_stmt.getText(_columnIndexOfEntryType))
        val _tmpTranscriptedTimestamp: Long?
        if (_stmt.isNull(_columnIndexOfTranscriptedTimestamp)) {
          _tmpTranscriptedTimestamp = null
        } else {
          _tmpTranscriptedTimestamp = _stmt.getLong(_columnIndexOfTranscriptedTimestamp)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpStatus: ConversationEntryStatus
        _tmpStatus = ConversationEntryStatusConverter.intToStatus(_stmt.getLong(_columnIndexOfStatus).toInt())
        val _tmpEntryId: String
        _tmpEntryId = _stmt.getText(_columnIndexOfEntryId)
        val _tmpIsDirty: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsDirty).toInt()
        _tmpIsDirty = _tmp != 0
        val _tmpError: DatabaseNetworkError?
        if (_stmt.isNull(_columnIndexOfErrorMessage) && _stmt.isNull(_columnIndexOfErrorCode)) {
          _tmpError = null
        } else {
          val _tmpMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpMessage = null
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpCode: Int?
          if (_stmt.isNull(_columnIndexOfErrorCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
          }
          _tmpError = DatabaseNetworkError(_tmpMessage,_tmpCode)
        }
        _result = DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads a page of entries for one conversation with all relations. The SQL must have six
   * positional parameters in this order: conversation id, canceled flag, before, before, limit,
   * limit. Throws if any returned entry has no sender.
   */
  private fun readList(
    _sql: String,
    conversationId: UUID,
    include_canceled: Boolean,
    before: Long,
    limit: Int,
    _connection: SQLiteConnection,
  ): List<DatabaseConversationEntryWithRelated> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The id is bound in the byte form that the readers decode with convertByteToUUID.
      _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
      _argIndex = 2
      // SQLite has no boolean type, so true binds as 1 and false as 0.
      val _tmp: Int = if (include_canceled) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 3
      // before and limit are each bound twice because the query refers to each in two places. For
      // example, before = 5000 and limit = 20 bind 5000 at positions 3 and 4, and 20 at positions
      // 5 and 6.
      _stmt.bindLong(_argIndex, before)
      _argIndex = 4
      _stmt.bindLong(_argIndex, before)
      _argIndex = 5
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 6
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfSenderDisplayName: Int = getColumnIndexOrThrow(_stmt, "senderDisplayName")
      val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
      val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
      val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
      val _columnIndexOfTranscriptedTimestamp: Int = getColumnIndexOrThrow(_stmt, "transcriptedTimestamp")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
      val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
      val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
      val _collectionSender: ArrayMap<String, DatabaseParticipant?> = ArrayMap<String, DatabaseParticipant?>()
      val _collectionMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>()
      val _collectionRelatedMessage: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> = ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
      val _collectionNestedMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>()
      val _collectionStreamingMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>()
      val _collectionRoutingResult: ArrayMap<String, DatabaseRoutingResult?> = ArrayMap<String, DatabaseRoutingResult?>()
      val _collectionRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> = ArrayMap<String, DatabaseRoutingWorkResult?>()
      val _collectionStreamingTokens: ArrayMap<String, MutableList<DatabaseStreamingToken>> = ArrayMap<String, MutableList<DatabaseStreamingToken>>()
      val _collectionUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> = ArrayMap<String, DatabaseUnknownEntry?>()
      // Collect the relation keys first so the related rows can be fetched in batches
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfEntryId)
        _collectionSender.put(_tmpKey, null)
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfEntryId)
        _collectionMessage.put(_tmpKey_1, null)
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfEntryId)
        if (!_collectionRelatedMessage.containsKey(_tmpKey_2)) {
          _collectionRelatedMessage.put(_tmpKey_2, mutableListOf())
        }
        val _tmpKey_3: String = _stmt.getText(_columnIndexOfEntryId)
        _collectionNestedMessage.put(_tmpKey_3, null)
        val _tmpKey_4: String = _stmt.getText(_columnIndexOfIdentifier)
        _collectionStreamingMessage.put(_tmpKey_4, null)
        val _tmpKey_5: String = _stmt.getText(_columnIndexOfEntryId)
        _collectionRoutingResult.put(_tmpKey_5, null)
        val _tmpKey_6: String = _stmt.getText(_columnIndexOfEntryId)
        _collectionRoutingWorkResult.put(_tmpKey_6, null)
        val _tmpKey_7: String = _stmt.getText(_columnIndexOfIdentifier)
        if (!_collectionStreamingTokens.containsKey(_tmpKey_7)) {
          _collectionStreamingTokens.put(_tmpKey_7, mutableListOf())
        }
        val _tmpKey_8: String = _stmt.getText(_columnIndexOfEntryId)
        _collectionUnknownEntry.put(_tmpKey_8, null)
      }
      _stmt.reset()
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection, _collectionSender)
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection, _collectionMessage)
      __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection, _collectionRelatedMessage)
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _collectionNestedMessage)
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _collectionStreamingMessage)
      __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection, _collectionRoutingResult)
      __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection, _collectionRoutingWorkResult)
      __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection, _collectionStreamingTokens)
      __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection, _collectionUnknownEntry)
      // Entries keep the order the query returns them in. With no rows the result is an empty
      // list, and the relation fetches still run with empty maps.
      val _result: MutableList<DatabaseConversationEntryWithRelated> = mutableListOf()
      // Second pass over the same rows, building one result per row from the filled maps.
      while (_stmt.step()) {
        val _item: DatabaseConversationEntryWithRelated
        val _tmpSenderDisplayName: String
        _tmpSenderDisplayName = _stmt.getText(_columnIndexOfSenderDisplayName)
        val _tmpConversationId: UUID
        _tmpConversationId = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
        val _tmpIdentifier: String
        _tmpIdentifier = _stmt.getText(_columnIndexOfIdentifier)
        val _tmpEntryType: ConversationEntryType
        _tmpEntryType = __ConversationEntryType_stringToEnum(_stmt.getText(_columnIndexOfEntryType))
        val _tmpTranscriptedTimestamp: Long?
        if (_stmt.isNull(_columnIndexOfTranscriptedTimestamp)) {
          _tmpTranscriptedTimestamp = null
        } else {
          _tmpTranscriptedTimestamp = _stmt.getLong(_columnIndexOfTranscriptedTimestamp)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpStatus: ConversationEntryStatus
        _tmpStatus = ConversationEntryStatusConverter.intToStatus(_stmt.getLong(_columnIndexOfStatus).toInt())
        val _tmpEntryId: String
        _tmpEntryId = _stmt.getText(_columnIndexOfEntryId)
        val _tmpIsDirty: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsDirty).toInt()
        _tmpIsDirty = _tmp_1 != 0
        val _tmpError: DatabaseNetworkError?
        if (_stmt.isNull(_columnIndexOfErrorMessage) && _stmt.isNull(_columnIndexOfErrorCode)) {
          _tmpError = null
        } else {
          val _tmpMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpMessage = null
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpCode: Int?
          if (_stmt.isNull(_columnIndexOfErrorCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
          }
          _tmpError = DatabaseNetworkError(_tmpMessage,_tmpCode)
        }
        val _tmpDatabaseConversationEntry: DatabaseConversationEntry = DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty)
        val _tmpSender: DatabaseParticipant?
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpSender = _collectionSender.get(_tmpKey_1)
        if (_tmpSender == null) {
          error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
        }
        val _tmpMessage_1: DatabaseMessageWithRelated?
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpMessage_1 = _collectionMessage.get(_tmpKey_2)
        val _tmpRelatedMessages: MutableList<DatabaseEntriesWithRelated>
        val _tmpKey_3: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpRelatedMessages = _collectionRelatedMessage.getValue(_tmpKey_3)
        val _tmpNestedMessage: DatabaseMessageWithRelated?
        val _tmpKey_4: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpNestedMessage = _collectionNestedMessage.get(_tmpKey_4)
        val _tmpStreamingMessage: DatabaseMessageWithRelated?
        val _tmpKey_5: String = _stmt.getText(_columnIndexOfIdentifier)
        _tmpStreamingMessage = _collectionStreamingMessage.get(_tmpKey_5)
        val _tmpRoutingResult: DatabaseRoutingResult?
        val _tmpKey_6: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpRoutingResult = _collectionRoutingResult.get(_tmpKey_6)
        val _tmpRoutingWorkResult: DatabaseRoutingWorkResult?
        val _tmpKey_7: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_7)
        val _tmpStreamingTokens: MutableList<DatabaseStreamingToken>
        val _tmpKey_8: String = _stmt.getText(_columnIndexOfIdentifier)
        _tmpStreamingTokens = _collectionStreamingTokens.getValue(_tmpKey_8)
        val _tmpUnknownEntry: DatabaseUnknownEntry?
        val _tmpKey_9: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpUnknownEntry = _collectionUnknownEntry.get(_tmpKey_9)
        _item = DatabaseConversationEntryWithRelated(_tmpDatabaseConversationEntry,_tmpSender,_tmpMessage_1,_tmpRelatedMessages,_tmpNestedMessage,_tmpStreamingMessage,_tmpRoutingResult,_tmpRoutingWorkResult,_tmpStreamingTokens,_tmpUnknownEntry)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

}
