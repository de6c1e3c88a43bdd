package com.salesforce.android.smi.database.room.dao

import android.net.Uri
import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import com.salesforce.android.smi.database.room.converters.ConversationEntryStatusConverter
import com.salesforce.android.smi.database.room.converters.MapConverter
import com.salesforce.android.smi.database.room.converters.UrlConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import java.util.UUID
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.convertByteToUUID
import androidx.collection.LongSparseArray

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ConversationEntryDao_Impl : ConversationEntryDao() {
    private val `__insertAdapterOfDatabaseConversationEntry`: EntityInsertAdapter<DatabaseConversationEntry>

    private val `__deleteAdapterOfDatabaseConversationEntry`: EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>

    private fun __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseWebView?>) {
      // With no keys, no query runs and the map is left as it is.
      if (_map.isEmpty()) {
        return
      }
      if (_map.size > 999) {
        // 999 is SQLite's long-standing default limit on bound parameters per statement. Larger
        // maps go through b_2.z, and the lambda given to it re-enters this method with each
        // _tmpMap it receives.
        recursiveFetchArrayMap(_map, false) { _tmpMap ->
          `__fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebViewLambda23`(this, _connection, _tmpMap)
        }
        // Return here so the full map is never bound as one oversized IN list.
        return
      }
      val _inputSize: Int = _map.size
      val _stmt: SQLiteStatement = com.google.android.datatransport.runtime.a_2.f(StringBuilder("SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView` WHERE `parentEntryId` IN ("), _inputSize, ")", "toString(...)", _connection)
      // SQLite bind indexes start at 1. Keys are bound in map iteration order, one per
      // placeholder.
      var _argIndex: Int = 1
      for (_item: String in _map.keys) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      try {
        val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
        // A -1 index means the key column is not in the result. Every value then stays null, and
        // the finally block still closes the statement.
        if (_itemKeyIndex == -1) {
          return
        }
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          // Only rows whose parentEntryId was requested are kept.
          if (_map.containsKey(_tmpKey)) {
            val _item_1: DatabaseWebView
            val _tmpId: String
            _tmpId = _stmt.getText(0)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(1)
            val _tmpUrl: Uri?
            val _tmp: String?
            if (_stmt.isNull(2)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(2)
            }
            // A null url column gives a null Uri rather than an empty one.
            _tmpUrl = UrlConverter.stringToAndroidUri(_tmp)
            val _tmpQueryParams: Map<String, String>
            // queryParams and pathParams are read without a null check, so these columns must
            // always hold text.
            _tmpQueryParams = MapConverter.stringToMap(_stmt.getText(3))
            val _tmpPathParams: Map<String, String>
            _tmpPathParams = MapConverter.stringToMap(_stmt.getText(4))
            val _tmpParentEntryId: String
            _tmpParentEntryId = _stmt.getText(5)
            val _tmpFormattedUrl: Uri?
            val _tmp_1: String?
            if (_stmt.isNull(6)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(6)
            }
            _tmpFormattedUrl = UrlConverter.stringToAndroidUri(_tmp_1)
            _item_1 = DatabaseWebView(_tmpId,_tmpTitle,_tmpUrl,_tmpQueryParams,_tmpPathParams,_tmpParentEntryId,_tmpFormattedUrl)
            // If several rows share a parentEntryId, each put replaces the previous one, so the
            // last row read wins.
            _map.put(_tmpKey, _item_1)
          }
        }
      } finally {
        _stmt.close()
      }
    }

    public companion object {
        /**
         * Re-enters the fetch for one part of a map with more than 999 keys.
         */
        private fun `__fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebViewLambda23`(dao: ConversationEntryDao_Impl, _connection: SQLiteConnection, _tmpMap: ArrayMap<String, DatabaseWebView?>): Unit {
          dao.__fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(_connection, _tmpMap)
          return Unit
        }

        @JvmStatic
        public fun getEntryById(
          entryId: String,
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
        ): DatabaseConversationEntryWithRelated? {
          // LIMIT 1 caps the read at a single row, even if entryId were not unique.
          val _sql: String = "SELECT * FROM DatabaseConversationEntry WHERE entryId = ? LIMIT 1"
          return readConversationEntryLambda9(_sql, entryId, dao, _connection)
        }

        @JvmStatic
        public fun fetchEntriesWithRelated(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>,
        ): Unit = __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelatedLambda47(dao, _connection, _tmpMap)

        @JvmStatic
        public fun fetchCitedReferences(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: LongSparseArray<*>,
        ): Unit = __fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReferenceLambda39(dao, _connection, _tmpMap)

        @JvmStatic
        public fun saveEntries(
          dao: ConversationEntryDao_Impl,
          entries: List<DatabaseConversationEntry>,
          _connection: SQLiteConnection,
        ): List<Long> = saveLambda3(dao, entries, _connection)

        private fun deleteLambda4(
          dao: ConversationEntryDao_Impl,
          entry: DatabaseConversationEntry,
          _connection: SQLiteConnection,
        ): Int = dao.`__deleteAdapterOfDatabaseConversationEntry`.handle(_connection, entry)

        @JvmStatic
        public fun updateEntryError(
          errorMessage: String?,
          errorCode: Int?,
          entryId: String,
          _connection: SQLiteConnection,
        ): Int {
          // The same value is compared with both entryId and identifier, so an entry can be found
          // by either. Passing null for both message and code makes the entry read back with no
          // error object.
          val _sql: String = "\n        UPDATE DatabaseConversationEntry SET errorMessage = ?, errorCode = ? WHERE (entryId = ? OR identifier = ?)\n        "
          return updateErrorLambda12(_sql, errorMessage, errorCode, entryId, _connection)
        }

        @JvmStatic
        public fun fetchTextInputs(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: LongSparseArray<*>,
        ): Unit = __fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInputLambda29(dao, _connection, _tmpMap)

        @JvmStatic
        public fun fetchRecordResults(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<*, *>,
        ): Unit = __fetchRelationshipDatabaseRecordResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseRecordResultLambda36(dao, _connection, _tmpMap)

        @JvmStatic
        public fun fetchMessagesWithRelated(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<String, DatabaseMessageWithRelated?>,
        ): Unit = __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1Lambda48(dao, _connection, _tmpMap)

        @JvmStatic
        public fun fetchAttachments(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<*, *>,
        ): Unit = __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachmentLambda15(dao, _connection, _tmpMap)

        private fun insertLambda0(
          dao: ConversationEntryDao_Impl,
          entry: DatabaseConversationEntry,
          _connection: SQLiteConnection,
        ): Long = dao.`__insertAdapterOfDatabaseConversationEntry`.insertAndReturnId(_connection, entry)

        private fun insertLambda1(
          dao: ConversationEntryDao_Impl,
          entries: List<DatabaseConversationEntry>,
          _connection: SQLiteConnection,
        ): List<Long> = dao.`__insertAdapterOfDatabaseConversationEntry`.insertAndReturnIdsList(_connection, entries) as List<Long>

        @JvmStatic
        public fun fetchAttachmentsOfSecondRelation(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<*, *>,
        ): Unit = __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment_1Lambda20(dao, _connection, _tmpMap)

        @JvmStatic
        public fun fetchRoutingResults(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<String, DatabaseRoutingResult?>,
        ): Unit = __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResultLambda50(dao, _connection, _tmpMap)

        @JvmStatic
        public fun fetchSingleInputSections(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<*, *>,
        ): Unit = __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelatedLambda31(dao, _connection, _tmpMap)

        @JvmStatic
        public fun getRecentEntries(
          conversationId: UUID,
          countAfterEnabled: Boolean,
          timestamp: Long,
          countAfter: Int,
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
        ): List<DatabaseConversationEntryWithRelated> {
          // If the flag in the first CASE is true, only rows older than the timestamp match;
          // otherwise only newer ones. Rows come back newest first. In SQLite a negative LIMIT
          // means no limit, so a count of 0 returns every match. Example: flag true, timestamp
          // 1000, count 20 gives at most 20 entries with timestamp below 1000.
          val _sql: String = "\n            \n            SELECT * FROM DatabaseConversationEntry\n            WHERE conversationId = ?\n                AND CASE WHEN ? THEN timestamp < ?\n                    ELSE timestamp > ? END\n            ORDER BY timestamp DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        "
          return readListLambda6(_sql, conversationId, countAfterEnabled, timestamp, countAfter, dao, _connection)
        }

        @JvmStatic
        public fun fetchParticipants(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: LongSparseArray<*>,
        ): Unit = __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1Lambda45(dao, _connection, _tmpMap)

        @JvmStatic
        public fun fetchOptionItemsOfThirdRelation(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: LongSparseArray<*>,
        ): Unit = __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_2Lambda18(dao, _connection, _tmpMap)

        @JvmStatic
        public fun getPagedEntries(
          conversationId: UUID,
          countAfterEnabled: Boolean,
          timestamp: Long,
          _stmt: SQLiteStatement,
        ): Unit = readPagedListLambda8(conversationId, countAfterEnabled, timestamp, _stmt)

        @JvmStatic
        public fun fetchOptionItemsOfFourthRelation(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: LongSparseArray<*>,
        ): Unit = __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_3Lambda24(dao, _connection, _tmpMap)

        @JvmStatic
        public fun fetchFormResponses(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<*, *>,
        ): Unit = __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelatedLambda38(dao, _connection, _tmpMap)

        private fun readAllConversationEntriesLambda11(
          _sql: String,
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
        ): List<DatabaseConversationEntryWithRelated> {
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            val _cursorIndexOfSenderDisplayName: Int = getColumnIndexOrThrow(_stmt, "senderDisplayName")
            val _cursorIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
            val _cursorIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
            val _cursorIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
            val _cursorIndexOfTranscriptedTimestamp: Int = getColumnIndexOrThrow(_stmt, "transcriptedTimestamp")
            val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _cursorIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
            val _cursorIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
            val _cursorIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
            val _cursorIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
            // Each relation has its own map. A key seeded with null stays null when no child row
            // exists.
            val _collectionParticipant: ArrayMap<String, DatabaseParticipant?> = ArrayMap<String, DatabaseParticipant?>(0)
            val _collectionMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>(0)
            // List relations are seeded with an empty list so each entry gets a list, possibly
            // empty, never a missing value.
            val _collectionRoutingRule: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> = ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>(0)
            val _collectionMessage_1: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>(0)
            // Streamed messages and streaming tokens are keyed by identifier, not by entryId.
            val _collectionStreamingMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>(0)
            val _collectionRoutingResult: ArrayMap<String, DatabaseRoutingResult?> = ArrayMap<String, DatabaseRoutingResult?>(0)
            val _collectionRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> = ArrayMap<String, DatabaseRoutingWorkResult?>(0)
            val _collectionStreamingToken: ArrayMap<String, MutableList<DatabaseStreamingToken>> = ArrayMap<String, MutableList<DatabaseStreamingToken>>(0)
            val _collectionUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> = ArrayMap<String, DatabaseUnknownEntry?>(0)
            // First pass collects the relation keys; the statement is then reset and read again to build the results.
            while (_stmt.step()) {
              // Keys go into maps, so an entryId seen on several rows is queried only once per
              // relation.
              val _tmpKey: String = _stmt.getText(_cursorIndexOfEntryId)
              _collectionParticipant.put(_tmpKey, null)
              val _tmpKey_1: String = _stmt.getText(_cursorIndexOfEntryId)
              _collectionMessage.put(_tmpKey_1, null)
              val _tmpKey_2: String = _stmt.getText(_cursorIndexOfEntryId)
              if (!_collectionRoutingRule.containsKey(_tmpKey_2)) {
                _collectionRoutingRule.put(_tmpKey_2, ArrayList<DatabaseEntriesWithRelated>())
              }
              val _tmpKey_3: String = _stmt.getText(_cursorIndexOfEntryId)
              _collectionMessage_1.put(_tmpKey_3, null)
              val _tmpKey_4: String = _stmt.getText(_cursorIndexOfIdentifier)
              _collectionStreamingMessage.put(_tmpKey_4, null)
              val _tmpKey_5: String = _stmt.getText(_cursorIndexOfEntryId)
              _collectionRoutingResult.put(_tmpKey_5, null)
              val _tmpKey_6: String = _stmt.getText(_cursorIndexOfEntryId)
              _collectionRoutingWorkResult.put(_tmpKey_6, null)
              val _tmpKey_7: String = _stmt.getText(_cursorIndexOfIdentifier)
              if (!_collectionStreamingToken.containsKey(_tmpKey_7)) {
                _collectionStreamingToken.put(_tmpKey_7, ArrayList<DatabaseStreamingToken>())
              }
              val _tmpKey_8: String = _stmt.getText(_cursorIndexOfEntryId)
              _collectionUnknownEntry.put(_tmpKey_8, null)
            }
            // Rewinds the statement. Without this the second step loop would start at the end and
            // return an empty list.
            _stmt.reset()
            // All related rows must be fetched before the second pass, which only reads values
            // already placed in the maps.
            dao.__fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection, _collectionParticipant)
            dao.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection, _collectionMessage)
            dao.__fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection, _collectionRoutingRule)
            // _collectionMessage_1 and _collectionStreamingMessage use the same fetch with
            // different keys: entryId for assigned work, identifier for the streamed message.
            dao.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _collectionMessage_1)
            dao.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _collectionStreamingMessage)
            dao.__fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection, _collectionRoutingResult)
            dao.__fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection, _collectionRoutingWorkResult)
            dao.__fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection, _collectionStreamingToken)
            dao.__fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection, _collectionUnknownEntry)
            val _result: MutableList<DatabaseConversationEntryWithRelated> = ArrayList<DatabaseConversationEntryWithRelated>()
            while (_stmt.step()) {
              val _item: DatabaseConversationEntryWithRelated
              val _tmpEntry: DatabaseConversationEntry
              val _tmpSenderDisplayName: String
              _tmpSenderDisplayName = _stmt.getText(_cursorIndexOfSenderDisplayName)
              val _tmpConversationId: UUID
              val _tmp: ByteArray
              // conversationId is stored as a blob and read back as a UUID.
              _tmp = _stmt.getBlob(_cursorIndexOfConversationId)
              _tmpConversationId = convertByteToUUID(_tmp)
              val _tmpIdentifier: String
              _tmpIdentifier = _stmt.getText(_cursorIndexOfIdentifier)
              val _tmpEntryType: ConversationEntryType
              val _tmp_1: String
              _tmp_1 = _stmt.getText(_cursorIndexOfEntryType)
              _tmpEntryType = dao.__ConversationEntryType_stringToEnum(_tmp_1)
              val _tmpTranscriptedTimestamp: Long?
              if (_stmt.isNull(_cursorIndexOfTranscriptedTimestamp)) {
                _tmpTranscriptedTimestamp = null
              } else {
                _tmpTranscriptedTimestamp = _stmt.getLong(_cursorIndexOfTranscriptedTimestamp)
              }
              val _tmpTimestamp: Long
              _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp)
              val _tmpStatus: ConversationEntryStatus
              val _tmp_2: Int
              // status is stored as an integer. toInt() keeps only the low 32 bits of the stored
              // value.
              _tmp_2 = _stmt.getLong(_cursorIndexOfStatus).toInt()
              _tmpStatus = ConversationEntryStatusConverter.intToStatus(_tmp_2)
              val _tmpEntryId: String
              _tmpEntryId = _stmt.getText(_cursorIndexOfEntryId)
              val _tmpIsDirty: Boolean
              val _tmp_3: Int
              _tmp_3 = _stmt.getLong(_cursorIndexOfIsDirty).toInt()
              // Any non-zero value reads as true.
              _tmpIsDirty = _tmp_3 != 0
              val _tmpError: DatabaseNetworkError?
              if (_stmt.isNull(_cursorIndexOfErrorMessage) && _stmt.isNull(_cursorIndexOfErrorCode)) {
                _tmpError = null
              } else {
                val _tmpErrorMessage: String?
                if (_stmt.isNull(_cursorIndexOfErrorMessage)) {
                  _tmpErrorMessage = null
                } else {
                  _tmpErrorMessage = _stmt.getText(_cursorIndexOfErrorMessage)
                }
                val _tmpErrorCode: Int?
                if (_stmt.isNull(_cursorIndexOfErrorCode)) {
                  _tmpErrorCode = null
                } else {
                  // toInt() keeps only the low 32 bits, so codes outside the Int range come back
                  // altered.
                  _tmpErrorCode = _stmt.getLong(_cursorIndexOfErrorCode).toInt()
                }
                _tmpError = DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode)
              }
              _tmpEntry = DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty)
              val _tmpSender: DatabaseParticipant?
              val _tmpKey_9: String
              _tmpKey_9 = _stmt.getText(_cursorIndexOfEntryId)
              _tmpSender = _collectionParticipant.get(_tmpKey_9)
              // A missing sender throws IllegalStateException and aborts the whole read. The
              // finally block still closes the statement.
              if (_tmpSender == null) {
                error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
              }
              val _tmpMessage: DatabaseMessageWithRelated?
              val _tmpKey_10: String
              _tmpKey_10 = _stmt.getText(_cursorIndexOfEntryId)
              _tmpMessage = _collectionMessage.get(_tmpKey_10)
              val _tmpRoutingRules: List<DatabaseEntriesWithRelated>
              val _tmpKey_11: String
              _tmpKey_11 = _stmt.getText(_cursorIndexOfEntryId)
              _tmpRoutingRules = _collectionRoutingRule.getValue(_tmpKey_11) as List<DatabaseEntriesWithRelated>
              val _tmpAssignedWork: DatabaseMessageWithRelated?
              val _tmpKey_12: String
              _tmpKey_12 = _stmt.getText(_cursorIndexOfEntryId)
              _tmpAssignedWork = _collectionMessage_1.get(_tmpKey_12)
              val _tmpStreamedMessage: DatabaseMessageWithRelated?
              val _tmpKey_13: String
              _tmpKey_13 = _stmt.getText(_cursorIndexOfIdentifier)
              // Looked up by identifier, matching the key used when _collectionStreamingMessage
              // was filled.
              _tmpStreamedMessage = _collectionStreamingMessage.get(_tmpKey_13)
              val _tmpRoutingResult: DatabaseRoutingResult?
              val _tmpKey_14: String
              _tmpKey_14 = _stmt.getText(_cursorIndexOfEntryId)
              _tmpRoutingResult = _collectionRoutingResult.get(_tmpKey_14)
              val _tmpRoutingWorkResult: DatabaseRoutingWorkResult?
              val _tmpKey_15: String
              _tmpKey_15 = _stmt.getText(_cursorIndexOfEntryId)
              _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_15)
              val _tmpStreamingTokens: List<DatabaseStreamingToken>
              val _tmpKey_16: String
              _tmpKey_16 = _stmt.getText(_cursorIndexOfIdentifier)
              // Looked up by identifier, matching the key used when _collectionStreamingToken was
              // seeded.
              _tmpStreamingTokens = _collectionStreamingToken.getValue(_tmpKey_16) as List<DatabaseStreamingToken>
              val _tmpUnknownEntry: DatabaseUnknownEntry?
              val _tmpKey_17: String
              _tmpKey_17 = _stmt.getText(_cursorIndexOfEntryId)
              _tmpUnknownEntry = _collectionUnknownEntry.get(_tmpKey_17)
              _item = DatabaseConversationEntryWithRelated(_tmpEntry,_tmpSender,_tmpMessage,_tmpRoutingRules,_tmpAssignedWork,_tmpStreamedMessage,_tmpRoutingResult,_tmpRoutingWorkResult,_tmpStreamingTokens,_tmpUnknownEntry)
              _result.add(_item)
            }
            return _result
          } finally {
            // Closes the statement on both return and throw, including the sender check failure.
            _stmt.close()
          }
        }
    }
}
