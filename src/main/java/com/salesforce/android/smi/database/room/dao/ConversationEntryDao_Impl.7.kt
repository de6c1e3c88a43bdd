package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSectionWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.recursiveFetchArrayMap

/**
 * Each fetch takes a map whose keys are parent ids, looks up the child rows whose parent column
 * matches those keys in one IN query, and writes the rows it builds back into that same map.
 */
class ConversationEntryDao_Impl : ConversationEntryDao() {

  /**
   * One row per key. Keys with no matching row keep the value they came in with. If several rows
   * share a parentEntryId, each put replaces the last, so the final row stepped wins.
   */
  internal fun __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseRoutingWorkResult?>): Unit {
    if (_map.isEmpty()) return
    // SQLite's default limit is 999 bound parameters per statement, so with more keys than that no
    // IN query is built here; the same function is called again with _tmpMap instead, and this
    // call returns.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (")
      val _inputSize: Int = _map.size
      // Emits one "?" per key, so the IN list always has exactly _map.size parameters, which is
      // never more than 999 here.
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameter indexes start at 1. The order of keys does not matter for IN.
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      // Without the key column there is nothing to match rows to, so the map is left as it was.
      // The finally block still closes the statement on this return.
      if (_itemKeyIndex == -1) {
        return
      }
      // These are fixed positions in the SELECT list above, so reordering that column list means
      // renumbering these.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfWorkType: Int = 1
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_tmpKey in _map) {
          val _item_1: DatabaseRoutingWorkResult
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpWorkType: RoutingWorkType
          _tmpWorkType = __RoutingWorkType_stringToEnum(_stmt.getText(_columnIndexOfWorkType))
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(2)
          _item_1 =
              DatabaseRoutingWorkResult(
            id = _tmpId,
            workType = _tmpWorkType,
            parentEntryId = _tmpParentEntryId,
          )
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keys are parentSectionId values. Each key that has a row gets a select input with its option
   * items attached; a later row for the same key replaces an earlier one.
   */
  private fun __fetchRelationshipDatabaseSelectInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseSelectInputDatabaseSelectInputWithRelated(_connection: SQLiteConnection,
      _map: LongSparseArray<DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?>): Unit {
    if (_map.isEmpty()) return
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseSelectInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseSelectInputDatabaseSelectInputWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType` FROM `DatabaseSelectInput` WHERE `parentSectionId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
      if (_itemKeyIndex == -1) {
        return
      }
      // First pass collects the keys of the option items; the statement is then rewound.
      val _collectionOptionItems: LongSparseArray<MutableList<DatabaseOptionItem>> =
          LongSparseArray<MutableList<DatabaseOptionItem>>()
      // The first pass only gathers the parentSectionId values. The option items for all of them
      // are fetched in one batch before any result is built.
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(0)
        if (!_collectionOptionItems.containsKey(_key)) {
          _collectionOptionItems.put(_key, ArrayList<DatabaseOptionItem>())
        }
      }
      // Rewinds to the first row with the same bound keys. The nested fetch sits between the two
      // passes, so the lists are complete by the time the second pass attaches them.
      _stmt.reset()
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_3(_connection,
          _collectionOptionItems)
      val _columnIndexOfParentSectionId: Int = 0
      val _columnIndexOfId: Int = 1
      val _columnIndexOfLabel: Int = 2
      val _columnIndexOfHintText: Int = 3
      val _columnIndexOfRequired: Int = 4
      val _columnIndexOfMultipleSelection: Int = 5
      val _columnIndexOfSelectedOptionIndex: Int = 6
      val _columnIndexOfInputType: Int = 7
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _item_1: DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated
          val _tmpDatabaseSelectInput: DatabaseInput.DatabaseSelectInput
          val _tmpParentSectionId: Long
          _tmpParentSectionId = _stmt.getLong(_columnIndexOfParentSectionId)
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_columnIndexOfId)
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpHintText: String?
          if (_stmt.isNull(_columnIndexOfHintText)) {
            _tmpHintText = null
          } else {
            _tmpHintText = _stmt.getText(_columnIndexOfHintText)
          }
          val _tmpRequired: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfRequired)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfRequired).toInt()
          }
          // A NULL column gives null rather than false. Any nonzero value reads as true, for
          // example 2.
          _tmpRequired = _tmp?.let { it != 0 }
          val _tmpMultipleSelection: Boolean
          // This column is read as non-null. SQLite returns 0 for a NULL integer column, so NULL
          // would read as false.
          _tmpMultipleSelection = _stmt.getLong(_columnIndexOfMultipleSelection).toInt() != 0
          val _tmpSelectedOptionIndex: Int?
          if (_stmt.isNull(_columnIndexOfSelectedOptionIndex)) {
            _tmpSelectedOptionIndex = null
          } else {
            _tmpSelectedOptionIndex = _stmt.getLong(_columnIndexOfSelectedOptionIndex).toInt()
          }
          val _tmpInputType: Input.InputType
          _tmpInputType = __InputType_stringToEnum(_stmt.getText(_columnIndexOfInputType))
          _tmpDatabaseSelectInput =
              DatabaseInput.DatabaseSelectInput(
            parentSectionId = _tmpParentSectionId,
            id = _tmpId_1,
            label = _tmpLabel,
            hintText = _tmpHintText,
            required = _tmpRequired,
            multipleSelection = _tmpMultipleSelection,
            selectedOptionIndex = _tmpSelectedOptionIndex,
            inputType = _tmpInputType,
          )
          val _tmpOptionItemsCollection: MutableList<DatabaseOptionItem>
          // Each result receives the list object stored during the first pass. Select inputs with
          // the same parentSectionId therefore share one list.
          val _result: MutableList<DatabaseOptionItem>? =
              _collectionOptionItems.get(_stmt.getLong(0))
          if (_result != null) {
            _tmpOptionItemsCollection = _result
          } else {
            // The first pass stored a list for every column-0 value, so this throws
            // IllegalStateException only when the second pass sees a row the first pass did not.
            error("Required value was null.")
          }
          _item_1 =
              DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated(
            selectInput = _tmpDatabaseSelectInput,
            optionItems = _tmpOptionItemsCollection,
          )
          _map.put(_tmpKey_1, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Many rows per key. Rows are appended to the caller's lists, which must already be present for
   * every key. Keys with no rows keep their lists unchanged. There is no ORDER BY, so list order
   * follows SQLite's row order.
   */
  private fun __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<DatabaseSingleInputSectionWithRelated>>): Unit {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id` FROM `DatabaseSingleInputSection` WHERE `parentEntryId` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      // First pass collects the section ids of the nested inputs; the statement is then rewound.
      val _collectionSelectInputs: LongSparseArray<DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?> =
          LongSparseArray<DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?>()
      val _collectionDatePickers: LongSparseArray<DatabaseInput.DatabaseDatePickerInput?> =
          LongSparseArray<DatabaseInput.DatabaseDatePickerInput?>()
      val _collectionTextInputs: LongSparseArray<DatabaseInput.DatabaseTextInput?> =
          LongSparseArray<DatabaseInput.DatabaseTextInput?>()
      // Every section id is seeded with null in all three maps. A section that lacks one kind of
      // input therefore reads null for that slot instead of a missing entry.
      while (_stmt.step()) {
        _collectionSelectInputs.put(_stmt.getLong(4), null)
        _collectionDatePickers.put(_stmt.getLong(4), null)
        _collectionTextInputs.put(_stmt.getLong(4), null)
      }
      _stmt.reset()
      // All three nested fetches must finish before the second pass, because it reads the filled
      // maps by section id (column 4).
      __fetchRelationshipDatabaseSelectInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseSelectInputDatabaseSelectInputWithRelated(_connection,
          _collectionSelectInputs)
      __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(_connection,
          _collectionDatePickers)
      __fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInput(_connection,
          _collectionTextInputs)
      val _columnIndexOfParentEntryId: Int = 0
      val _columnIndexOfNextSectionInputId: Int = 1
      val _columnIndexOfSubmitForm: Int = 2
      val _columnIndexOfSectionType: Int = 3
      val _columnIndexOfId: Int = 4
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        // Only keys present in the map collect rows; a row whose key is absent is skipped.
        val _tmpInnerList: MutableList<DatabaseSingleInputSectionWithRelated>? = _map[_tmpKey_1]
        if (_tmpInnerList != null) {
          val _item_1: DatabaseSingleInputSectionWithRelated
          val _tmpSection: DatabaseSingleInputSection
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
          val _tmpNextSectionInputId: String?
          if (_stmt.isNull(_columnIndexOfNextSectionInputId)) {
            _tmpNextSectionInputId = null
          } else {
            _tmpNextSectionInputId = _stmt.getText(_columnIndexOfNextSectionInputId)
          }
          val _tmpSubmitForm: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSubmitForm)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSubmitForm).toInt()
          }
          _tmpSubmitForm = _tmp?.let { it != 0 }
          val _tmpSectionType: InputSection.SectionType
          _tmpSectionType = __SectionType_stringToEnum(_stmt.getText(_columnIndexOfSectionType))
          val _tmpId_1: Long
          _tmpId_1 = _stmt.getLong(_columnIndexOfId)
          _tmpSection =
              DatabaseSingleInputSection(
            parentEntryId = _tmpParentEntryId,
            nextSectionInputId = _tmpNextSectionInputId,
            submitForm = _tmpSubmitForm,
            sectionType = _tmpSectionType,
            id = _tmpId_1,
          )
          // At most one of each input kind per section survives, because the nested fetches store
          // one value per section id.
          val _tmpDatabaseSelectInputWithRelated: DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?
          _tmpDatabaseSelectInputWithRelated =
              _collectionSelectInputs.get(_stmt.getLong(4))
          val _tmpDatabaseDatePickerInput: DatabaseInput.DatabaseDatePickerInput?
          _tmpDatabaseDatePickerInput = _collectionDatePickers.get(_stmt.getLong(4))
          val _tmpDatabaseTextInput: DatabaseInput.DatabaseTextInput?
          _tmpDatabaseTextInput = _collectionTextInputs.get(_stmt.getLong(4))
          _item_1 =
              DatabaseSingleInputSectionWithRelated(
            section = _tmpSection,
            selectInputWithRelated = _tmpDatabaseSelectInputWithRelated,
            datePickerInput = _tmpDatabaseDatePickerInput,
            textInput = _tmpDatabaseTextInput,
          )
          _tmpInnerList.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keyed by targetMessageIdentifier, with tokens appended to the caller's list for each key.
   * Without an ORDER BY, tokens are not sorted by sequenceNumber or batchNumber here.
   */
  internal fun __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<DatabaseStreamingToken>>): Unit {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `tokenType`,`sequenceNumber`,`timestamp`,`targetMessageIdentifier`,`batchNumber`,`turnId`,`text`,`valid`,`reason` FROM `DatabaseStreamingToken` WHERE `targetMessageIdentifier` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "targetMessageIdentifier")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTokenType: Int = 0
      val _columnIndexOfSequenceNumber: Int = 1
      val _columnIndexOfTimestamp: Int = 2
      val _columnIndexOfTargetMessageIdentifier: Int = 3
      val _columnIndexOfBatchNumber: Int = 4
      val _columnIndexOfTurnId: Int = 5
      val _columnIndexOfText: Int = 6
      val _columnIndexOfValid: Int = 7
      val _columnIndexOfReason: Int = 8
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpInnerList: MutableList<DatabaseStreamingToken>? = _map[_tmpKey]
        if (_tmpInnerList != null) {
          val _item_1: DatabaseStreamingToken
          val _tmpTokenType: StreamingTokenType
          _tmpTokenType = __StreamingTokenType_stringToEnum(_stmt.getText(_columnIndexOfTokenType))
          val _tmpSequenceNumber: Int
          // toInt keeps the low 32 bits, so a stored value beyond Int range wraps. For example,
          // 2147483648 becomes -2147483648.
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
          val _tmpValidationResult: StreamingTokenValidationResult?
          if (_stmt.isNull(_columnIndexOfValid) && _stmt.isNull(_columnIndexOfReason)) {
            _tmpValidationResult = null
          } else {
            val _tmpValid: Boolean
            _tmpValid = _stmt.getLong(_columnIndexOfValid).toInt() != 0
            val _tmpReason: String?
            if (_stmt.isNull(_columnIndexOfReason)) {
              _tmpReason = null
            } else {
              _tmpReason = _stmt.getText(_columnIndexOfReason)
            }
            _tmpValidationResult = StreamingTokenValidationResult(
                  valid = _tmpValid,
                  reason = _tmpReason,
                )
          }
          _item_1 =
              DatabaseStreamingToken(
            tokenType = _tmpTokenType,
            sequenceNumber = _tmpSequenceNumber,
            timestamp = _tmpTimestamp,
            targetMessageIdentifier = _tmpTargetMessageIdentifier,
            batchNumber = _tmpBatchNumber,
            turnId = _tmpTurnId,
            text = _tmpText,
            validationResult = _tmpValidationResult,
          )
          _tmpInnerList.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same pattern as the select input fetch, without a nested relation. A later row for the same
   * parentSectionId replaces an earlier one.
   */
  private fun __fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInput(_connection: SQLiteConnection,
      _map: LongSparseArray<DatabaseInput.DatabaseTextInput?>): Unit {
    if (_map.isEmpty()) return
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInput(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType` FROM `DatabaseTextInput` WHERE `parentSectionId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfParentSectionId: Int = 0
      val _columnIndexOfId: Int = 1
      val _columnIndexOfLabel: Int = 2
      val _columnIndexOfHintText: Int = 3
      val _columnIndexOfRequired: Int = 4
      val _columnIndexOfTextInputType: Int = 5
      val _columnIndexOfPlaceholder: Int = 6
      val _columnIndexOfPrefixText: Int = 7
      val _columnIndexOfMaximumCharacterCount: Int = 8
      val _columnIndexOfTextContentType: Int = 9
      val _columnIndexOfKeyboardType: Int = 10
      val _columnIndexOfInputType: Int = 11
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DatabaseInput.DatabaseTextInput
          val _tmpParentSectionId: Long
          _tmpParentSectionId = _stmt.getLong(_columnIndexOfParentSectionId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpHintText: String?
          if (_stmt.isNull(_columnIndexOfHintText)) {
            _tmpHintText = null
          } else {
            _tmpHintText = _stmt.getText(_columnIndexOfHintText)
          }
          val _tmpRequired: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfRequired)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfRequired).toInt()
          }
          _tmpRequired = _tmp?.let { it != 0 }
          // The nullable enum columns are checked for NULL first, so the string converter only
          // ever sees stored text.
          val _tmpTextInputType: Input.TextInput.TextInputType?
          if (_stmt.isNull(_columnIndexOfTextInputType)) {
            _tmpTextInputType = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfTextInputType)
            _tmpTextInputType = __TextInputType_stringToEnum(_tmp_1)
          }
          val _tmpPlaceholder: String?
          if (_stmt.isNull(_columnIndexOfPlaceholder)) {
            _tmpPlaceholder = null
          } else {
            _tmpPlaceholder = _stmt.getText(_columnIndexOfPlaceholder)
          }
          val _tmpPrefixText: String?
          if (_stmt.isNull(_columnIndexOfPrefixText)) {
            _tmpPrefixText = null
          } else {
            _tmpPrefixText = _stmt.getText(_columnIndexOfPrefixText)
          }
          val _tmpMaximumCharacterCount: Int?
          if (_stmt.isNull(_columnIndexOfMaximumCharacterCount)) {
            _tmpMaximumCharacterCount = null
          } else {
            // toInt keeps the low 32 bits, so a value beyond Int range wraps rather than failing.
            _tmpMaximumCharacterCount = _stmt.getLong(_columnIndexOfMaximumCharacterCount).toInt()
          }
          val _tmpTextContentType: Input.TextInput.TextContentType?
          if (_stmt.isNull(_columnIndexOfTextContentType)) {
            _tmpTextContentType = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfTextContentType)
            _tmpTextContentType = __TextContentType_stringToEnum(_tmp_2)
          }
          val _tmpKeyboardType: Input.TextInput.TextKeyboardType?
          if (_stmt.isNull(_columnIndexOfKeyboardType)) {
            _tmpKeyboardType = null
          } else {
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfKeyboardType)
            _tmpKeyboardType = __TextKeyboardType_stringToEnum(_tmp_3)
          }
          val _tmpInputType: Input.InputType
          _tmpInputType = __InputType_stringToEnum(_stmt.getText(_columnIndexOfInputType))
          _item_1 =
              DatabaseInput.DatabaseTextInput(
            parentSectionId = _tmpParentSectionId,
            id = _tmpId,
            label = _tmpLabel,
            hintText = _tmpHintText,
            required = _tmpRequired,
            textInputType = _tmpTextInputType,
            placeholder = _tmpPlaceholder,
            prefixText = _tmpPrefixText,
            maximumCharacterCount = _tmpMaximumCharacterCount,
            textContentType = _tmpTextContentType,
            keyboardType = _tmpKeyboardType,
            inputType = _tmpInputType,
          )
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same single-row pattern as the routing work result fetch. The last row stepped for a
   * parentEntryId wins, and keys with no row are left unchanged.
   */
  internal fun __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseUnknownEntry?>): Unit {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `id`,`parentEntryId` FROM `DatabaseUnknownEntry` WHERE `parentEntryId` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_tmpKey in _map) {
          val _item_1: DatabaseUnknownEntry
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(1)
          _item_1 = DatabaseUnknownEntry(id = _tmpId, parentEntryId = _tmpParentEntryId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
