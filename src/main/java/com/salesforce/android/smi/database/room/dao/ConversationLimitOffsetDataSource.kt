/*
 * Turns one page of conversation rows into conversations that carry all their related data, for a
 * Paging source. convertRows runs convertRowsOnConnection on a connection from the DAO's database,
 * and that routine reads the page twice through one prepared statement. The first pass gathers
 * each row's relation keys into maps. The DAO's relationship fetchers then fill those maps in
 * bulk, and the second pass builds each conversation and looks up its relations by the same keys.
 * The paging superclass supplies the limit-offset query, and the DAO instance supplies both the
 * database and the fetch methods.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.convertByteToUUID
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.converters.PreChatErrorTypeConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseParticipantWithRelated
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

import java.util.UUID

/**
 * Paging source whose pages are built by the companion routine. tables names the tables whose
 * changes invalidate the source, and dao supplies the database and the relationship fetchers.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ConversationLimitOffsetDataSource(
  sourceQuery: RoomRawQuery,
  private val dao: ConversationDao_Impl,
  db: RoomDatabase,
  vararg tables: String
) : LimitOffsetPagingSource<DatabaseConversationWithRelated>(sourceQuery, db, *tables) {
  /**
   * Runs on a read-only connection from the DAO's database, outside a transaction, and hands that
   * connection to the companion routine, which does all the row conversion.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
      List<DatabaseConversationWithRelated> = performSuspending(dao.__db, true, false) { _connection ->
      convertRowsOnConnection(limitOffsetQuery, dao, _connection) }

  companion object {
    /**
     * Runs an already-limited query and returns one conversation with its relations for each
     * result row, in row order. The eight relationship fetches each happen once per page, with
     * every key gathered, rather than once per row.
     */
    internal fun convertRowsOnConnection(
      _sql: RoomRawQuery,
      this__: ConversationDao_Impl,
      _connection: SQLiteConnection
    ): List<DatabaseConversationWithRelated> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql.sql)
      // The raw query carries its own argument binding, which must be applied before the first
      // step.
      _sql.getBindingFunction().invoke(_stmt)
      try {
        // Each named column must be present in the result. getColumnIndexOrThrow throws on a
        // missing one before any row is read.
        val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
        val _columnIndexOfDeveloperName: Int = getColumnIndexOrThrow(_stmt, "developerName")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfInboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(_stmt,
            "inboundHighWatermarkEntryId")
        val _columnIndexOfOutboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(_stmt,
            "outboundHighWatermarkEntryId")
        val _columnIndexOfLastActivityTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastActivityTimestamp")
        val _columnIndexOfPreChatSubmissionTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "preChatSubmissionTimestamp")
        val _columnIndexOfIsTermsAndConditionsEnabled: Int = getColumnIndexOrThrow(_stmt,
            "isTermsAndConditionsEnabled")
        val _columnIndexOfIsTermsAndConditionsRequired: Int = getColumnIndexOrThrow(_stmt,
            "isTermsAndConditionsRequired")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "isChecked")
        val _columnIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "errorType")
        // There is one map per relation, keyed by the value that relation joins on: the identifier
        // blob for the list relations, the watermark entry ids for inbound and outbound, and
        // lastActivityTimestamp for the last entry. List values start empty and single-entry
        // values start null, and the fetchers fill them in place. Blob keys are wrapped because
        // raw ByteArrays compare by identity, so two reads of the same identifier would otherwise
        // never match.
        val _collectionParticipants: ArrayMap<ByteArrayWrapper, MutableList<DatabaseParticipantWithRelated>> =
            ArrayMap()
        val _collectionPreChatField: ArrayMap<ByteArrayWrapper, MutableList<DatabasePreChatFieldWithChoiceList>> =
            ArrayMap()
        val _collectionInbound: ArrayMap<String, DatabaseConversationEntryWithRelated?> =
            ArrayMap()
        val _collectionOutbound: ArrayMap<String, DatabaseConversationEntryWithRelated?> =
            ArrayMap()
        val _collectionActiveParticipants: ArrayMap<ByteArrayWrapper, MutableList<DatabaseActiveParticipant>> =
            ArrayMap()
        val _collectionLast: LongSparseArray<DatabaseConversationEntryWithRelated?> =
            LongSparseArray()
        val _collectionEntries: ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>> =
            ArrayMap()
        val _collectionEntriesBeforeLastActivityTimestamp:
            ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>> = ArrayMap()
        // First pass: collect the relation keys of every row
        while (_stmt.step()) {
          val _tmpKey: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          // A conversation that appears twice on the page keeps one shared list, because this
          // check stops the list from being replaced.
          if (!_collectionParticipants.containsKey(_tmpKey)) {
            _collectionParticipants.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionPreChatField.containsKey(_tmpKey_1)) {
            _collectionPreChatField.put(_tmpKey_1, ArrayList())
          }
          val _tmpKey_2: String?
          _tmpKey_2 = if (_stmt.isNull(_columnIndexOfInboundHighWatermarkEntryId)) {
            null
          } else {
            _stmt.getText(_columnIndexOfInboundHighWatermarkEntryId)
          }
          // A NULL watermark adds no key, and that row gets a null inbound entry in the second
          // pass.
          if (_tmpKey_2 != null) {
            _collectionInbound.put(_tmpKey_2, null)
          }
          val _tmpKey_3: String?
          _tmpKey_3 = if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
            null
          } else {
            _stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)
          }
          if (_tmpKey_3 != null) {
            _collectionOutbound.put(_tmpKey_3, null)
          }
          val _tmpKey_4: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionActiveParticipants.containsKey(_tmpKey_4)) {
            _collectionActiveParticipants.put(_tmpKey_4, ArrayList())
          }
          // This map is keyed by timestamp, not by conversation, so rows with equal timestamps
          // (say both 1700) look up the same slot.
          val _tmpKey_5: Long = _stmt.getLong(_columnIndexOfLastActivityTimestamp)
          _collectionLast.put(_tmpKey_5, null)
          val _tmpKey_6: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionEntries.containsKey(_tmpKey_6)) {
            _collectionEntries.put(_tmpKey_6, ArrayList())
          }
          val _tmpKey_7: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionEntriesBeforeLastActivityTimestamp.containsKey(_tmpKey_7)) {
            _collectionEntriesBeforeLastActivityTimestamp.put(_tmpKey_7, ArrayList())
          }
        }
        // Rewinds the statement so the second pass steps over the same rows. Reset keeps the bound
        // arguments, so the same page comes back.
        _stmt.reset()
        // The fetchers must run here: after the first pass has gathered every key, and before the
        // second pass reads the maps they fill.
        this__.__fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(_connection,
            _collectionParticipants)
        this__.__fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(_connection,
            _collectionPreChatField)
        // Inbound and outbound use the same fetcher, each with its own map of entry ids.
        this__.__fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection,
            _collectionInbound)
        this__.__fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection,
            _collectionOutbound)
        this__.__fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(_connection,
            _collectionActiveParticipants)
        // This fetcher takes timestamp keys held in a LongSparseArray rather than blob or text
        // keys.
        this__.__fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(_connection,
            _collectionLast)
        this__.__fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(_connection,
            _collectionEntries)
        this__.__fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_3(_connection,
            _collectionEntriesBeforeLastActivityTimestamp)
        // Second pass: build each row together with its fetched relations
        val _result: MutableList<DatabaseConversationWithRelated> = ArrayList()
        // Keys are read from the row again rather than kept from the first pass, so both passes
        // derive identical keys from identical column values.
        while (_stmt.step()) {
          val _item: DatabaseConversationWithRelated
          val _tmpConversation: DatabaseConversation
          val _tmpIdentifier: UUID
          // The identifier blob is turned back into the UUID that the adapters wrote with
          // convertUUIDToByte.
          _tmpIdentifier = convertByteToUUID(_stmt.getBlob(_columnIndexOfIdentifier))
          val _tmpDeveloperName: String
          // developerName is read without a null check, and the insert adapter always binds it as
          // text.
          _tmpDeveloperName = _stmt.getText(_columnIndexOfDeveloperName)
          val _tmpCreatedAt: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpInboundHighWatermarkEntryId: String?
          if (_stmt.isNull(_columnIndexOfInboundHighWatermarkEntryId)) {
            _tmpInboundHighWatermarkEntryId = null
          } else {
            _tmpInboundHighWatermarkEntryId = _stmt.getText(_columnIndexOfInboundHighWatermarkEntryId)
          }
          val _tmpOutboundHighWatermarkEntryId: String?
          if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
            _tmpOutboundHighWatermarkEntryId = null
          } else {
            _tmpOutboundHighWatermarkEntryId = _stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)
          }
          val _tmpLastActivityTimestamp: Long
          _tmpLastActivityTimestamp = _stmt.getLong(_columnIndexOfLastActivityTimestamp)
          val _tmpPreChatSubmissionTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPreChatSubmissionTimestamp)) {
            _tmpPreChatSubmissionTimestamp = null
          } else {
            _tmpPreChatSubmissionTimestamp = _stmt.getLong(_columnIndexOfPreChatSubmissionTimestamp)
          }
          // Terms and conditions is null only when all five of its columns are NULL. If any one of
          // them holds a value, the object is built, and a NULL enabled or checked flag then reads
          // as 0, giving false.
          val _tmpTermsAndConditions: DatabaseTermsAndConditions?
          if (_stmt.isNull(_columnIndexOfIsTermsAndConditionsEnabled) &&
              _stmt.isNull(_columnIndexOfIsTermsAndConditionsRequired) &&
              _stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfIsChecked) &&
              _stmt.isNull(_columnIndexOfErrorType)) {
            _tmpTermsAndConditions = null
          } else {
            val _tmpIsTermsAndConditionsEnabled: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsTermsAndConditionsEnabled).toInt()
            _tmpIsTermsAndConditionsEnabled = _tmp != 0
            val _tmpIsTermsAndConditionsRequired: Boolean?
            val _tmp_1: Int?
            if (_stmt.isNull(_columnIndexOfIsTermsAndConditionsRequired)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfIsTermsAndConditionsRequired).toInt()
            }
            // NULL stays null, and any nonzero stored value means true: 1 gives true and 0 gives
            // false.
            _tmpIsTermsAndConditionsRequired = _tmp_1?.let { it != 0 }
            val _tmpLabel: String?
            if (_stmt.isNull(_columnIndexOfLabel)) {
              _tmpLabel = null
            } else {
              _tmpLabel = _stmt.getText(_columnIndexOfLabel)
            }
            val _tmpIsChecked: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsChecked).toInt()
            _tmpIsChecked = _tmp_2 != 0
            val _tmpErrorType: PreChatErrorType
            // The text written by the adapters' statusToString is turned back into the enum by the
            // same converter.
            _tmpErrorType = PreChatErrorTypeConverter.stringToStatus(_stmt.getText(_columnIndexOfErrorType))
            _tmpTermsAndConditions =
                DatabaseTermsAndConditions(_tmpIsTermsAndConditionsEnabled, _tmpIsTermsAndConditionsRequired,
                _tmpLabel, _tmpIsChecked, _tmpErrorType)
          }
          _tmpConversation =
              DatabaseConversation(_tmpIdentifier, _tmpDeveloperName, _tmpCreatedAt,
              _tmpInboundHighWatermarkEntryId, _tmpOutboundHighWatermarkEntryId,
              _tmpLastActivityTimestamp, _tmpPreChatSubmissionTimestamp, _tmpTermsAndConditions)
          val _tmpParticipantsCollection: List<DatabaseParticipantWithRelated>
          val _tmpKey_8: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          // getValue throws if the key is absent, and the first pass added a list for every
          // identifier on the page.
          _tmpParticipantsCollection = _collectionParticipants.getValue(_tmpKey_8)
          val _tmpPreChatFieldCollection: List<DatabasePreChatFieldWithChoiceList>
          val _tmpKey_9: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          _tmpPreChatFieldCollection = _collectionPreChatField.getValue(_tmpKey_9)
          val _tmpInboundConv: DatabaseConversationEntryWithRelated?
          val _tmpKey_10: String?
          _tmpKey_10 = if (_stmt.isNull(_columnIndexOfInboundHighWatermarkEntryId)) {
            null
          } else {
            _stmt.getText(_columnIndexOfInboundHighWatermarkEntryId)
          }
          if (_tmpKey_10 != null) {
            // This is null when the fetcher found no entry for the id, because the map was seeded
            // with null.
            _tmpInboundConv = _collectionInbound.get(_tmpKey_10)
          } else {
            _tmpInboundConv = null
          }
          val _tmpOutboundConv: DatabaseConversationEntryWithRelated?
          val _tmpKey_11: String?
          _tmpKey_11 = if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
            null
          } else {
            _stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)
          }
          if (_tmpKey_11 != null) {
            _tmpOutboundConv = _collectionOutbound.get(_tmpKey_11)
          } else {
            _tmpOutboundConv = null
          }
          val _tmpActiveParticipantsCollection: List<DatabaseActiveParticipant>
          val _tmpKey_12: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          _tmpActiveParticipantsCollection = _collectionActiveParticipants.getValue(_tmpKey_12)
          val _tmpLastEntryCollection: DatabaseConversationEntryWithRelated?
          val _tmpKey_13: Long = _stmt.getLong(_columnIndexOfLastActivityTimestamp)
          // Every row that shares this timestamp gets the same slot, which is null if the fetcher
          // filled nothing.
          _tmpLastEntryCollection = _collectionLast.get(_tmpKey_13)
          val _tmpEntriesCollection: List<DatabaseConversationEntryWithRelated>
          val _tmpKey_14: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          _tmpEntriesCollection = _collectionEntries.getValue(_tmpKey_14)
          val _tmpEntriesBeforeLastActivityTimestampCollection: List<DatabaseConversationEntryWithRelated>
          val _tmpKey_15: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          _tmpEntriesBeforeLastActivityTimestampCollection =
              _collectionEntriesBeforeLastActivityTimestamp.getValue(_tmpKey_15)
          // The list values are the same objects held in the maps, so rows for a duplicated
          // conversation share one list instance.
          _item = DatabaseConversationWithRelated(_tmpConversation, _tmpParticipantsCollection,
              _tmpPreChatFieldCollection, _tmpInboundConv, _tmpOutboundConv,
              _tmpActiveParticipantsCollection, _tmpLastEntryCollection, _tmpEntriesCollection,
              _tmpEntriesBeforeLastActivityTimestampCollection)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closing in finally releases the statement whether the method returns normally or a read
        // or conversion throws.
        _stmt.close()
      }
    }
  }
}
