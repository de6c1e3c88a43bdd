package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.android.datatransport.runtime.d
import com.google.android.datatransport.runtime.e
import com.google.android.datatransport.runtime.f
import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenuWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

/**
 * Loads related rows for batches of parent keys. Each helper fills the map it is given in place:
 * it either sets each key's value or appends to that key's list, and it returns nothing.
 */
public class ConversationEntryDao_Impl : ConversationEntryDao() {

  private fun __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_4(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<DatabaseOptionItem>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for a single query: fetch in smaller batches
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_4(_connection,
            _tmpMap)
      }
      return
    }
    // The IN list gets one placeholder per map key, so the parameter count equals _map.size() and
    // stays within the limit checked above.
    val _stmt: SQLiteStatement = e(_map,
        StringBuilder("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`id` FROM `DatabaseFormOptionItemSelectionCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`id` IN ("),
        ")", "toString(...)", _connection)
    // SQLite parameter indexes start at 1, not 0.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _argIndex = d(_map, i, _stmt, _argIndex, _argIndex, 1)
    }
    try {
      while (_stmt.step()) {
        // Column 6 is _junction.id, the seventh selected column. It tells which parent key this
        // row belongs to.
        val _tmpKey: Long = _stmt.getLong(6)
        val _collection: MutableList<DatabaseOptionItem>? = _map.get(_tmpKey)
        // A row is only added when its key has a list in the map. Each matching row is appended,
        // so a key with three junction rows ends up with three items.
        if (_collection != null) {
          val _item_1: DatabaseOptionItem
          val _tmpOptionId: String = _stmt.getText(0)
          val _tmpTitle: String?
          if (_stmt.isNull(1)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(1)
          }
          val _tmpType: MessageFormat.FormatType = FormatTypeConverter.stringToType(_stmt.getText(2))
          // SQLite integers are read as Long and narrowed to Int here.
          val _tmpSortId: Int = _stmt.getLong(3).toInt()
          val _tmpOptionValue: String?
          if (_stmt.isNull(4)) {
            _tmpOptionValue = null
          } else {
            _tmpOptionValue = _stmt.getText(4)
          }
          val _tmpParentId: String = _stmt.getText(5)
          _item_1 = DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId)
          _collection.add(_item_1)
        }
      }
    } finally {
      // Closing in finally releases the statement even when a converter or getText throws partway
      // through the rows.
      _stmt.close()
    }
  }

  internal fun __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseParticipant>) {
    // Keys are only read here. Later puts replace values for keys that are already present, so the
    // bound key set does not change.
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // The false flag marks single-valued maps. Each batch is filled in place the same way as a
    // direct call.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection,
            _tmpMap)
      }
      return
    }

    val _stmt: SQLiteStatement = f(StringBuilder("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`entryId` FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`entryId` IN ("),
        _keySet.size, ")", "toString(...)", _connection)
    var _argIndex: Int = 1
    for (_item in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(6)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DatabaseParticipant
          val _tmpSubject: String = _stmt.getText(0)
          val _tmpIsLocal: Boolean
          val _tmp: Int = _stmt.getLong(1).toInt()
          // The flag is stored as an integer: 0 reads as false and any other value reads as true.
          _tmpIsLocal = _tmp != 0
          val _tmpApp: String?
          if (_stmt.isNull(2)) {
            _tmpApp = null
          } else {
            _tmpApp = _stmt.getText(2)
          }
          val _tmpRole: String?
          if (_stmt.isNull(3)) {
            _tmpRole = null
          } else {
            _tmpRole = _stmt.getText(3)
          }
          val _tmpContext: String?
          if (_stmt.isNull(4)) {
            _tmpContext = null
          } else {
            _tmpContext = _stmt.getText(4)
          }
          val _tmpDisplayName: String = _stmt.getText(5)
          _item_1 = DatabaseParticipant(_tmpSubject,_tmpIsLocal,_tmpApp,_tmpRole,_tmpContext,_tmpDisplayName)
          // This replaces the placeholder value for the key. If several participants share one
          // entryId, the last row read wins.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(_connection: SQLiteConnection, _map: LongSparseArray<DatabaseParticipant>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(_connection,
            _tmpMap)
      }
      return
    }
    val _stmt: SQLiteStatement = e(_map,
        StringBuilder("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`unitId` FROM `DatabaseEntriesParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`unitId` IN ("),
        ")", "toString(...)", _connection)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _argIndex = d(_map, i, _stmt, _argIndex, _argIndex, 1)
    }
    try {
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(6)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DatabaseParticipant
          val _tmpSubject: String = _stmt.getText(0)
          val _tmpIsLocal: Boolean
          val _tmp: Int = _stmt.getLong(1).toInt()
          _tmpIsLocal = _tmp != 0
          val _tmpApp: String?
          if (_stmt.isNull(2)) {
            _tmpApp = null
          } else {
            _tmpApp = _stmt.getText(2)
          }
          val _tmpRole: String?
          if (_stmt.isNull(3)) {
            _tmpRole = null
          } else {
            _tmpRole = _stmt.getText(3)
          }
          val _tmpContext: String?
          if (_stmt.isNull(4)) {
            _tmpContext = null
          } else {
            _tmpContext = _stmt.getText(4)
          }
          val _tmpDisplayName: String = _stmt.getText(5)
          _item_1 = DatabaseParticipant(_tmpSubject,_tmpIsLocal,_tmpApp,_tmpRole,_tmpContext,_tmpDisplayName)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseParticipantMenuWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseParticipantMenuWithRelated>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseParticipantMenuWithRelated(_connection,
            _tmpMap)
      }
      return
    }

    // Only entryId is selected, so column 0 and _itemKeyIndex point to the same column.
    val _stmt: SQLiteStatement = f(StringBuilder("SELECT `entryId` FROM `DatabaseParticipantMenu` WHERE `entryId` IN ("),
        _keySet.size, ")", "toString(...)", _connection)
    var _argIndex: Int = 1
    for (_item in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
      // If the column cannot be found, the method returns with the map unchanged, and finally
      // still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // Every entryId gets an empty list before the options are fetched. This way a menu with no
      // options maps to an empty list, and getValue below always finds its key.
      val _relationCollectionMap: ArrayMap<String, ArrayList<DatabaseOptionItem>> = ArrayMap()
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(0)
        if (!_relationCollectionMap.containsKey(_tmpKey)) {
          _relationCollectionMap.put(_tmpKey, ArrayList())
        }
      }
      // reset rewinds the statement so the same rows can be stepped through a second time. SQLite
      // keeps the bound values across a reset, so the IN list does not need to be bound again.
      _stmt.reset()
      // The options must be loaded into the lists before the second pass, because each menu is
      // built from the list already held for its entryId.
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection,
          _relationCollectionMap)
      while (_stmt.step()) {
        val _tmpKey_1: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _tmpParticipantMenu: DatabaseParticipantMenu
          val _tmpEntryId: String = _stmt.getText(0)
          _tmpParticipantMenu = DatabaseParticipantMenu(_tmpEntryId)
          // getValue throws when a key is missing. The first pass added every entryId this pass
          // reads, so the lookup succeeds.
          val _tmpOptions: List<DatabaseOptionItem> = _relationCollectionMap.getValue(_stmt.getText(0))
          _map.put(_tmpKey_1, DatabaseParticipantMenuWithRelated(_tmpParticipantMenu,_tmpOptions))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipDatabaseRecordResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseRecordResult(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseRecordResult>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseRecordResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseRecordResult(_connection,
            _tmpMap)
      }
      return
    }

    val _stmt: SQLiteStatement = f(StringBuilder("SELECT `parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage` FROM `DatabaseRecordResult` WHERE `parentEntryId` IN ("),
        _keySet.size, ")", "toString(...)", _connection)
    var _argIndex: Int = 1
    for (_item in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }

    try {
      val _cursorIndexOfParentEntryId: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_cursorIndexOfParentEntryId == -1) {
        // Without the key column no row can be matched to a parent, so nothing is added.
        return
      }

      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_cursorIndexOfParentEntryId)
        val _collection: MutableList<DatabaseRecordResult>? = _map.get(_tmpKey)
        if (_collection != null) {
          val _item_1: DatabaseRecordResult
          // The stored parentEntryId is the same value as _tmpKey, because the key is read from
          // this column.
          val _tmpParentEntryId: String = _stmt.getText(0)
          val _tmpRecordReferenceId: String = _stmt.getText(1)
          val _tmpIsCreated: Boolean
          val _tmp: Int = _stmt.getLong(2).toInt()
          _tmpIsCreated = _tmp != 0
          val _tmpResultMessage: String?
          if (_stmt.isNull(3)) {
            _tmpResultMessage = null
          } else {
            _tmpResultMessage = _stmt.getText(3)
          }
          _item_1 = DatabaseRecordResult(_tmpParentEntryId,_tmpRecordReferenceId,_tmpIsCreated,_tmpResultMessage)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseRichLink>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(_connection,
            _tmpMap)
      }
      return
    }

    val _stmt: SQLiteStatement = f(StringBuilder("SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink` WHERE `parentEntryId` IN ("),
        _keySet.size, ")", "toString(...)", _connection)
    var _argIndex: Int = 1
    for (_item in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // This check skips rows for keys the caller did not request. With several links for one
        // parentEntryId, only the last row read is kept.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DatabaseRichLink
          val _tmpImageId: String = _stmt.getText(0)
          val _tmpTitle: String = _stmt.getText(1)
          val _tmpUrl: String = _stmt.getText(2)
          val _tmpAssetUrl: String = _stmt.getText(3)
          val _tmpMimeType: String = _stmt.getText(4)
          val _tmpDescription: String?
          if (_stmt.isNull(5)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(5)
          }
          val _tmpName: String = _stmt.getText(6)
          val _tmpParentEntryId: String = _stmt.getText(7)
          _item_1 = DatabaseRichLink(_tmpImageId,_tmpTitle,_tmpUrl,_tmpAssetUrl,_tmpMimeType,_tmpDescription,_tmpName,_tmpParentEntryId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  internal fun __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseRoutingResult>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection,
            _tmpMap)
      }
      return
    }

    val _stmt: SQLiteStatement = f(StringBuilder("SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult` WHERE `parentEntryId` IN ("),
        _keySet.size, ")", "toString(...)", _connection)
    var _argIndex: Int = 1
    for (_item in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DatabaseRoutingResult
          val _tmpId: String = _stmt.getText(0)
          val _tmpRecordId: String = _stmt.getText(1)
          // These converters turn the stored names back into enum values. A name they do not
          // recognise fails here, while the statement is still open.
          val _tmpFailureType: RoutingFailureType = __RoutingFailureType_stringToEnum(_stmt.getText(2))
          val _tmpRoutingType: RoutingType = __RoutingType_stringToEnum(_stmt.getText(3))
          val _tmpFailureReason: String = _stmt.getText(4)
          val _tmpParentEntryId: String = _stmt.getText(5)
          val _tmpEstimatedWaitTime: EstimatedWaitTime?
          if (_stmt.isNull(6) && _stmt.isNull(7)) {
            _tmpEstimatedWaitTime = null
          } else {
            val _tmp: Int?
            if (_stmt.isNull(6)) {
              _tmp = null
            } else {
              // A non-null flag column is read as 0 or nonzero and then turned into a Boolean,
              // while a NULL flag stays null.
              _tmp = _stmt.getLong(6).toInt()
            }
            val _tmpIsEWTRequested: Boolean?
            if (_tmp == null) {
              _tmpIsEWTRequested = null
            } else {
              _tmpIsEWTRequested = _tmp != 0
            }
            val _tmpEstimatedWaitTimeInSeconds: Int?
            if (_stmt.isNull(7)) {
              _tmpEstimatedWaitTimeInSeconds = null
            } else {
              _tmpEstimatedWaitTimeInSeconds = _stmt.getLong(7).toInt()
            }
            _tmpEstimatedWaitTime = EstimatedWaitTime(_tmpIsEWTRequested,_tmpEstimatedWaitTimeInSeconds)
          }
          _item_1 =
              DatabaseRoutingResult(_tmpId,_tmpRecordId,_tmpFailureType,_tmpRoutingType,_tmpFailureReason,_tmpEstimatedWaitTime,_tmpParentEntryId)
          // This replaces the placeholder for the parent entry. One routing result is kept per
          // entry, namely the last matching row read.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
