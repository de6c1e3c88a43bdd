package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * Relation loaders for ConversationEntryDao. Each loader takes a map whose keys are parent ids and
 * fills in its values in place. Keys with no matching rows keep whatever value the caller put
 * there.
 */
public class ConversationEntryDao_Impl() : ConversationEntryDao() {
  private fun __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseMessageWithRelated?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    // SQLite allows at most 999 bound parameters per statement, so larger maps are split into
    // batches and this function runs once per batch. For example, 2,500 keys become batches of
    // 999, 999 and 502. False means each key maps to a single message, not a list.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false, fun(__map) {
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, __map)
      })
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Keys are ids of messages being replied to. Each key receives the message whose
    // inReplyToMessageId equals it.
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier`,`wasRevised` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (")
    val _inputSize: Int = _map.size
    // This adds one "?" per key, separated by commas. For example, 3 keys produce "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // SQLite argument indexes start at 1. Binding follows the map's key iteration order, one
    // argument per placeholder.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // inReplyToMessageId
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "inReplyToMessageId")
      // If the key column cannot be found, nothing is filled and every entry keeps its existing
      // value.
      if (_itemKeyIndex == -1) {
        return
      }
      val _tmpRelationMapAttachment: ArrayMap<String, DatabaseAttachment?> =
          ArrayMap<String, DatabaseAttachment?>(0)
      val _tmpRelationMapOptionItem: ArrayMap<String, MutableList<DatabaseOptionItem>> =
          ArrayMap<String, MutableList<DatabaseOptionItem>>(0)
      val _tmpRelationMapChoiceResponse: ArrayMap<String, MutableList<DatabaseOptionItem>> =
          ArrayMap<String, MutableList<DatabaseOptionItem>>(0)
      val _tmpRelationMapRichLink: ArrayMap<String, DatabaseRichLink?> =
          ArrayMap<String, DatabaseRichLink?>(0)
      val _tmpRelationMapCarousel: ArrayMap<String, DatabaseCarouselWithRelated?> =
          ArrayMap<String, DatabaseCarouselWithRelated?>(0)
      val _tmpRelationMapWebView: ArrayMap<String, DatabaseWebView?> =
          ArrayMap<String, DatabaseWebView?>(0)
      val _tmpRelationMapFormInputs: ArrayMap<String, DatabaseFormInputsWithRelated?> =
          ArrayMap<String, DatabaseFormInputsWithRelated?>(0)
      val _tmpRelationMapFormResponse: ArrayMap<String, DatabaseFormResponseWithRelated?> =
          ArrayMap<String, DatabaseFormResponseWithRelated?>(0)
      val _tmpRelationMapCitation: ArrayMap<String, MutableList<DatabaseCitationWithRelated>> =
          ArrayMap<String, MutableList<DatabaseCitationWithRelated>>(0)
      // First pass collects the entry ids, the second pass builds the related rows.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(0)
        _tmpRelationMapAttachment.put(_tmpKey, null)
        // entryId
        val _tmpKey_1: String = _stmt.getText(0)
        if (!_tmpRelationMapOptionItem.containsKey(_tmpKey_1)) {
          _tmpRelationMapOptionItem.put(_tmpKey_1, ArrayList<DatabaseOptionItem>())
        }
        // entryId
        val _tmpKey_2: String = _stmt.getText(0)
        if (!_tmpRelationMapChoiceResponse.containsKey(_tmpKey_2)) {
          _tmpRelationMapChoiceResponse.put(_tmpKey_2, ArrayList<DatabaseOptionItem>())
        }
        // entryId
        val _tmpKey_3: String = _stmt.getText(0)
        _tmpRelationMapCarousel.put(_tmpKey_3, null)
        // entryId
        val _tmpKey_4: String = _stmt.getText(0)
        _tmpRelationMapRichLink.put(_tmpKey_4, null)
        // entryId
        val _tmpKey_5: String = _stmt.getText(0)
        _tmpRelationMapWebView.put(_tmpKey_5, null)
        // entryId
        val _tmpKey_6: String = _stmt.getText(0)
        _tmpRelationMapFormInputs.put(_tmpKey_6, null)
        // entryId
        val _tmpKey_7: String = _stmt.getText(0)
        _tmpRelationMapFormResponse.put(_tmpKey_7, null)
        // entryId
        val _tmpKey_8: String = _stmt.getText(0)
        if (!_tmpRelationMapCitation.containsKey(_tmpKey_8)) {
          _tmpRelationMapCitation.put(_tmpKey_8, ArrayList<DatabaseCitationWithRelated>())
        }
      }
      // This rewinds the statement so the second pass reads the same rows again. SQLite keeps the
      // bindings across a reset, so the IN list does not need binding again.
      _stmt.reset()
      // All child maps must be filled before the second pass, because that pass copies their
      // current values into each DatabaseMessageWithRelated.
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(_connection, _tmpRelationMapAttachment)
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection, _tmpRelationMapOptionItem)
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_1(_connection, _tmpRelationMapChoiceResponse)
      __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseCarouselWithRelated(_connection, _tmpRelationMapCarousel)
      __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(_connection, _tmpRelationMapRichLink)
      __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(_connection, _tmpRelationMapWebView)
      __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(_connection, _tmpRelationMapFormInputs)
      __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(_connection, _tmpRelationMapFormResponse)
      __fetchRelationshipDatabaseCitationAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitationWithRelated(_connection, _tmpRelationMapCitation)
      while (_stmt.step()) {
        // Rows with a NULL inReplyToMessageId cannot match any key and are skipped.
        val _tmpKey_9: String? = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
        if (_tmpKey_9 != null) {
          if (_map.containsKey(_tmpKey_9)) {
            val _tmpRelation: DatabaseMessageWithRelated?
            val _tmpEntryId: String
            _tmpEntryId = _stmt.getText(0)
            val _tmpMessageType: Message.ConversationEntryMessageType
            // messageType, formatType and identifier are read without a null check, so those
            // columns must hold text.
            _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_stmt.getText(1))
            val _tmpFormatType: MessageFormat.FormatType
            _tmpFormatType = FormatTypeConverter.stringToType(_stmt.getText(2))
            val _tmpText: String?
            if (_stmt.isNull(3)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(3)
            }
            val _tmpInReplyToMessageId: String?
            if (_stmt.isNull(4)) {
              _tmpInReplyToMessageId = null
            } else {
              _tmpInReplyToMessageId = _stmt.getText(4)
            }
            val _tmpMessageReason: MessageReason?
            if (_stmt.isNull(5)) {
              _tmpMessageReason = null
            } else {
              _tmpMessageReason = __MessageReason_stringToEnum(_stmt.getText(5))
            }
            val _tmpIdentifier: String
            _tmpIdentifier = _stmt.getText(6)
            val _tmpWasRevised: Boolean?
            val _tmp: Int?
            if (_stmt.isNull(7)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(7).toInt()
            }
            // The flag is stored as an integer. 0 becomes false, any other value becomes true, and
            // NULL stays null rather than defaulting to false.
            _tmpWasRevised = _tmp?.let { it != 0 }
            val _tmpMessage: DatabaseMessage
            _tmpMessage = DatabaseMessage(_tmpEntryId, _tmpMessageType, _tmpFormatType, _tmpText,
                _tmpInReplyToMessageId, _tmpMessageReason, _tmpIdentifier, _tmpWasRevised)
            val _tmpRelProxy: DatabaseAttachment?
            // entryId
            val _tmpKey_10: String = _stmt.getText(0)
            // get returns null when no attachment row was found for this entry.
            _tmpRelProxy = _tmpRelationMapAttachment.get(_tmpKey_10)
            val _tmpOptions: MutableList<DatabaseOptionItem>
            // entryId
            val _tmpKey_11: String = _stmt.getText(0)
            // getValue throws on a missing key. Every entryId read here was added in the first
            // pass, so a list is always present, and it is empty when there are no options.
            _tmpOptions = _tmpRelationMapOptionItem.getValue(_tmpKey_11)
            val _tmpChoices: MutableList<DatabaseOptionItem>
            // entryId
            val _tmpKey_12: String = _stmt.getText(0)
            _tmpChoices = _tmpRelationMapChoiceResponse.getValue(_tmpKey_12)
            val _tmpRelProxy_1: DatabaseCarouselWithRelated?
            // entryId
            val _tmpKey_13: String = _stmt.getText(0)
            _tmpRelProxy_1 = _tmpRelationMapCarousel.get(_tmpKey_13)
            val _tmpRelProxy_2: DatabaseRichLink?
            // entryId
            val _tmpKey_14: String = _stmt.getText(0)
            _tmpRelProxy_2 = _tmpRelationMapRichLink.get(_tmpKey_14)
            val _tmpRelProxy_3: DatabaseWebView?
            // entryId
            val _tmpKey_15: String = _stmt.getText(0)
            _tmpRelProxy_3 = _tmpRelationMapWebView.get(_tmpKey_15)
            val _tmpRelProxy_4: DatabaseFormInputsWithRelated?
            // entryId
            val _tmpKey_16: String = _stmt.getText(0)
            _tmpRelProxy_4 = _tmpRelationMapFormInputs.get(_tmpKey_16)
            val _tmpRelProxy_5: DatabaseFormResponseWithRelated?
            // entryId
            val _tmpKey_17: String = _stmt.getText(0)
            _tmpRelProxy_5 = _tmpRelationMapFormResponse.get(_tmpKey_17)
            val _tmpCitations: MutableList<DatabaseCitationWithRelated>
            // entryId
            val _tmpKey_18: String = _stmt.getText(0)
            _tmpCitations = _tmpRelationMapCitation.getValue(_tmpKey_18)
            _tmpRelation = DatabaseMessageWithRelated(_tmpMessage, _tmpRelProxy, _tmpOptions,
                _tmpChoices, _tmpRelProxy_1, _tmpRelProxy_2, _tmpRelProxy_3, _tmpRelProxy_4,
                _tmpRelProxy_5, _tmpCitations)
            // This replaces the caller's value for the replied-to id. If several rows reply to the
            // same id, the row stepped last is the one kept.
            _map.put(_tmpKey_9, _tmpRelation)
          }
        }
      }
    } finally {
      // This runs on every exit, including the early return when the key column is missing, so the
      // statement is always closed.
      _stmt.close()
    }
  }

  private fun __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<DatabaseOptionItem>>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // True marks a list-valued relation. The 999-parameter batching works the same way as above.
      recursiveFetchArrayMap(_map, true, fun(__map) {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection, __map)
      })
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // These are direct children: option rows whose own parentId is one of the keys.
    _stringBuilder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // parentId
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfOptionId: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfType: Int = 2
      val _columnIndexOfSortId: Int = 3
      val _columnIndexOfOptionValue: Int = 4
      val _columnIndexOfParentId: Int = 5
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Rows for keys outside this batch are ignored. Matching items are appended to the
        // caller's list, which is mutated in place. The query has no ORDER BY, so the list order
        // is the order SQLite returns the rows. sortId is carried on each item for ordering later.
        val _tmpRelation: MutableList<DatabaseOptionItem>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DatabaseOptionItem
          _item_1 = DatabaseOptionItem(_stmt.getText(_columnIndexOfOptionId),
              if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
              FormatTypeConverter.stringToType(_stmt.getText(_columnIndexOfType)), _stmt.getLong(_columnIndexOfSortId).toInt(),
              if (_stmt.isNull(_columnIndexOfOptionValue)) null else _stmt.getText(_columnIndexOfOptionValue),
              _stmt.getText(_columnIndexOfParentId))
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_1(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<DatabaseOptionItem>>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true, fun(__map) {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_1(_connection, __map)
      })
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Choices go through the DatabaseChoicesResponse junction: each junction row links an entryId
    // to one optionId. The same option can therefore appear in the lists of several entries.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`entryId` FROM `DatabaseChoicesResponse` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`entryId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.entryId
      val _itemKeyIndex: Int = 6
      val _columnIndexOfOptionId: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfType: Int = 2
      val _columnIndexOfSortId: Int = 3
      val _columnIndexOfOptionValue: Int = 4
      val _columnIndexOfParentId: Int = 5
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DatabaseOptionItem>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DatabaseOptionItem
          _item_1 = DatabaseOptionItem(_stmt.getText(_columnIndexOfOptionId),
              if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
              FormatTypeConverter.stringToType(_stmt.getText(_columnIndexOfType)), _stmt.getLong(_columnIndexOfSortId).toInt(),
              if (_stmt.isNull(_columnIndexOfOptionValue)) null else _stmt.getText(_columnIndexOfOptionValue),
              _stmt.getText(_columnIndexOfParentId))
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_2(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<DatabaseOptionItem>>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true, fun(__map) {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_2(_connection, __map)
      })
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // This joins on parentId, not optionId. Every option whose parentId matches the cross-ref's
    // parentId is attached to that itemId, so one cross-ref row can add several options.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // LongSparseArray keys are read by position and bound as integers, in the same order as the
    // placeholders.
    for (_item: Int in 0 until _map.size()) {
      val _item_1: Long = _map.keyAt(_item)
      _stmt.bindLong(_argIndex, _item_1)
      _argIndex++
    }
    try {
      // _junction.itemId
      val _itemKeyIndex: Int = 6
      val _columnIndexOfOptionId: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfType: Int = 2
      val _columnIndexOfSortId: Int = 3
      val _columnIndexOfOptionValue: Int = 4
      val _columnIndexOfParentId: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<DatabaseOptionItem>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_2: DatabaseOptionItem
          _item_2 = DatabaseOptionItem(_stmt.getText(_columnIndexOfOptionId),
              if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
              FormatTypeConverter.stringToType(_stmt.getText(_columnIndexOfType)), _stmt.getLong(_columnIndexOfSortId).toInt(),
              if (_stmt.isNull(_columnIndexOfOptionValue)) null else _stmt.getText(_columnIndexOfOptionValue),
              _stmt.getText(_columnIndexOfParentId))
          _tmpRelation.add(_item_2)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_3(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<DatabaseOptionItem>>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true, fun(__map) {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_3(_connection, __map)
      })
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Options reach a form section through DatabaseFormOptionItemCrossRef. Every option sharing
    // the cross-ref's parentId is added under its parentSectionId.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`parentSectionId` FROM `DatabaseFormOptionItemCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`parentSectionId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: Int in 0 until _map.size()) {
      val _item_1: Long = _map.keyAt(_item)
      _stmt.bindLong(_argIndex, _item_1)
      _argIndex++
    }
    try {
      // _junction.parentSectionId
      val _itemKeyIndex: Int = 6
      val _columnIndexOfOptionId: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfType: Int = 2
      val _columnIndexOfSortId: Int = 3
      val _columnIndexOfOptionValue: Int = 4
      val _columnIndexOfParentId: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<DatabaseOptionItem>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_2: DatabaseOptionItem
          _item_2 = DatabaseOptionItem(_stmt.getText(_columnIndexOfOptionId),
              if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
              FormatTypeConverter.stringToType(_stmt.getText(_columnIndexOfType)), _stmt.getLong(_columnIndexOfSortId).toInt(),
              if (_stmt.isNull(_columnIndexOfOptionValue)) null else _stmt.getText(_columnIndexOfOptionValue),
              _stmt.getText(_columnIndexOfParentId))
          _tmpRelation.add(_item_2)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
