package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractionsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * Loads messages together with their related component rows. Each relation fetcher takes a map
 * whose keys are parent ids and fills in the values in place. Nested relations are loaded by
 * recursing with a fresh map per child type.
 */
public class ConversationEntryDao_Impl : ConversationEntryDao() {
  /**
   * Fills each key of _map (a message entryId) with its message and all related components. Keys
   * with no DatabaseMessage row are left as they were.
   */
  private fun __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseMessageWithRelated?>) {
    val set: Set<String> = _map.keys
    if (set.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-parameter limit.
    if (_map.size > 999) {
      // The flag is false for this single-object map and true for the list-valued maps in this
      // file. Each chunk re-enters this method, which then takes the direct query path.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier`,`wasRevised` FROM `DatabaseMessage` WHERE `entryId` IN (")
    val _inputSize: Int = set.size
    // One placeholder is added per key. For example, 3 keys give "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite bind indexes start at 1. Keys are bound in set iteration order, one per placeholder.
    var _argIndex: Int = 1
    for (_item in set) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // entryId is the first selected column, so this index is 0. Both it and the literal 0 used
      // below refer to the same value.
      val _columnIndexOfKey: Int = getColumnIndex(_stmt, "entryId")
      // If the key column cannot be found, the method returns without filling anything. Entries in
      // _map keep their null or empty-list values, and the finally block still closes the
      // statement.
      if (_columnIndexOfKey == -1) {
        return
      }
      val _tmpMap: ArrayMap<String, DatabaseAttachment?> = ArrayMap()
      // The two option-item maps are filled by different fetch functions, so they must not share
      // lists. Otherwise the results of both lookups would merge into one collection.
      val _tmpMap_1: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap()
      val _tmpMap_2: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap()
      val _tmpMap_3: ArrayMap<String, DatabaseCarouselWithRelated?> = ArrayMap()
      val _tmpMap_4: ArrayMap<String, DatabaseRichLink?> = ArrayMap()
      val _tmpMap_5: ArrayMap<String, DatabaseWebView?> = ArrayMap()
      val _tmpMap_6: ArrayMap<String, DatabaseFormInputsWithRelated?> = ArrayMap()
      val _tmpMap_7: ArrayMap<String, DatabaseFormResponseWithRelated?> = ArrayMap()
      val _tmpMap_8: ArrayMap<String, MutableList<DatabaseCitationWithRelated>> = ArrayMap()
      // The first pass only records each message id as a key in every child map. No parent is
      // built yet. Single-valued children get a null placeholder, and list children get an empty
      // list, so that a message with no matching child rows still resolves.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(0)
        _tmpMap.put(_tmpKey, null)
        val _tmpKey_1: String = _stmt.getText(0)
        if (!_tmpMap_1.containsKey(_tmpKey_1)) {
          _tmpMap_1.put(_tmpKey_1, mutableListOf<DatabaseOptionItem>())
        }
        val _tmpKey_2: String = _stmt.getText(0)
        if (!_tmpMap_2.containsKey(_tmpKey_2)) {
          _tmpMap_2.put(_tmpKey_2, mutableListOf<DatabaseOptionItem>())
        }
        val _tmpKey_3: String = _stmt.getText(0)
        _tmpMap_3.put(_tmpKey_3, null)
        val _tmpKey_4: String = _stmt.getText(0)
        _tmpMap_4.put(_tmpKey_4, null)
        val _tmpKey_5: String = _stmt.getText(0)
        _tmpMap_5.put(_tmpKey_5, null)
        val _tmpKey_6: String = _stmt.getText(0)
        _tmpMap_6.put(_tmpKey_6, null)
        val _tmpKey_7: String = _stmt.getText(0)
        _tmpMap_7.put(_tmpKey_7, null)
        val _tmpKey_8: String = _stmt.getText(0)
        if (!_tmpMap_8.containsKey(_tmpKey_8)) {
          _tmpMap_8.put(_tmpKey_8, mutableListOf<DatabaseCitationWithRelated>())
        }
      }
      // Rewinding runs the same query again with the same bound keys, so the second pass sees the
      // same rows once the child maps are filled. The child maps must be complete before any
      // parent object is built, because each parent takes its child objects straight from them.
      _stmt.reset()
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(_connection, _tmpMap)
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection, _tmpMap_1)
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_1(_connection, _tmpMap_2)
      __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseCarouselWithRelated(_connection, _tmpMap_3)
      __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(_connection, _tmpMap_4)
      __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(_connection, _tmpMap_5)
      __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(_connection, _tmpMap_6)
      __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(_connection, _tmpMap_7)
      __fetchRelationshipDatabaseCitationAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitationWithRelated(_connection, _tmpMap_8)
      while (_stmt.step()) {
        val _tmpKey_9: String = _stmt.getText(_columnIndexOfKey)
        if (_map.containsKey(_tmpKey_9)) {
          val _tmpParent: DatabaseMessage
          val _tmpEntryId: String
          _tmpEntryId = _stmt.getText(0)
          val _tmpMessageType: Message.ConversationEntryMessageType
          _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_stmt.getText(1))
          val _tmpFormatType: MessageFormat.FormatType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(2)
          _tmpFormatType = FormatTypeConverter.stringToType(_tmp_1)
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
          val _tmp_2: Int?
          if (_stmt.isNull(7)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(7).toInt()
          }
          // A null column stays null, 0 maps to false, and any other stored integer maps to true.
          // For example, 1 and 5 both give true.
          _tmpWasRevised = _tmp_2?.let { _tmp_2 != 0 }
          _tmpParent = DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason,_tmpIdentifier,_tmpWasRevised)
          val _tmpAttachmentRelated: DatabaseAttachment?
          val _tmpKey_10: String = _stmt.getText(0)
          // A plain get returns null when no attachment row matched, so a message without an
          // attachment gets null rather than an error.
          _tmpAttachmentRelated = _tmpMap.get(_tmpKey_10)
          val _tmpIntuitiveItemsRelated: MutableList<DatabaseOptionItem>
          val _tmpKey_11: String = _stmt.getText(0)
          // getValue cannot miss here, because the first pass put a list under every entryId this
          // query returns. A message with no option items keeps its empty list.
          _tmpIntuitiveItemsRelated = _tmpMap_1.getValue(_tmpKey_11)
          val _tmpOptionItemRelated: MutableList<DatabaseOptionItem>
          val _tmpKey_12: String = _stmt.getText(0)
          _tmpOptionItemRelated = _tmpMap_2.getValue(_tmpKey_12)
          val _tmpCarouselWithRelatedRelated: DatabaseCarouselWithRelated?
          val _tmpKey_13: String = _stmt.getText(0)
          _tmpCarouselWithRelatedRelated = _tmpMap_3.get(_tmpKey_13)
          val _tmpRichLinkRelated: DatabaseRichLink?
          val _tmpKey_14: String = _stmt.getText(0)
          _tmpRichLinkRelated = _tmpMap_4.get(_tmpKey_14)
          val _tmpWebViewRelated: DatabaseWebView?
          val _tmpKey_15: String = _stmt.getText(0)
          _tmpWebViewRelated = _tmpMap_5.get(_tmpKey_15)
          val _tmpDatabaseFormInputsWithRelatedRelated: DatabaseFormInputsWithRelated?
          val _tmpKey_16: String = _stmt.getText(0)
          _tmpDatabaseFormInputsWithRelatedRelated = _tmpMap_6.get(_tmpKey_16)
          val _tmpDatabaseFormResponseWithRelatedRelated: DatabaseFormResponseWithRelated?
          val _tmpKey_17: String = _stmt.getText(0)
          _tmpDatabaseFormResponseWithRelatedRelated = _tmpMap_7.get(_tmpKey_17)
          val _tmpCitationRelated: MutableList<DatabaseCitationWithRelated>
          val _tmpKey_18: String = _stmt.getText(0)
          _tmpCitationRelated = _tmpMap_8.getValue(_tmpKey_18)
          // Rows are matched back to _map by entryId. The value placed under a key replaces the
          // null the caller supplied.
          _map[_tmpKey_9] = DatabaseMessageWithRelated(_tmpParent,_tmpAttachmentRelated,_tmpIntuitiveItemsRelated,_tmpOptionItemRelated,_tmpCarouselWithRelatedRelated,_tmpRichLinkRelated,_tmpWebViewRelated,_tmpDatabaseFormInputsWithRelatedRelated,_tmpDatabaseFormResponseWithRelatedRelated,_tmpCitationRelated)
        }
      }
    } finally {
      // The statement is closed on every path, including the early return when the key column is
      // missing.
      _stmt.close()
    }
  }

  /**
   * Fills each key of _map (a parentEntryId) with its form response plus its input values, record
   * results and errors. Keys with no response row are left as they were.
   */
  private fun __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseFormResponseWithRelated?>) {
    val set: Set<String> = _map.keys
    if (set.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-parameter limit.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`resultType`,`formTitle` FROM `DatabaseFormResponse` WHERE `parentEntryId` IN (")
    val _inputSize: Int = set.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item in set) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _columnIndexOfKey: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_columnIndexOfKey == -1) {
        return
      }
      val _tmpMap: ArrayMap<String, MutableList<DatabaseInputValueWithRelated>> = ArrayMap()
      val _tmpMap_1: ArrayMap<String, MutableList<DatabaseRecordResult>> = ArrayMap()
      val _tmpMap_2: ArrayMap<String, MutableList<DatabaseFormError>> = ArrayMap()
      // As with messages, this first pass only registers each parentEntryId in the three child
      // list maps before they are fetched.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(0)
        if (!_tmpMap.containsKey(_tmpKey)) {
          _tmpMap.put(_tmpKey, mutableListOf<DatabaseInputValueWithRelated>())
        }
        val _tmpKey_1: String = _stmt.getText(0)
        if (!_tmpMap_1.containsKey(_tmpKey_1)) {
          _tmpMap_1.put(_tmpKey_1, mutableListOf<DatabaseRecordResult>())
        }
        val _tmpKey_2: String = _stmt.getText(0)
        if (!_tmpMap_2.containsKey(_tmpKey_2)) {
          _tmpMap_2.put(_tmpKey_2, mutableListOf<DatabaseFormError>())
        }
      }
      _stmt.reset()
      __fetchRelationshipDatabaseInputValueAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputValueWithRelated(_connection, _tmpMap)
      __fetchRelationshipDatabaseRecordResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseRecordResult(_connection, _tmpMap_1)
      __fetchRelationshipDatabaseFormErrorAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormError(_connection, _tmpMap_2)
      while (_stmt.step()) {
        val _tmpKey_3: String = _stmt.getText(_columnIndexOfKey)
        if (_map.containsKey(_tmpKey_3)) {
          val _tmpParent: DatabaseFormResponse
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(0)
          val _tmpResultType: FormResult.FormResultType
          _tmpResultType = __FormResultType_stringToEnum(_stmt.getText(1))
          val _tmpFormTitle: String?
          if (_stmt.isNull(2)) {
            _tmpFormTitle = null
          } else {
            _tmpFormTitle = _stmt.getText(2)
          }
          _tmpParent = DatabaseFormResponse(_tmpParentEntryId,_tmpResultType,_tmpFormTitle)
          val _tmpValueRelated: MutableList<DatabaseInputValueWithRelated>
          val _tmpKey_4: String = _stmt.getText(0)
          // getValue is safe because every parentEntryId returned by this query got a list in the
          // first pass.
          _tmpValueRelated = _tmpMap.getValue(_tmpKey_4)
          val _tmpResultRelated: MutableList<DatabaseRecordResult>
          val _tmpKey_5: String = _stmt.getText(0)
          _tmpResultRelated = _tmpMap_1.getValue(_tmpKey_5)
          val _tmpErrorRelated: MutableList<DatabaseFormError>
          val _tmpKey_6: String = _stmt.getText(0)
          _tmpErrorRelated = _tmpMap_2.getValue(_tmpKey_6)
          _map[_tmpKey_3] = DatabaseFormResponseWithRelated(_tmpParent,_tmpValueRelated,_tmpResultRelated,_tmpErrorRelated)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends input values, each with its option items, to the list stored under their
   * parentEntryId. The caller must supply a mutable list for every key.
   */
  private fun __fetchRelationshipDatabaseInputValueAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputValueWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseInputValueWithRelated>>) {
    val set: Set<String> = _map.keys
    if (set.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-parameter limit.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseInputValueAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputValueWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id` FROM `DatabaseInputValue` WHERE `parentEntryId` IN (")
    val _inputSize: Int = set.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item in set) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _columnIndexOfKey: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_columnIndexOfKey == -1) {
        return
      }
      val _tmpMap: LongSparseArray<MutableList<DatabaseOptionItem>> = LongSparseArray()
      while (_stmt.step()) {
        // Option items for an input value are keyed by its numeric `id` (column 6), not by the
        // parent entry id. That is why a LongSparseArray is used here instead of an ArrayMap.
        val _tmpKey: Long = _stmt.getLong(6)
        if (!_tmpMap.containsKey(_tmpKey)) {
          _tmpMap.put(_tmpKey, mutableListOf<DatabaseOptionItem>())
        }
      }
      _stmt.reset()
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_4(_connection, _tmpMap)
      // Each row is appended to the list the caller already placed under its parentEntryId.
      // Parents with no rows keep whatever list they were given, and rows whose parent is not in
      // _map are skipped.
      while (_stmt.step()) {
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfKey)
        val _tmpRelation: MutableList<DatabaseInputValueWithRelated>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: DatabaseInputValueWithRelated
          val _tmpInputValue: DatabaseInputValue
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(0)
          val _tmpType: InputValue.InputValueType
          _tmpType = __InputValueType_stringToEnum(_stmt.getText(1))
          val _tmpInputValueId: String
          _tmpInputValueId = _stmt.getText(2)
          val _tmpInputValueLabel: String?
          if (_stmt.isNull(3)) {
            _tmpInputValueLabel = null
          } else {
            _tmpInputValueLabel = _stmt.getText(3)
          }
          val _tmpValueType: Value.ValueType?
          if (_stmt.isNull(4)) {
            _tmpValueType = null
          } else {
            _tmpValueType = __ValueType_stringToEnum(_stmt.getText(4))
          }
          val _tmpValue: String?
          if (_stmt.isNull(5)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getText(5)
          }
          val _tmpId: Long
          _tmpId = _stmt.getLong(6)
          _tmpInputValue = DatabaseInputValue(_tmpParentEntryId,_tmpType,_tmpInputValueId,_tmpInputValueLabel,_tmpValueType,_tmpValue,_tmpId)
          val _tmpOptionRelated: MutableList<DatabaseOptionItem>
          val _tmpKey_2: Long = _stmt.getLong(6)
          // checkNotNull holds because the first pass inserted a list for every `id` it read. An
          // input value with no options keeps an empty list.
          _tmpOptionRelated = checkNotNull(_tmpMap.get(_tmpKey_2))
          _item_1 = DatabaseInputValueWithRelated(_tmpInputValue,_tmpOptionRelated)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends carousel-style items, each with its interaction option items, to the list stored under
   * their parentEntryId. The caller must supply a mutable list for every key.
   */
  private fun __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseItemWithInteractionsWithRelated>>) {
    val set: Set<String> = _map.keys
    if (set.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-parameter limit.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`title`,`subTitle`,`imageId`,`itemId` FROM `DatabaseItemWithInteractions` WHERE `parentEntryId` IN (")
    val _inputSize: Int = set.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item in set) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _columnIndexOfKey: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_columnIndexOfKey == -1) {
        return
      }
      val _tmpMap: LongSparseArray<MutableList<DatabaseOptionItem>> = LongSparseArray()
      while (_stmt.step()) {
        // Interaction option items are keyed by `itemId` (column 4), the numeric id of each item
        // row.
        val _tmpKey: Long = _stmt.getLong(4)
        if (!_tmpMap.containsKey(_tmpKey)) {
          _tmpMap.put(_tmpKey, mutableListOf<DatabaseOptionItem>())
        }
      }
      _stmt.reset()
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_2(_connection, _tmpMap)
      while (_stmt.step()) {
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfKey)
        val _tmpRelation: MutableList<DatabaseItemWithInteractionsWithRelated>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: DatabaseItemWithInteractionsWithRelated
          val _tmpDatabaseItemWithInteractions: DatabaseItemWithInteractions
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(0)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(1)
          val _tmpSubTitle: String?
          if (_stmt.isNull(2)) {
            _tmpSubTitle = null
          } else {
            _tmpSubTitle = _stmt.getText(2)
          }
          val _tmpImageId: String
          _tmpImageId = _stmt.getText(3)
          val _tmpItemId: Long
          _tmpItemId = _stmt.getLong(4)
          _tmpDatabaseItemWithInteractions = DatabaseItemWithInteractions(_tmpParentEntryId,_tmpTitle,_tmpSubTitle,_tmpImageId,_tmpItemId)
          val _tmpInteractionsRelated: MutableList<DatabaseOptionItem>
          val _tmpKey_2: Long = _stmt.getLong(4)
          // checkNotNull holds for the same reason as for input values: every `itemId` seen in the
          // first pass got an empty list.
          _tmpInteractionsRelated = checkNotNull(_tmpMap.get(_tmpKey_2))
          _item_1 = DatabaseItemWithInteractionsWithRelated(_tmpDatabaseItemWithInteractions,_tmpInteractionsRelated)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
