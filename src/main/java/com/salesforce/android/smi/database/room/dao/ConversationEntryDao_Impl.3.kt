package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenuWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetailsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSectionWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError

// Private helpers that load related rows (citations, form inputs, form errors and entry relationships)
// for conversation entries over a database connection, and map them onto their model objects.
public class ConversationEntryDao_Impl : ConversationEntryDao() {

  /**
   * Fills each parentId key in _map with its cited-details row and the inline metadata rows that
   * point at it. Keys with no matching row are left unchanged.
   */
  private fun __fetchRelationshipDatabaseCitedDetailsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedDetailsWithRelated(_connection: SQLiteConnection, _map: LongSparseArray<DatabaseCitedDetailsWithRelated>): Unit {
    var _stmtIndex: Int
    // An empty key set would produce "IN ()", so no query is run.
    if (_map.isEmpty()) {
      return
    }
    // SQLite allows at most 999 bound parameters per statement by default. Larger maps are split
    // into chunks of at most 999 keys, and each chunk is handled by a recursive call.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseCitedDetailsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedDetailsWithRelated(_connection, _tmpMap)
      }
      return
    }
    // The SQL gets one "?" per key, so three keys end the query in "IN (?,?,?)".
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentId`,`citedDetailsType` FROM `DatabaseCitedDetails` WHERE `parentId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    val _argCount: Int = _map.size()
    // SQLite parameters are 1-based, so the first key binds at 1 while keyAt starts at 0.
    _stmtIndex = 1
    for (_item in 0 until _argCount) {
      val _key: Long = _map.keyAt(_item)
      _stmt.bindLong(_stmtIndex, _key)
      _stmtIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      // Returning here still runs the finally block, so the statement is always closed.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfParentId: Int = 0
      val _tmpMap: LongSparseArray<ArrayList<DatabaseCitedInlineMetadata>> = LongSparseArray<ArrayList<DatabaseCitedInlineMetadata>>()
      // The first pass only collects parentIds. This lets all child metadata load in one batched
      // query before any parent object is built.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(0)
        if (!_tmpMap.containsKey(_tmpKey)) {
          _tmpMap.put(_tmpKey, ArrayList<DatabaseCitedInlineMetadata>())
        }
      }
      // Rewinds the statement so the same query runs again; the bound keys stay in place.
      _stmt.reset()
      __fetchRelationshipDatabaseCitedInlineMetadataAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedInlineMetadata(_connection, _tmpMap)
      while (_stmt.step()) {
        val _tmpKey_1: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _tmpParentId: Long = _stmt.getLong(_columnIndexOfParentId)
          var _tmpCitedDetailsType: String
          _tmpCitedDetailsType = _stmt.getText(1)
          val _tmpCitedDetailsType_1: DatabaseCitedDetails = DatabaseCitedDetails(_tmpParentId, __CitedDetailsType_stringToEnum(_tmpCitedDetailsType))
          // This lookup fails only if the second pass returns a parentId that the first pass did
          // not. The first pass gave every parentId it saw a list.
          val _tmpCitedInlineMetadataCollection: ArrayList<DatabaseCitedInlineMetadata>? = _tmpMap.get(_stmt.getLong(_columnIndexOfParentId))
          if (_tmpCitedInlineMetadataCollection == null) {
            error("Required value was null.")
          }
          val _item_1: DatabaseCitedDetailsWithRelated = DatabaseCitedDetailsWithRelated(_tmpCitedDetailsType_1, _tmpCitedInlineMetadataCollection)
          // If several rows share a parentId, the last one read replaces the earlier ones.
          _map.put(_tmpKey_1, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends every metadata row to the list held under its parentId. The lists must already exist;
   * rows whose parentId has no list are skipped.
   */
  private fun __fetchRelationshipDatabaseCitedInlineMetadataAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedInlineMetadata(
    _connection: SQLiteConnection,
    _map: LongSparseArray<ArrayList<DatabaseCitedInlineMetadata>>,
  ): Unit {
    var _stmtIndex: Int
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // The flag is true because each value is a list that gets rows appended rather than
      // replaced.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseCitedInlineMetadataAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedInlineMetadata(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentId`,`citedLocationOffset`,`id`,`claimStartOffset`,`claimEndOffset` FROM `DatabaseCitedInlineMetadata` WHERE `parentId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmtIndex = 0
    while (_stmtIndex < _map.size()) {
      val _item: Long = _map.keyAt(_stmtIndex)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
      _stmtIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfCitedLocationOffset: Int = 1
      val _columnIndexOfId: Int = 2
      val _columnIndexOfClaimStartOffset: Int = 3
      val _columnIndexOfClaimEndOffset: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpValue: ArrayList<DatabaseCitedInlineMetadata>? = _map.get(_tmpKey)
        if (_tmpValue != null) {
          val _tmpParentId: Long = _stmt.getLong(0)
          // The column is read as a Long and narrowed to Int; values outside the Int range wrap.
          val _tmpCitedLocationOffset: Int = _stmt.getLong(_columnIndexOfCitedLocationOffset).toInt()
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpClaim: CitationClaim?
          if (_stmt.isNull(_columnIndexOfClaimStartOffset) && _stmt.isNull(_columnIndexOfClaimEndOffset)) {
            _tmpClaim = null
          } else {
            val _tmpClaimStartOffset: Int = _stmt.getLong(_columnIndexOfClaimStartOffset).toInt()
            val _tmpClaimEndOffset: Int = _stmt.getLong(_columnIndexOfClaimEndOffset).toInt()
            _tmpClaim = CitationClaim(_tmpClaimStartOffset, _tmpClaimEndOffset)
          }
          _tmpValue.add(DatabaseCitedInlineMetadata(_tmpParentId, _tmpClaim, _tmpCitedLocationOffset, _tmpId))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Puts each parentId's cited reference into _map. Keys with no matching row keep their prior
   * value.
   */
  private fun __fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReference(_connection: SQLiteConnection, _map: LongSparseArray<DatabaseCitedReference?>): Unit {
    var _stmtIndex: Int
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReference(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentId`,`citedReferenceType`,`url`,`recordId`,`label` FROM `DatabaseCitedReference` WHERE `parentId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmtIndex = 0
    while (_stmtIndex < _map.size()) {
      val _item: Long = _map.keyAt(_stmtIndex)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
      _stmtIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions follow the SELECT list order. Reordering the columns in the query must be
      // mirrored here.
      val _columnIndexOfParentId: Int = 0
      val _columnIndexOfCitedReferenceType: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfRecordId: Int = 3
      val _columnIndexOfLabel: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmpParentId: Long = _stmt.getLong(_columnIndexOfParentId)
          var _tmpCitedReferenceType: String
          _tmpCitedReferenceType = _stmt.getText(_columnIndexOfCitedReferenceType)
          val _tmpUrl: String = _stmt.getText(_columnIndexOfUrl)
          val _tmpRecordId: String?
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null
          } else {
            _tmpRecordId = _stmt.getText(_columnIndexOfRecordId)
          }
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val `item`: DatabaseCitedReference = DatabaseCitedReference(_tmpParentId, __CitedReferenceType_stringToEnum(_tmpCitedReferenceType), _tmpUrl, _tmpRecordId, _tmpLabel)
          _map.put(_tmpKey, `item`)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keyed by parentSectionId, each section ends up with one date picker. If several rows match a
   * section, the last one read wins.
   */
  private fun __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(_connection: SQLiteConnection, _map: LongSparseArray<DatabaseInput.DatabaseDatePickerInput>): Unit {
    var _stmtIndex: Int
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType` FROM `DatabaseDatePickerInput` WHERE `parentSectionId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    val _argCount: Int = _map.size()
    _stmtIndex = 1
    for (_item in 0 until _argCount) {
      val _key: Long = _map.keyAt(_item)
      _stmt.bindLong(_stmtIndex, _key)
      _stmtIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          // Columns are read by their fixed position in the SELECT list, not through the named
          // index lookup.
          val _tmpParentSectionId: Long = _stmt.getLong(0)
          val _tmpId: String
          _tmpId = _stmt.getText(1)
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(2)
          val _tmpHintText: String?
          if (_stmt.isNull(3)) {
            _tmpHintText = null
          } else {
            _tmpHintText = _stmt.getText(3)
          }
          val _tmpRequired: Boolean?
          if (_stmt.isNull(4)) {
            _tmpRequired = null
          } else {
            val _tmp: Int = _stmt.getLong(4).toInt()
            _tmpRequired = _tmp != 0
          }
          val _tmpDateFormat: String?
          if (_stmt.isNull(5)) {
            _tmpDateFormat = null
          } else {
            _tmpDateFormat = _stmt.getText(5)
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(6)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(6)
          }
          val _tmpMinimumDate: String?
          if (_stmt.isNull(7)) {
            _tmpMinimumDate = null
          } else {
            _tmpMinimumDate = _stmt.getText(7)
          }
          val _tmpMaximumDate: String?
          if (_stmt.isNull(8)) {
            _tmpMaximumDate = null
          } else {
            _tmpMaximumDate = _stmt.getText(8)
          }
          val _tmpInputType: Input.InputType
          val _tmpInputType_1: String
          // inputType is read without a NULL check and converted from text to the enum.
          _tmpInputType_1 = _stmt.getText(9)
          _tmpInputType = __InputType_stringToEnum(_tmpInputType_1)
          val `item`: DatabaseInput.DatabaseDatePickerInput = DatabaseInput.DatabaseDatePickerInput(_tmpParentSectionId, _tmpId, _tmpLabel, _tmpHintText, _tmpRequired, _tmpDateFormat, _tmpStartDate, _tmpMinimumDate, _tmpMaximumDate, _tmpInputType)
          _map.put(_tmpKey, `item`)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * For each entryId, appends to its list the entries row, its participant (matched by unitId) and
   * its optional participant menu (matched by entryId).
   */
  internal fun __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>): Unit {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Same 999-parameter chunking as the other loaders. The flag is true because values are lists.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries` WHERE `entryId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfOperation: Int = 1
      val _columnIndexOfDisplayName: Int = 2
      val _columnIndexOfUnitId: Int = 3
      // Prepares two lookup maps: unitId to participant, and entryId to menu. Null values mark
      // keys still to be filled, and duplicate keys collapse into one entry.
      val _tmpMap: LongSparseArray<DatabaseParticipant?> = LongSparseArray<DatabaseParticipant?>()
      val _tmpMap_1: ArrayMap<String, DatabaseParticipantMenuWithRelated?> = ArrayMap<String, DatabaseParticipantMenuWithRelated?>()
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfUnitId)
        _tmpMap.put(_tmpKey, null)
        val _tmpKey_1: String = _stmt.getText(0)
        _tmpMap_1.put(_tmpKey_1, null)
      }
      _stmt.reset()
      // Both child loaders must finish before the second pass, because that pass reads their
      // results.
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(_connection, _tmpMap)
      __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseParticipantMenuWithRelated(_connection, _tmpMap_1)
      while (_stmt.step()) {
        val _tmpKey_2: String = _stmt.getText(_itemKeyIndex)
        val _tmpValue: ArrayList<DatabaseEntriesWithRelated>? = _map.get(_tmpKey_2)
        if (_tmpValue != null) {
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          var _tmpOperation: String
          _tmpOperation = _stmt.getText(_columnIndexOfOperation)
          val _tmpOperation_1: DatabaseEntries = DatabaseEntries(_tmpId, __ParticipantChangedOperation_stringToEnum(_tmpOperation), _stmt.getText(_columnIndexOfDisplayName), _stmt.getLong(_columnIndexOfUnitId))
          val _tmpParticipant: DatabaseParticipant? = _tmpMap.get(_stmt.getLong(_columnIndexOfUnitId))
          // The participant is required. A unitId with no participant row aborts the whole load
          // with an IllegalStateException.
          if (_tmpParticipant == null) {
            error("Relationship item 'participant' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitId' and entityColumn named 'subject'.")
          }
          // The menu may be absent, in which case null is stored in the result.
          val _tmpDatabaseParticipantMenuWithRelated: DatabaseParticipantMenuWithRelated? = _tmpMap_1.get(_stmt.getText(0))
          val `item`: DatabaseEntriesWithRelated = DatabaseEntriesWithRelated(_tmpOperation_1, _tmpParticipant, _tmpDatabaseParticipantMenuWithRelated)
          _tmpValue.add(`item`)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends each form error to the list under its parentEntryId. Rows whose entry id is not in the
   * map are skipped.
   */
  private fun __fetchRelationshipDatabaseFormErrorAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormError(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<DatabaseFormError>>): Unit {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseFormErrorAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormError(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`errorType`,`errorMessage`,`errorCode` FROM `DatabaseFormError` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
        val _tmpValue: ArrayList<DatabaseFormError>? = _map.get(_tmpKey)
        if (_tmpValue != null) {
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(0)
          var _tmpErrorType: String
          _tmpErrorType = _stmt.getText(1)
          val _tmpErrorType_1: FormError.ErrorType = __ErrorType_stringToEnum(_tmpErrorType)
          val _tmpErrorMessage: String
          _tmpErrorMessage = _stmt.getText(2)
          val _tmpErrorCode: String?
          if (_stmt.isNull(3)) {
            _tmpErrorCode = null
          } else {
            _tmpErrorCode = _stmt.getText(3)
          }
          val `item`: DatabaseFormError = DatabaseFormError(_tmpParentEntryId, _tmpErrorType_1, _tmpErrorMessage, _tmpErrorCode)
          _tmpValue.add(`item`)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds one form-inputs object per parentEntryId. Its input sections are loaded in a single
   * batched query between two passes over the same rows.
   */
  private fun __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseFormInputsWithRelated?>): Unit {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // The flag is false because each key holds a single object that is replaced, not a list that
      // is appended to.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`formTitle`,`message` FROM `DatabaseFormInputs` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
      val _columnIndexOfFormTitle: Int = 1
      val _columnIndexOfMessage: Int = 2
      val _tmpMap: ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithRelated>> = ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithRelated>>()
      // The first pass registers an empty section list for every parentEntryId before the sections
      // are fetched.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(0)
        if (!_tmpMap.containsKey(_tmpKey)) {
          _tmpMap.put(_tmpKey, ArrayList<DatabaseSingleInputSectionWithRelated>())
        }
      }
      // Rewinds the statement for the second pass; the bindings are kept.
      _stmt.reset()
      __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(_connection, _tmpMap)
      while (_stmt.step()) {
        val _tmpKey_1: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(0)
          var _tmpFormTitle: String
          _tmpFormTitle = _stmt.getText(_columnIndexOfFormTitle)
          val _tmpFormTitle_1: DatabaseFormInputs = DatabaseFormInputs(_tmpParentEntryId, _tmpFormTitle, _stmt.getText(_columnIndexOfMessage))
          // getValue throws if the key is absent. Every parentEntryId read here was given a list
          // in the first pass.
          val _tmpSections: ArrayList<DatabaseSingleInputSectionWithRelated> = _tmpMap.getValue(_stmt.getText(0))
          val `item`: DatabaseFormInputsWithRelated = DatabaseFormInputsWithRelated(_tmpFormTitle_1, _tmpSections)
          // If several rows share a parentEntryId, the last one read replaces the earlier ones.
          _map.put(_tmpKey_1, `item`)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
