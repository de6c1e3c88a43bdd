package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractionsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetailsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextContentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextInputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextKeyboardType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection.SectionType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue.InputValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import kotlin.Unit
import androidx.collection.LongSparseArray
public class ConversationEntryDao_Impl(
  __db: RoomDatabase,
) : ConversationEntryDao() {
  /**
   * Matching is exact and case-sensitive. Any stored string not listed throws
   * IllegalArgumentException, and that aborts reading the whole row. Adding an enum constant
   * without adding a branch here leaves rows with that value unreadable.
   */
  private fun __InputValueType_stringToEnum(_value: String): InputValueType = when(_value) {
    "SingleInputValue" -> InputValueType.SingleInputValue
    "SelectedOptionsInputValue" -> InputValueType.SelectedOptionsInputValue
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  private fun __MessageReason_stringToEnum(_value: String): MessageReason = when(_value) {
    "AutomatedResponse" -> MessageReason.AutomatedResponse
    "Consent" -> MessageReason.Consent
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * "Unknown" is a stored value of its own. A string that is not listed still throws instead of
   * falling back to Unknown.
   */
  private fun __ParticipantChangedOperation_stringToEnum(_value: String): ParticipantChangedOperation = when(_value) {
    "Remove" -> ParticipantChangedOperation.Remove
    "Add" -> ParticipantChangedOperation.Add
    "Unknown" -> ParticipantChangedOperation.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  private fun __RoutingFailureType_stringToEnum(_value: String): RoutingFailureType = when(_value) {
    "Cancelled" -> RoutingFailureType.Cancelled
    "SubmissionError" -> RoutingFailureType.SubmissionError
    "RoutingError" -> RoutingFailureType.RoutingError
    "None" -> RoutingFailureType.None
    "Unknown" -> RoutingFailureType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  private fun __RoutingType_stringToEnum(_value: String): RoutingType = when(_value) {
    "Conference" -> RoutingType.Conference
    "Initial" -> RoutingType.Initial
    "Transfer" -> RoutingType.Transfer
    "Unknown" -> RoutingType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  private fun __RoutingWorkType_stringToEnum(_value: String): RoutingWorkType = when(_value) {
    "Accepted" -> RoutingWorkType.Accepted
    "Cancelled" -> RoutingWorkType.Cancelled
    "TransferError" -> RoutingWorkType.TransferError
    "Transferred" -> RoutingWorkType.Transferred
    "Assigned" -> RoutingWorkType.Assigned
    "Declined" -> RoutingWorkType.Declined
    "Unknown" -> RoutingWorkType.Unknown
    "Closed" -> RoutingWorkType.Closed
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  private fun __SectionType_stringToEnum(_value: String): SectionType = when(_value) {
    "SingleInputSection" -> SectionType.SingleInputSection
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  private fun __StreamingTokenType_stringToEnum(_value: String): StreamingTokenType = when(_value) {
    "StreamingTokenValidation" -> StreamingTokenType.StreamingTokenValidation
    "MessageStreamingToken" -> StreamingTokenType.MessageStreamingToken
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * "EmailAddress" and "URL" also appear in the keyboard-type converter. Each converter maps them
   * to its own enum, so the strings are interpreted per column.
   */
  private fun __TextContentType_stringToEnum(_value: String): TextContentType = when(_value) {
    "FullStreetAddress" -> TextContentType.FullStreetAddress
    "CreditCardNumber" -> TextContentType.CreditCardNumber
    "JobTitle" -> TextContentType.JobTitle
    "FamilyName" -> TextContentType.FamilyName
    "AddressCityAndState" -> TextContentType.AddressCityAndState
    "EmailAddress" -> TextContentType.EmailAddress
    "GivenName" -> TextContentType.GivenName
    "PostalCode" -> TextContentType.PostalCode
    "OneTimeCode" -> TextContentType.OneTimeCode
    "Username" -> TextContentType.Username
    "NewPassword" -> TextContentType.NewPassword
    "TelephoneNumber" -> TextContentType.TelephoneNumber
    "URL" -> TextContentType.URL
    "Name" -> TextContentType.Name
    "Nickname" -> TextContentType.Nickname
    "CountryName" -> TextContentType.CountryName
    "AddressCity" -> TextContentType.AddressCity
    "AddressState" -> TextContentType.AddressState
    "Sublocality" -> TextContentType.Sublocality
    "NamePrefix" -> TextContentType.NamePrefix
    "MiddleName" -> TextContentType.MiddleName
    "NameSuffix" -> TextContentType.NameSuffix
    "Password" -> TextContentType.Password
    "OrganizationName" -> TextContentType.OrganizationName
    "Location" -> TextContentType.Location
    "StreetAddressLine1" -> TextContentType.StreetAddressLine1
    "StreetAddressLine2" -> TextContentType.StreetAddressLine2
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  private fun __TextInputType_stringToEnum(_value: String): TextInputType = when(_value) {
    "Singleline" -> TextInputType.Singleline
    "Multiline" -> TextInputType.Multiline
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  private fun __TextKeyboardType_stringToEnum(_value: String): TextKeyboardType = when(_value) {
    "PhonePad" -> TextKeyboardType.PhonePad
    "Default" -> TextKeyboardType.Default
    "EmailAddress" -> TextKeyboardType.EmailAddress
    "NumbersAndPunctuation" -> TextKeyboardType.NumbersAndPunctuation
    "NumberPad" -> TextKeyboardType.NumberPad
    "NamePhonePad" -> TextKeyboardType.NamePhonePad
    "URL" -> TextKeyboardType.URL
    "DecimalPad" -> TextKeyboardType.DecimalPad
    "Twitter" -> TextKeyboardType.Twitter
    "WebSearch" -> TextKeyboardType.WebSearch
    "AsciiCapable" -> TextKeyboardType.AsciiCapable
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  private fun __ValueType_stringToEnum(_value: String): ValueType = when(_value) {
    "DateTimeValue" -> ValueType.DateTimeValue
    "UrlValue" -> ValueType.UrlValue
    "IntegerValue" -> ValueType.IntegerValue
    "DoubleValue" -> ValueType.DoubleValue
    "TextValue" -> ValueType.TextValue
    "DateValue" -> ValueType.DateValue
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Fills each key of a single-valued map with the attachment row whose parentEntryId equals that
   * key. Keys with no matching row keep the value the caller put there.
   */
  private fun __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseAttachment?>): Unit {
    if (_map.isEmpty()) return
    // SQLite rejects statements with more bound parameters than its limit, which is 999 by default
    // in older builds. Larger maps are split into chunks, and this method re-enters once per
    // chunk. The false flag marks a single-valued relation.
    if (_map.size > 999) {
      val _tmpInput: ArrayMap<String, DatabaseAttachment?> = _map
      recursiveFetchArrayMap(_tmpInput, false) { _tmpMap ->
        __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(_connection,
          _tmpMap)
      }
      return
    }
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _map.keys.size
    // Adds one "?" per key. For example, three keys give "IN (?,?,?)". This count must equal the
    // number of bindText calls below.
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    // SQLite parameter indices are 1-based.
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++ 
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      // Without the key column no row can be matched to a key. The map is returned untouched, and
      // finally still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmpItem: DatabaseAttachment
          val _tmpId: String
          // These indices follow the column order of the SELECT above. Reordering or adding
          // columns there means updating every getText and isNull index.
          _tmpId = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(2)
          val _tmpUrl: String?
          if (_stmt.isNull(3)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(3)
          }
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(4)
          _tmpItem = DatabaseAttachment(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId)
          // If several rows share one parentEntryId, each put replaces the previous one, so the
          // last row returned wins.
          _map.put(_tmpKey, _tmpItem)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * List-valued variant. Rows are appended to the list already stored under their key, so the
   * caller must pre-create one list per key. A key with no rows keeps an empty list.
   */
  private fun __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment_1(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseAttachment>>): Unit {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      val _tmpInput: ArrayMap<String, MutableList<DatabaseAttachment>> = _map
      // The true flag marks a list-valued relation, as opposed to the single-valued fetch above.
      recursiveFetchArrayMap(_tmpInput, true) { _tmpMap ->
        __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment_1(_connection,
          _tmpMap)
      }
      return
    }
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _map.keys.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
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
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _collection: MutableList<DatabaseAttachment>? = _map.get(_tmpKey)
        // Keys the caller did not register are skipped rather than given a new list.
        if (_collection != null) {
          val _item_1: DatabaseAttachment
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(2)
          val _tmpUrl: String?
          if (_stmt.isNull(3)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(3)
          }
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(4)
          _item_1 = DatabaseAttachment(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * This works in two passes over the same result. The first pass collects parent ids. The child
   * relations are then loaded in bulk, and the second pass builds each carousel from the loaded
   * children.
   */
  private fun __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseCarouselWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseCarouselWithRelated?>): Unit {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      val _tmpInput: ArrayMap<String, DatabaseCarouselWithRelated?> = _map
      recursiveFetchArrayMap(_tmpInput, false) { _tmpMap ->
        __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseCarouselWithRelated(_connection,
          _tmpMap)
      }
      return
    }
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `parentEntryId` FROM `DatabaseCarousel` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _map.keys.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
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
      val _collectionItems: ArrayMap<String, MutableList<DatabaseItemWithInteractionsWithRelated>> =
          ArrayMap<String, MutableList<DatabaseItemWithInteractionsWithRelated>>()
      val _collectionAttachments: ArrayMap<String, MutableList<DatabaseAttachment>> = ArrayMap<String, MutableList<DatabaseAttachment>>()
      while (_stmt.step()) {
        // An empty list is registered for every carousel, so a carousel without items or
        // attachments still gets an empty list instead of a missing entry.
        val _tmpKey_1: String = _stmt.getText(0)
        if (!_collectionItems.containsKey(_tmpKey_1)) {
          _collectionItems.put(_tmpKey_1, ArrayList<DatabaseItemWithInteractionsWithRelated>())
        }
        val _tmpKey_2: String = _stmt.getText(0)
        if (!_collectionAttachments.containsKey(_tmpKey_2)) {
          _collectionAttachments.put(_tmpKey_2, ArrayList<DatabaseAttachment>())
        }
      }
      // reset rewinds the statement, and SQLite keeps the bindings across it. The second loop
      // therefore re-reads exactly the same rows without rebinding.
      _stmt.reset()
      // Children must be loaded before the second pass, because DatabaseCarouselWithRelated
      // receives finished lists. Those nested fetches prepare their own statements on the same
      // connection while this one stays open.
      __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(_connection,
          _collectionItems)
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment_1(_connection,
          _collectionAttachments)
      while (_stmt.step()) {
        // Only parentEntryId is selected, so _itemKeyIndex and column 0 refer to the same value.
        val _tmpKey_3: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_3)) {
          val _item_1: DatabaseCarouselWithRelated
          val _tmpCarousel: DatabaseCarousel
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(0)
          _tmpCarousel = DatabaseCarousel(_tmpParentId)
          val _tmpItemsCollection: List<DatabaseItemWithInteractionsWithRelated>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(0)
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_4) as List<DatabaseItemWithInteractionsWithRelated>
          val _tmpAttachmentsCollection: List<DatabaseAttachment>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(0)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_5) as List<DatabaseAttachment>
          _item_1 = DatabaseCarouselWithRelated(_tmpCarousel,_tmpItemsCollection,_tmpAttachmentsCollection)
          _map.put(_tmpKey_3, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Citations hang off their entry by parentEntryId, but their children are keyed by the
   * citation's own id (column 1, a Long), not by the entry id.
   */
  private fun __fetchRelationshipDatabaseCitationAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitationWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseCitationWithRelated>>): Unit {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      val _tmpInput: ArrayMap<String, MutableList<DatabaseCitationWithRelated>> = _map
      recursiveFetchArrayMap(_tmpInput, true) { _tmpMap ->
        __fetchRelationshipDatabaseCitationAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitationWithRelated(_connection,
          _tmpMap)
      }
      return
    }
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `parentEntryId`,`id` FROM `DatabaseCitation` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _map.keys.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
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
      // Like the carousel fetch, this makes one pass to collect citation ids, loads both child
      // relations for all of them, then makes a second pass to build the results.
      val _collectionCitedReference: LongSparseArray<Any?> = LongSparseArray<Any?>()
      val _collectionCitedDetails: LongSparseArray<Any?> = LongSparseArray<Any?>()
      while (_stmt.step()) {
        val _tmpKey_1: Long = _stmt.getLong(1)
        _collectionCitedReference.g(_tmpKey_1, null)
        val _tmpKey_2: Long = _stmt.getLong(1)
        _collectionCitedDetails.g(_tmpKey_2, null)
      }
      // This rewinds to the same rows with the same bound entry ids, so the second loop sees what
      // the first one collected.
      _stmt.reset()
      __fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReference(_connection,
          _collectionCitedReference)
      __fetchRelationshipDatabaseCitedDetailsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedDetailsWithRelated(_connection,
          _collectionCitedDetails)
      while (_stmt.step()) {
        val _tmpKey_3: String = _stmt.getText(_itemKeyIndex)
        val _collection: MutableList<DatabaseCitationWithRelated>? = _map.get(_tmpKey_3)
        if (_collection != null) {
          val _item_1: DatabaseCitationWithRelated
          val _tmpCitation: DatabaseCitation
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(0)
          val _tmpId: Long
          _tmpId = _stmt.getLong(1)
          _tmpCitation = DatabaseCitation(_tmpParentEntryId,_tmpId)
          val _tmpCitedReference: DatabaseCitedReference?
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(1)
          // The cited reference is required. If no reference row exists for this citation id,
          // error throws IllegalStateException and the entire fetch fails, while finally still
          // closes the statement.
          _tmpCitedReference = _collectionCitedReference.c(_tmpKey_4) as DatabaseCitedReference?
          if (_tmpCitedReference == null) {
            error("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
          }
          val _tmpCitedDetails: DatabaseCitedDetailsWithRelated?
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(1)
          // Cited details are optional. A citation without them is built with null instead of
          // failing.
          _tmpCitedDetails = _collectionCitedDetails.c(_tmpKey_5) as DatabaseCitedDetailsWithRelated?
          _item_1 = DatabaseCitationWithRelated(_tmpCitation,_tmpCitedReference,_tmpCitedDetails)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
