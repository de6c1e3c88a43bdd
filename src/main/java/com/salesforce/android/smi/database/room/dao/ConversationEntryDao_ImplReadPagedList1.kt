/*
 * Turns one page of conversation entry rows into DatabaseConversationEntryWithRelated objects for
 * a limit/offset paging source. convertRows opens a read-only connection on the dao's database and
 * hands the windowed query to convertRowsOnConnection. That method walks one statement twice. In
 * the first pass it gathers each row's keys into one map per relation, then asks the dao to fill
 * those maps from the same connection. It then rewinds the statement and steps again to build each
 * entry and attach its related rows from the maps. Most relations are keyed by entryId, but the
 * replaces-message and streaming-token relations are keyed by the identifier column.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.convertByteToUUID
import androidx.room.util.getColumnIndexOrThrow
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

@Suppress(
    "UNCHECKED_CAST",
    "LocalVariableName",
    "RemoveRedundantQualifierName",
    "ktlint:standard:max-line-length",
    "ktlint:standard:property-naming",
)
/**
 * LimitOffsetPagingSource adds LIMIT/OFFSET to the given query for each page and passes that
 * windowed query to convertRows. The tableNames it receives are the ones it watches for
 * invalidation.
 */
class ConversationEntryDao_ImplReadPagedList1(query: RoomRawQuery, private val dao: ConversationEntryDao_Impl, database: RoomDatabase, tableNames: Array<String>) : LimitOffsetPagingSource<DatabaseConversationEntryWithRelated>(query, database, *tableNames) {
    /**
     * itemCount is not used here, because the page bounds are already in limitOffsetQuery. The
     * work runs outside a transaction on a read-only connection.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DatabaseConversationEntryWithRelated> =
        performSuspending(dao.__db, isReadOnly = true, inTransaction = false) { _connection ->
            convertRowsOnConnection(limitOffsetQuery, dao, _connection)
        }

    companion object {
        /**
         * Precondition: the query must return every column looked up below, or
         * getColumnIndexOrThrow throws before any row is read. The finally block closes the
         * statement even if a relation fetch or a row conversion throws.
         */
        private fun convertRowsOnConnection(
            query: RoomRawQuery,
            dao: ConversationEntryDao_Impl,
            connection: SQLiteConnection
        ): MutableList<DatabaseConversationEntryWithRelated> {
            val _stmt: SQLiteStatement = connection.prepare(query.sql)
            // The arguments must be bound before the first step. They stay bound across the reset
            // below, so the second pass sees the same rows.
            query.getBindingFunction().invoke(_stmt)
            try {
                // Column positions are resolved by name once, and both passes then read by index.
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
                // There is one map per relation, keyed by the parent column's value. Single-valued
                // relations start as null placeholders and list relations start as empty lists, so
                // the fetch helpers know which keys to load.
                val _collectionSender: ArrayMap<String, DatabaseParticipant?> = ArrayMap<String, DatabaseParticipant?>()
                val _collectionMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>()
                val _collectionEntries: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> = ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
                val _collectionParentMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>()
                val _collectionReplacesMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>()
                val _collectionRoutingResult: ArrayMap<String, DatabaseRoutingResult?> = ArrayMap<String, DatabaseRoutingResult?>()
                val _collectionRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> = ArrayMap<String, DatabaseRoutingWorkResult?>()
                val _collectionStreamingTokens: ArrayMap<String, MutableList<DatabaseStreamingToken>> = ArrayMap<String, MutableList<DatabaseStreamingToken>>()
                val _collectionUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> = ArrayMap<String, DatabaseUnknownEntry?>()
                // First pass: registers the keys of every row in the page. Repeated keys collapse
                // into one map entry, so each related row is fetched once even if several entries
                // share the key.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfEntryId)
                    _collectionSender.put(_tmpKey, null)
                    val _tmpKey_1: String = _stmt.getText(_columnIndexOfEntryId)
                    _collectionMessage.put(_tmpKey_1, null)
                    val _tmpKey_2: String = _stmt.getText(_columnIndexOfEntryId)
                    // The containsKey check keeps an existing list for a repeated key rather than
                    // replacing it with a fresh empty one.
                    if (!_collectionEntries.containsKey(_tmpKey_2)) {
                        _collectionEntries.put(_tmpKey_2, ArrayList<DatabaseEntriesWithRelated>())
                    }
                    val _tmpKey_3: String = _stmt.getText(_columnIndexOfEntryId)
                    _collectionParentMessage.put(_tmpKey_3, null)
                    // The replaces-message relation is keyed by the entry's identifier, not by its
                    // entryId.
                    val _tmpKey_4: String = _stmt.getText(_columnIndexOfIdentifier)
                    _collectionReplacesMessage.put(_tmpKey_4, null)
                    val _tmpKey_5: String = _stmt.getText(_columnIndexOfEntryId)
                    _collectionRoutingResult.put(_tmpKey_5, null)
                    val _tmpKey_6: String = _stmt.getText(_columnIndexOfEntryId)
                    _collectionRoutingWorkResult.put(_tmpKey_6, null)
                    val _tmpKey_7: String = _stmt.getText(_columnIndexOfIdentifier)
                    // Streaming tokens are also keyed by identifier and, like entries, collect
                    // into a list.
                    if (!_collectionStreamingTokens.containsKey(_tmpKey_7)) {
                        _collectionStreamingTokens.put(_tmpKey_7, ArrayList<DatabaseStreamingToken>())
                    }
                    val _tmpKey_8: String = _stmt.getText(_columnIndexOfEntryId)
                    _collectionUnknownEntry.put(_tmpKey_8, null)
                }
                // Rewinds the statement to its first row so that the second loop can read the same
                // result again. Each relation fetch below uses the same connection.
                _stmt.reset()
                // Each fetch fills its map in place. A key with no matching related row keeps its
                // null or its empty list.
                dao.__fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(connection, _collectionSender)
                dao.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(connection, _collectionMessage)
                dao.__fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(connection, _collectionEntries)
                // The same message fetch fills both the parent-message map, keyed by entryId, and
                // the replaces-message map, keyed by identifier.
                dao.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(connection, _collectionParentMessage)
                dao.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(connection, _collectionReplacesMessage)
                dao.__fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(connection, _collectionRoutingResult)
                dao.__fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(connection, _collectionRoutingWorkResult)
                dao.__fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(connection, _collectionStreamingTokens)
                dao.__fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(connection, _collectionUnknownEntry)
                val _result: MutableList<DatabaseConversationEntryWithRelated> = mutableListOf<DatabaseConversationEntryWithRelated>()
                // Second pass: builds one entity per row and attaches the relations stored under
                // that row's keys.
                while (_stmt.step()) {
                    val _item_1: DatabaseConversationEntry
                    val _tmpSenderDisplayName: String
                    _tmpSenderDisplayName = _stmt.getText(_columnIndexOfSenderDisplayName)
                    val _tmpConversationId: UUID
                    // conversationId is stored as a blob and converted to a UUID.
                    _tmpConversationId = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
                    val _tmpIdentifier: String
                    _tmpIdentifier = _stmt.getText(_columnIndexOfIdentifier)
                    val _tmpEntryType: ConversationEntryType
                    // entryType is stored as text and mapped to the enum through the dao's helper.
                    _tmpEntryType = dao.__ConversationEntryType_stringToEnum(_stmt.getText(_columnIndexOfEntryType))
                    val _tmpTranscriptedTimestamp: Long?
                    if (_stmt.isNull(_columnIndexOfTranscriptedTimestamp)) {
                        _tmpTranscriptedTimestamp = null
                    } else {
                        _tmpTranscriptedTimestamp = _stmt.getLong(_columnIndexOfTranscriptedTimestamp)
                    }
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpStatus: ConversationEntryStatus
                    // status is stored as an integer. It is read as a Long, narrowed to Int and
                    // mapped to the enum by ConversationEntryStatusConverter.
                    _tmpStatus = ConversationEntryStatusConverter.intToStatus(_stmt.getLong(_columnIndexOfStatus).toInt())
                    val _tmpEntryId: String
                    _tmpEntryId = _stmt.getText(_columnIndexOfEntryId)
                    val _tmpIsDirty: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDirty).toInt()
                    // isDirty is stored as an integer, and any nonzero value reads as true: 1
                    // gives true and 0 gives false.
                    _tmpIsDirty = _tmp != 0
                    val _tmpError: DatabaseNetworkError?
                    if (_stmt.isNull(_columnIndexOfErrorMessage) && _stmt.isNull(_columnIndexOfErrorCode)) {
                        _tmpError = null
                    } else {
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
                        _tmpError = DatabaseNetworkError(_tmpErrorMessage, _tmpErrorCode)
                    }
                    // Arguments are passed in the constructor's positional order, which differs
                    // from the order the columns were read in (error comes before entryId and
                    // isDirty).
                    _item_1 = DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty,)
                    val _tmpKey_9: String
                    _tmpKey_9 = _stmt.getText(_columnIndexOfEntryId)
                    val _tmpSenderRelation: DatabaseParticipant
                    // sender is the one required relation. If no participant was fetched for this
                    // entryId, error() throws IllegalStateException and the whole page fails to
                    // load.
                    _tmpSenderRelation = _collectionSender.get(_tmpKey_9) ?: error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
                    val _tmpKey_10: String
                    _tmpKey_10 = _stmt.getText(_columnIndexOfEntryId)
                    val _tmpMessageRelation: DatabaseMessageWithRelated?
                    _tmpMessageRelation = _collectionMessage.get(_tmpKey_10)
                    val _tmpKey_11: String
                    _tmpKey_11 = _stmt.getText(_columnIndexOfEntryId)
                    val _tmpEntriesRelation: MutableList<DatabaseEntriesWithRelated>
                    // getValue cannot miss here, because the first pass put an empty list under
                    // every row's entryId.
                    _tmpEntriesRelation = _collectionEntries.getValue(_tmpKey_11)
                    val _tmpKey_12: String
                    _tmpKey_12 = _stmt.getText(_columnIndexOfEntryId)
                    val _tmpParentMessageRelation: DatabaseMessageWithRelated?
                    _tmpParentMessageRelation = _collectionParentMessage.get(_tmpKey_12)
                    val _tmpKey_13: String
                    _tmpKey_13 = _stmt.getText(_columnIndexOfIdentifier)
                    val _tmpReplacesMessageRelation: DatabaseMessageWithRelated?
                    _tmpReplacesMessageRelation = _collectionReplacesMessage.get(_tmpKey_13)
                    val _tmpKey_14: String
                    _tmpKey_14 = _stmt.getText(_columnIndexOfEntryId)
                    val _tmpRoutingResultRelation: DatabaseRoutingResult?
                    _tmpRoutingResultRelation = _collectionRoutingResult.get(_tmpKey_14)
                    val _tmpKey_15: String
                    _tmpKey_15 = _stmt.getText(_columnIndexOfEntryId)
                    val _tmpRoutingWorkResultRelation: DatabaseRoutingWorkResult?
                    _tmpRoutingWorkResultRelation = _collectionRoutingWorkResult.get(_tmpKey_15)
                    val _tmpKey_16: String
                    _tmpKey_16 = _stmt.getText(_columnIndexOfIdentifier)
                    val _tmpStreamingTokensRelation: MutableList<DatabaseStreamingToken>
                    // getValue is safe here for the same reason: the first pass added a list for
                    // each row's identifier.
                    _tmpStreamingTokensRelation = _collectionStreamingTokens.getValue(_tmpKey_16)
                    val _tmpKey_17: String
                    _tmpKey_17 = _stmt.getText(_columnIndexOfEntryId)
                    val _tmpUnknownEntryRelation: DatabaseUnknownEntry?
                    _tmpUnknownEntryRelation = _collectionUnknownEntry.get(_tmpKey_17)
                    // Results are appended in row order, so the page keeps the query's timestamp
                    // DESC ordering.
                    _result.add(DatabaseConversationEntryWithRelated(_item_1,_tmpSenderRelation,_tmpMessageRelation,_tmpEntriesRelation,_tmpParentMessageRelation,_tmpReplacesMessageRelation,_tmpRoutingResultRelation,_tmpRoutingWorkResultRelation,_tmpStreamingTokensRelation,_tmpUnknownEntryRelation,))
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
