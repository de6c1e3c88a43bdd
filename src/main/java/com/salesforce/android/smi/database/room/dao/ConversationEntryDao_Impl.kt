/*
 * Stores and loads conversation entries for a Room database. Writes go through four adapters that
 * bind a DatabaseConversationEntry into eleven columns. Reads run SQL over
 * DatabaseConversationEntry and then attach related rows. Each read makes two passes over its
 * statement: the first pass collects entry ids and identifiers into keyed maps, the statement is
 * reset, a chain of relation fetchers fills those maps with one IN query per relation, and the
 * second pass builds each DatabaseConversationEntryWithRelated from the filled maps. Fetchers call
 * deeper fetchers the same way and split key sets larger than 999.
 */
package com.salesforce.android.smi.database.room.dao

import android.net.Uri
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.android.datatransport.runtime.d
import com.google.android.datatransport.runtime.e
import com.google.android.datatransport.runtime.f
import com.salesforce.android.smi.database.room.converters.ConversationEntryStatusConverter
import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.converters.MapConverter
import com.salesforce.android.smi.database.room.converters.UrlConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenuWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractionsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetailsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSectionWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextContentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextInputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextKeyboardType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection.SectionType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue.InputValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import java.util.UUID
import kotlin.Unit
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Concrete DAO bound to one RoomDatabase. The instance keeps no query state between calls: every
 * read builds its own key maps, so calls share only the four adapters set up in init. The private
 * fetchers and enum readers below are reached from this class and its companion. The column
 * positions they read must match the SELECT lists they build, because most of them read by fixed
 * index rather than by name.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "CAST_NEVER_SUCCEEDS")
public class ConversationEntryDao_Impl(
    __db: RoomDatabase,
) : ConversationEntryDao() {
    /**
     * Database behind every performSuspending, performBlocking, createFlow and paging call. It
     * supplies the connection that the adapters and fetchers receive as _connection.
     */
    private val __db: RoomDatabase

    /**
     * Plain insert adapter used by insert(). Its INSERT OR IGNORE leaves any existing row that
     * conflicts with the new one untouched, and Room reports such a skipped row as -1 instead of a
     * row id.
     */
    private val __insertAdapterOfDatabaseConversationEntry: EntityInsertAdapter<DatabaseConversationEntry>

    /**
     * Replacing insert adapter used by save() and saveEntries. On a conflict, SQLite removes the
     * existing row and inserts the new one. Every column, including the stored error, then comes
     * from the entity passed in, and nothing is merged from the old row.
     */
    private val __insertOrReplaceAdapterOfDatabaseConversationEntry: EntityInsertAdapter<DatabaseConversationEntry>

    /**
     * Delete adapter used by delete(). It binds only entryId, so the other fields of the entity
     * passed in play no part in choosing which row goes.
     */
    private val __deleteAdapterOfDatabaseConversationEntry: EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>

    /**
     * Update adapter used by update(). It rewrites all eleven columns of the row whose entryId
     * equals the entity's own entryId.
     */
    private val __updateAdapterOfDatabaseConversationEntry: EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>
    /**
     * Builds the four adapters once per DAO instance. The three writing adapters bind placeholders
     * 1 to 11 in the order of their column lists. A change to one column list must be repeated in
     * every bind body, and also in the readers, which look the columns up by name after SELECT *.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseConversationEntry = object : EntityInsertAdapter<DatabaseConversationEntry>() {
            // Placeholder n is the nth column in the list. For example, placeholder 4 is entryType
            // and placeholder 8 is entryId, and bind() below fills them in that same order.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // Binds one entity into the eleven placeholders. Nullable fields are bound as SQL NULL
            // when absent. The embedded DatabaseNetworkError is flattened into the last two
            // columns instead of getting a table of its own.
            protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
                statement.bindText(1, entity.senderDisplayName)
                // conversationId is stored as a byte blob made from the UUID. Any query that
                // filters on the conversation must bind the same blob form, as readListQuery and
                // readPagedListLambda8 do.
                statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
                statement.bindText(3, entity.identifier)
                // The entry type is stored as its constant name. conversationEntryTypeToString
                // writes the name and __ConversationEntryType_stringToEnum reads it back, so both
                // must agree for a row to load.
                statement.bindText(4, conversationEntryTypeToString(entity.entryType))
                val _tmpTranscriptedTimestamp: Long? = entity.transcriptedTimestamp
                if (_tmpTranscriptedTimestamp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpTranscriptedTimestamp)
                }
                statement.bindLong(6, entity.timestamp)
                // Status is stored as the integer given by ConversationEntryStatusConverter.
                // updateStatus compares these integers in SQL, so the numeric order of that
                // mapping also decides which status changes are allowed there.
                statement.bindLong(7, ConversationEntryStatusConverter.statusToInt(entity.status).toLong())
                statement.bindText(8, entity.entryId)
                // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
                statement.bindLong(9, if (entity.isDirty) 1L else 0L)
                // A null error and an error whose message and code are both null produce the same
                // two NULL columns. On read, two NULLs turn back into a null error. Example:
                // saving DatabaseNetworkError(null, null) and reading it back gives error = null,
                // while DatabaseNetworkError(null, 500) reads back unchanged.
                val _tmpError: DatabaseNetworkError? = entity.error
                if (_tmpError != null) {
                    val _tmpErrorMessage: String? = _tmpError.errorMessage
                    if (_tmpErrorMessage == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpErrorMessage)
                    }
                    val _tmpErrorCode: Int? = _tmpError.errorCode
                    if (_tmpErrorCode == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindLong(11, _tmpErrorCode.toLong())
                    }
                } else {
                    statement.bindNull(10)
                    statement.bindNull(11)
                }
            }
        }
        this.__insertOrReplaceAdapterOfDatabaseConversationEntry = object : EntityInsertAdapter<DatabaseConversationEntry>() {
            // Same column list, placeholder order and bind body as the plain insert adapter; only
            // the conflict clause differs. Edits to one bind body must be made to the other two
            // writing adapters as well.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
                statement.bindText(1, entity.senderDisplayName)
                statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
                statement.bindText(3, entity.identifier)
                statement.bindText(4, conversationEntryTypeToString(entity.entryType))
                val _tmpTranscriptedTimestamp: Long? = entity.transcriptedTimestamp
                if (_tmpTranscriptedTimestamp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpTranscriptedTimestamp)
                }
                statement.bindLong(6, entity.timestamp)
                statement.bindLong(7, ConversationEntryStatusConverter.statusToInt(entity.status).toLong())
                statement.bindText(8, entity.entryId)
                statement.bindLong(9, if (entity.isDirty) 1L else 0L)
                val _tmpError: DatabaseNetworkError? = entity.error
                if (_tmpError != null) {
                    val _tmpErrorMessage: String? = _tmpError.errorMessage
                    if (_tmpErrorMessage == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpErrorMessage)
                    }
                    val _tmpErrorCode: Int? = _tmpError.errorCode
                    if (_tmpErrorCode == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindLong(11, _tmpErrorCode.toLong())
                    }
                } else {
                    statement.bindNull(10)
                    statement.bindNull(11)
                }
            }
        }
        this.__deleteAdapterOfDatabaseConversationEntry = object : EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>() {
            // Deletes by entryId alone. An entity whose entryId matches no row deletes nothing,
            // and handle then reports 0 rather than throwing.
            protected override fun createQuery(): String = "DELETE FROM `DatabaseConversationEntry` WHERE `entryId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
                statement.bindText(1, entity.entryId)
            }
        }
        this.__updateAdapterOfDatabaseConversationEntry = object : EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>() {
            // Placeholders 1 to 11 set every column and placeholder 12 selects the row. Both
            // entryId values come from the same entity, so this update cannot move a row to a new
            // entryId; changing the key takes a delete and an insert. OR ABORT makes a constraint
            // failure undo this one statement and throw.
            protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseConversationEntry` SET `senderDisplayName` = ?,`conversationId` = ?,`identifier` = ?,`entryType` = ?,`transcriptedTimestamp` = ?,`timestamp` = ?,`status` = ?,`entryId` = ?,`isDirty` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `entryId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
                statement.bindText(1, entity.senderDisplayName)
                statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
                statement.bindText(3, entity.identifier)
                statement.bindText(4, conversationEntryTypeToString(entity.entryType))
                val _tmpTranscriptedTimestamp: Long? = entity.transcriptedTimestamp
                if (_tmpTranscriptedTimestamp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpTranscriptedTimestamp)
                }
                statement.bindLong(6, entity.timestamp)
                statement.bindLong(7, ConversationEntryStatusConverter.statusToInt(entity.status).toLong())
                statement.bindText(8, entity.entryId)
                statement.bindLong(9, if (entity.isDirty) 1L else 0L)
                val _tmpError: DatabaseNetworkError? = entity.error
                if (_tmpError != null) {
                    val _tmpErrorMessage: String? = _tmpError.errorMessage
                    if (_tmpErrorMessage == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpErrorMessage)
                    }
                    val _tmpErrorCode: Int? = _tmpError.errorCode
                    if (_tmpErrorCode == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindLong(11, _tmpErrorCode.toLong())
                    }
                } else {
                    statement.bindNull(10)
                    statement.bindNull(11)
                }
                // The WHERE key is bound last, after the eleven SET values, to match the
                // placeholder order of the SQL above.
                statement.bindText(12, entity.entryId)
            }
        }
    }

    /**
     * Runs in a write transaction: the flags passed are read-only false and in-transaction true.
     * Returns the new row id, or -1 when the IGNORE clause skipped a conflicting row.
     */
    public override suspend fun insert(obj: DatabaseConversationEntry): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDatabaseConversationEntry.insertAndReturnId(_connection, obj)
    }

    /**
     * Inserts the entities in list order and returns one id per entity in the same order. A
     * skipped entity shows as -1 at its position. An empty list gives an empty result.
     */
    public override suspend fun insert(obj: List<DatabaseConversationEntry>): List<Long> = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDatabaseConversationEntry.insertAndReturnIdsList(_connection, obj)
    }

    /**
     * Blocking counterpart to insert that replaces conflicting rows. The calling thread waits
     * until the write transaction finishes, and the result is the row id of the stored row.
     */
    public override fun save(entry: DatabaseConversationEntry): Long = performBlocking(__db, false, true) { _connection ->
        __insertOrReplaceAdapterOfDatabaseConversationEntry.insertAndReturnId(_connection, entry)
    }

    /**
     * Replaces or inserts each entity in list order inside one blocking write transaction, and
     * returns their row ids in that order.
     */
    public override fun save(entries: List<DatabaseConversationEntry>): List<Long> = performBlocking(__db, false, true) { _connection ->
        __insertOrReplaceAdapterOfDatabaseConversationEntry.insertAndReturnIdsList(_connection, entries)
    }

    /**
     * Returns how many rows the delete removed: 1 when a row with that entryId existed, otherwise
     * 0. The count comes from the adapter's handle call.
     */
    public override suspend fun delete(obj: DatabaseConversationEntry): Int = performSuspending(__db, false, true) { _connection ->
        var _result = 0
        _result += __deleteAdapterOfDatabaseConversationEntry.handle(_connection, obj)
        _result
    }

    /**
     * Returns how many rows the update changed: 1 when a row with the entity's entryId exists,
     * otherwise 0. A constraint failure throws instead of returning.
     */
    public override suspend fun update(obj: DatabaseConversationEntry): Int = performSuspending(__db, false, true) { _connection ->
        var _result = 0
        _result += __updateAdapterOfDatabaseConversationEntry.handle(_connection, obj)
        _result
    }

    /**
     * Maps each entry type to its constant name for storage. The when has no else branch, so
     * adding a constant to ConversationEntryType stops compilation here until a string is chosen.
     * That string must equal the constant's name, because reads go through valueOf in
     * __ConversationEntryType_stringToEnum.
     */
    private fun conversationEntryTypeToString(_value: ConversationEntryType): String = when (_value) {
            ConversationEntryType.Message -> "Message"
            ConversationEntryType.ParticipantChanged -> "ParticipantChanged"
            ConversationEntryType.TypingIndicator -> "TypingIndicator"
            ConversationEntryType.TypingStartedIndicator -> "TypingStartedIndicator"
            ConversationEntryType.TypingStoppedIndicator -> "TypingStoppedIndicator"
            ConversationEntryType.ProgressIndicator -> "ProgressIndicator"
            ConversationEntryType.DeliveryAcknowledgement -> "DeliveryAcknowledgement"
            ConversationEntryType.ReadAcknowledgement -> "ReadAcknowledgement"
            ConversationEntryType.RoutingResult -> "RoutingResult"
            ConversationEntryType.RoutingWorkResult -> "RoutingWorkResult"
            ConversationEntryType.StreamingToken -> "StreamingToken"
            ConversationEntryType.UnknownEntry -> "UnknownEntry"
        }

    private fun toConversationEntryType(_value: String): ConversationEntryType = when (_value) {
            "Message" -> ConversationEntryType.Message
            "ParticipantChanged" -> ConversationEntryType.ParticipantChanged
            "TypingIndicator" -> ConversationEntryType.TypingIndicator
            "TypingStartedIndicator" -> ConversationEntryType.TypingStartedIndicator
            "TypingStoppedIndicator" -> ConversationEntryType.TypingStoppedIndicator
            "ProgressIndicator" -> ConversationEntryType.ProgressIndicator
            "DeliveryAcknowledgement" -> ConversationEntryType.DeliveryAcknowledgement
            "ReadAcknowledgement" -> ConversationEntryType.ReadAcknowledgement
            "RoutingResult" -> ConversationEntryType.RoutingResult
            "RoutingWorkResult" -> ConversationEntryType.RoutingWorkResult
            "StreamingToken" -> ConversationEntryType.StreamingToken
            "UnknownEntry" -> ConversationEntryType.UnknownEntry
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
        }

    private fun toErrorType(_value: String): FormError.ErrorType = when (_value) {
            "InternalServerError" -> FormError.ErrorType.InternalServerError
            "InvalidFormResponse" -> FormError.ErrorType.InvalidFormResponse
            "ApiResultErrorCode" -> FormError.ErrorType.ApiResultErrorCode
            "FormRequestExpired" -> FormError.ErrorType.FormRequestExpired
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
        }

    private fun toFormResultType(_value: String): FormResult.FormResultType = when (_value) {
            "FormInputsResponse" -> FormResult.FormResultType.FormInputsResponse
            "FormErrorResult" -> FormResult.FormResultType.FormErrorResult
            "FormRecordsResult" -> FormResult.FormResultType.FormRecordsResult
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
        }

    private fun toInputType(_value: String): Input.InputType = when (_value) {
            "TextInput" -> Input.InputType.TextInput
            "SelectInput" -> Input.InputType.SelectInput
            "DatePickerInput" -> Input.InputType.DatePickerInput
            "OptionPickerInput" -> Input.InputType.OptionPickerInput
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
        }

    private fun toCitedDetailsType(_value: String): CitedDetailsType = when (_value) {
            "InlineMetadata" -> CitedDetailsType.InlineMetadata
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
        }

    private fun toCitedReferenceType(_value: String): CitedReferenceType = when (_value) {
            "Link" -> CitedReferenceType.Link
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
        }

    private fun toConversationEntryMessageType(_value: String): Message.ConversationEntryMessageType = when (_value) {
            "FormResponseMessage" -> Message.ConversationEntryMessageType.FormResponseMessage
            "ChoicesMessage" -> Message.ConversationEntryMessageType.ChoicesMessage
            "StaticContentMessage" -> Message.ConversationEntryMessageType.StaticContentMessage
            "StreamingToken" -> Message.ConversationEntryMessageType.StreamingToken
            "ChoicesResponseMessage" -> Message.ConversationEntryMessageType.ChoicesResponseMessage
            "FormMessage" -> Message.ConversationEntryMessageType.FormMessage
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
        }
  /**
   * Reads a stored input value type name back into the enum. Any other text throws
   * IllegalArgumentException, which ends the whole read that reached the row instead of skipping
   * it. Example: "SingleInputValue" gives SingleInputValue, while "single" throws.
   */
  private fun __InputValueType_stringToEnum(_value: String): InputValueType = when(_value) {
    "SingleInputValue" -> InputValueType.SingleInputValue
    "SelectedOptionsInputValue" -> InputValueType.SelectedOptionsInputValue
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Called only when the messageReason column is not NULL. A NULL never reaches here and becomes a
   * null reason in the message readers.
   */
  private fun __MessageReason_stringToEnum(_value: String): MessageReason = when(_value) {
    "AutomatedResponse" -> MessageReason.AutomatedResponse
    "Consent" -> MessageReason.Consent
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Used for the operation column of DatabaseEntries. "Unknown" is a stored value of its own, not
   * a fallback: text that matches none of the three names still throws.
   */
  private fun __ParticipantChangedOperation_stringToEnum(_value: String): ParticipantChangedOperation = when(_value) {
    "Remove" -> ParticipantChangedOperation.Remove
    "Add" -> ParticipantChangedOperation.Add
    "Unknown" -> ParticipantChangedOperation.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * The failureType column is read without a NULL check, so every routing result row must hold one
   * of these five names or the read fails.
   */
  private fun __RoutingFailureType_stringToEnum(_value: String): RoutingFailureType = when(_value) {
    "Cancelled" -> RoutingFailureType.Cancelled
    "SubmissionError" -> RoutingFailureType.SubmissionError
    "RoutingError" -> RoutingFailureType.RoutingError
    "None" -> RoutingFailureType.None
    "Unknown" -> RoutingFailureType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Reads the routingType column of a routing result. Like failureType it is read without a NULL
   * check, and it must be one of these four names.
   */
  private fun __RoutingType_stringToEnum(_value: String): RoutingType = when(_value) {
    "Conference" -> RoutingType.Conference
    "Initial" -> RoutingType.Initial
    "Transfer" -> RoutingType.Transfer
    "Unknown" -> RoutingType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Reads the workType column of DatabaseRoutingWorkResult. There are eight accepted names; case
   * matters, so "accepted" throws while "Accepted" maps.
   */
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

  /**
   * Only one section kind is accepted. A section stored with any other type name makes the whole
   * form read throw.
   */
  private fun __SectionType_stringToEnum(_value: String): SectionType = when(_value) {
    "SingleInputSection" -> SectionType.SingleInputSection
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Reads the tokenType column of a streaming token. The two names are the only values allowed,
   * and the column is read without a NULL check.
   */
  private fun __StreamingTokenType_stringToEnum(_value: String): StreamingTokenType = when(_value) {
    "StreamingTokenValidation" -> StreamingTokenType.StreamingTokenValidation
    "MessageStreamingToken" -> StreamingTokenType.MessageStreamingToken
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Matching is exact and case-sensitive: "URL" maps, "Url" throws. Called only when the
   * textContentType column is not NULL; a NULL becomes a null content type.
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

  /**
   * Reads the textInputType column only when it is not NULL. Only "Singleline" and "Multiline" are
   * accepted.
   */
  private fun __TextInputType_stringToEnum(_value: String): TextInputType = when(_value) {
    "Singleline" -> TextInputType.Singleline
    "Multiline" -> TextInputType.Multiline
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Some names here, such as "EmailAddress" and "URL", also appear in TextContentType. Each column
   * is read with its own converter, so the same text gives a different enum depending on the
   * column.
   */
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

  /**
   * Reads the valueType column of an input value when it is not NULL. Any of the six names maps to
   * its constant, and any other text throws.
   */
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
   * Fills a map from parent entry id to at most one attachment. Keys arrive with null values.
   * After the call, each key whose entry has an attachment row holds it, and the rest stay null.
   * If two attachment rows share a parentEntryId, the later row read replaces the earlier one, so
   * only one survives.
   */
  private fun __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseAttachment?>): Unit {
    // An empty key set would produce "IN ()", so nothing is queried and the map is left as it is.
    if (_map.isEmpty()) return
    // Above 999 keys the map is split into smaller batches and this method runs once per batch.
    // The false flag marks single-valued entries; the list-valued fetchers pass true.
    if (_map.size > 999) {
      val _tmpInput: ArrayMap<String, DatabaseAttachment?> = _map
      recursiveFetchArrayMap(_tmpInput, false) { _tmpMap ->
        __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(_connection,
          _tmpMap)
      }
      return
    }
    // Builds the query with one placeholder per key. Example: three keys give "IN (?,?,?)", and
    // the loop below binds them to placeholders 1 to 3 in the map's key order.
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
      // Looks up the key column by name. A result of -1 means the statement has no such column;
      // the method then returns and every value stays null.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Each row is matched back to a requested key with containsKey before it is stored, so only
      // keys the caller registered receive values.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmpItem: DatabaseAttachment
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(2)
          // Only url may be NULL. id, name, mimeType and parentEntryId are read as non-null text.
          val _tmpUrl: String?
          if (_stmt.isNull(3)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(3)
          }
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(4)
          _tmpItem = DatabaseAttachment(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId)
          _map.put(_tmpKey, _tmpItem)
        }
      }
    } finally {
      // Closing the statement in finally releases it even when a converter or constructor throws
      // partway through the loop.
      _stmt.close()
    }
  }

  /**
   * Same query as the single-valued attachment fetcher, but each key maps to a list that gains
   * every matching row, so a carousel keeps all its attachments. Callers must put an empty list
   * under each key first; keys with no rows keep that empty list.
   */
  private fun __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment_1(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseAttachment>>): Unit {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      val _tmpInput: ArrayMap<String, MutableList<DatabaseAttachment>> = _map
      // The true flag marks list-valued entries for the batch split; each batch appends to the
      // caller's own lists.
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
        // get returns null only for keys the caller never registered, and rows for such keys are
        // dropped.
        val _collection: MutableList<DatabaseAttachment>? = _map.get(_tmpKey)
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
   * Fills a map from parent entry id to a carousel with its items and attachments. The carousel
   * table is read twice. The first pass registers each carousel key in two child maps; the
   * statement is then reset and both child fetchers run. The second pass builds each
   * DatabaseCarouselWithRelated from the filled lists.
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
    // The carousel row has only parentEntryId, so the same value keys the map, the items and the
    // attachments.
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
      // Both child maps are keyed by the carousel's parentEntryId, the value the item and
      // attachment fetchers filter on.
      val _collectionItems: ArrayMap<String, MutableList<DatabaseItemWithInteractionsWithRelated>> =
          ArrayMap<String, MutableList<DatabaseItemWithInteractionsWithRelated>>()
      val _collectionAttachments: ArrayMap<String, MutableList<DatabaseAttachment>> = ArrayMap<String, MutableList<DatabaseAttachment>>()
      while (_stmt.step()) {
        val _tmpKey_1: String = _stmt.getText(0)
        // Only the first row for a key creates a list, so repeated rows for one key share a single
        // list instead of replacing it.
        if (!_collectionItems.containsKey(_tmpKey_1)) {
          _collectionItems.put(_tmpKey_1, ArrayList<DatabaseItemWithInteractionsWithRelated>())
        }
        val _tmpKey_2: String = _stmt.getText(0)
        if (!_collectionAttachments.containsKey(_tmpKey_2)) {
          _collectionAttachments.put(_tmpKey_2, ArrayList<DatabaseAttachment>())
        }
      }
      // reset rewinds the statement to before its first row and keeps the bound keys, so the
      // second loop reads the same rows again. Without it, step() would return false at once and
      // every carousel would stay null.
      _stmt.reset()
      // Child rows are fetched before any carousel object is built, because the constructor needs
      // the finished lists.
      __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(_connection,
          _collectionItems)
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment_1(_connection,
          _collectionAttachments)
      while (_stmt.step()) {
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
          // getValue cannot miss here, because the first pass put a list under every key that this
          // pass sees. The cast only widens the mutable list to List.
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
   * Fills a map from parent entry id to its list of citations. Each citation row carries a numeric
   * id, which keys two further lookups: its cited reference, which is required, and its cited
   * details, which may be absent. Both lookups are filled before any citation is built.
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
    // Column 0 is parentEntryId and column 1 is the citation id. The reads below use these fixed
    // positions.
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
      // These LongSparseArray<Any?> maps start with null values, and the child fetchers overwrite
      // them with typed objects. The reads below cast the values back to DatabaseCitedReference
      // and DatabaseCitedDetailsWithRelated.
      val _collectionCitedReference: LongSparseArray<Any?> = LongSparseArray<Any?>()
      val _collectionCitedDetails: LongSparseArray<Any?> = LongSparseArray<Any?>()
      while (_stmt.step()) {
        // Column 1 is the citation id, and both child maps use it as their key. A repeated id just
        // puts null again, leaving one entry.
        val _tmpKey_1: Long = _stmt.getLong(1)
        _collectionCitedReference.put(_tmpKey_1, null)
        val _tmpKey_2: Long = _stmt.getLong(1)
        _collectionCitedDetails.put(_tmpKey_2, null)
      }
      // Rewinds the statement so the second loop reads the same citation rows once the child maps
      // are filled.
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
          // A citation whose id has no DatabaseCitedReference row leaves a null here. The error()
          // call below then throws IllegalStateException, and the whole read fails.
          _tmpCitedReference = _collectionCitedReference.get(_tmpKey_4) as DatabaseCitedReference?
          if (_tmpCitedReference == null) {
            error("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
          }
          val _tmpCitedDetails: DatabaseCitedDetailsWithRelated?
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(1)
          // Cited details may be missing. A null value here yields a citation without details, and
          // no error is raised.
          _tmpCitedDetails = _collectionCitedDetails.get(_tmpKey_5) as DatabaseCitedDetailsWithRelated?
          _item_1 = DatabaseCitationWithRelated(_tmpCitation,_tmpCitedReference,_tmpCitedDetails)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces each null value in a map keyed by citation id with the details row whose parentId
   * matches, together with its inline metadata list. The values are typed Any? because the
   * citation fetcher builds this map with the same shape it uses for references.
   */
  private fun __fetchRelationshipDatabaseCitedDetailsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedDetailsWithRelated(_connection: SQLiteConnection, _map: LongSparseArray<Any?>): Unit {
    var _stmtIndex: Int
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseCitedDetailsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedDetailsWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Column 0 is parentId and column 1 is citedDetailsType. The type is converted with valueOf
    // further down.
    _stringBuilder.append("SELECT `parentId`,`citedDetailsType` FROM `DatabaseCitedDetails` WHERE `parentId` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfParentId: Int = 0
      // Inline metadata is grouped by the details' parentId. One empty list is created per
      // distinct parentId before the metadata fetch fills them.
      val _tmpMap: LongSparseArray<ArrayList<DatabaseCitedInlineMetadata>> = LongSparseArray<ArrayList<DatabaseCitedInlineMetadata>>()
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(0)
        if (!_tmpMap.containsKey(_tmpKey)) {
          _tmpMap.put(_tmpKey, ArrayList<DatabaseCitedInlineMetadata>())
        }
      }
      // Rewinds so the second loop can build details rows after the inline metadata lists are
      // complete.
      _stmt.reset()
      __fetchRelationshipDatabaseCitedInlineMetadataAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedInlineMetadata(_connection, _tmpMap)
      while (_stmt.step()) {
        val _tmpKey_1: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _tmpParentId: Long = _stmt.getLong(_columnIndexOfParentId)
          var _tmpCitedDetailsType: String
          _tmpCitedDetailsType = _stmt.getText(1)
          val _tmpCitedDetailsType_1: DatabaseCitedDetails = DatabaseCitedDetails(_tmpParentId, __CitedDetailsType_stringToEnum(_tmpCitedDetailsType))
          // The lookup uses the same parentId that created the list in the first pass, so a list
          // exists for every row this loop reaches.
          val _tmpCitedInlineMetadataCollection: ArrayList<DatabaseCitedInlineMetadata>? = _tmpMap.get(_stmt.getLong(_columnIndexOfParentId))
          if (_tmpCitedInlineMetadataCollection == null) {
            error("Required value was null.")
          }
          val _item_1: DatabaseCitedDetailsWithRelated = DatabaseCitedDetailsWithRelated(_tmpCitedDetailsType_1, _tmpCitedInlineMetadataCollection)
          // Several details rows with one parentId overwrite each other under that key, and the
          // last row read is kept.
          _map.put(_tmpKey_1, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends every inline metadata row to the list under its parentId. The caller must supply an
   * empty list per key; keys with no rows keep an empty list.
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
      // Column positions are fixed by the SELECT list above instead of being looked up. Reordering
      // that list means renumbering these four constants.
      val _columnIndexOfCitedLocationOffset: Int = 1
      val _columnIndexOfId: Int = 2
      val _columnIndexOfClaimStartOffset: Int = 3
      val _columnIndexOfClaimEndOffset: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpValue: ArrayList<DatabaseCitedInlineMetadata>? = _map.get(_tmpKey)
        if (_tmpValue != null) {
          val _tmpParentId: Long = _stmt.getLong(0)
          // Offsets are stored as 64-bit integers and narrowed with toInt(). A stored value
          // outside the Int range would wrap, so offsets are expected to fit in Int.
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
   * Replaces the null values in a map keyed by citation id with the reference row whose parentId
   * matches. Keys without a row stay null, which the citation fetcher then treats as an error.
   */
  private fun __fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReference(_connection: SQLiteConnection, _map: LongSparseArray<Any?>): Unit {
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
          // url is read as non-null text. recordId and label may be NULL and become null.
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
          // Keyed by parentId. Two reference rows for one citation would overwrite each other, and
          // the last row read is kept.
          _map.put(_tmpKey, `item`)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a map from section id to the single date picker input in that section. A section without
   * a date picker keeps its null. If one section has two pickers, the row read last is kept.
   */
  private fun __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(_connection: SQLiteConnection, _map: LongSparseArray<DatabaseInput.DatabaseDatePickerInput?>): Unit {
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
    // Ten columns are read by fixed index 0 to 9 below. parentSectionId comes first, so the key
    // lookup by name returns 0.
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
            // required has three values: NULL stays null, 0 is false, and any other number is
            // true. Example: a stored 1 reads as true, and a stored 2 also reads as true.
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
          // inputType is read without a NULL check and converted with valueOf, so an unknown name
          // throws.
          val _tmpInputType: Input.InputType
          val _tmpInputType_1: String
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
   * Fills a map from entry id to its list of DatabaseEntries rows, each joined with its
   * participant and optional menu. The participant lookup is keyed by unitId, a number. The menu
   * lookup is keyed by the row's entryId, so the two child maps use different key types.
   */
  internal fun __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>): Unit {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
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
      val _tmpMap: LongSparseArray<DatabaseParticipant?> = LongSparseArray<DatabaseParticipant?>()
      val _tmpMap_1: ArrayMap<String, DatabaseParticipantMenuWithRelated?> = ArrayMap<String, DatabaseParticipantMenuWithRelated?>()
      while (_stmt.step()) {
        // unitId (column 3) keys the participant map and entryId (column 0) keys the menu map.
        // Repeated keys collapse into one entry, and the null values are replaced by the fetchers.
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfUnitId)
        _tmpMap.put(_tmpKey, null)
        val _tmpKey_1: String = _stmt.getText(0)
        _tmpMap_1.put(_tmpKey_1, null)
      }
      // Rewinds after the keys are collected, so the second loop reads the same rows once the
      // participants and menus are loaded.
      _stmt.reset()
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(_connection, _tmpMap)
      __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseParticipantMenuWithRelated(_connection, _tmpMap_1)
      while (_stmt.step()) {
        val _tmpKey_2: String = _stmt.getText(_itemKeyIndex)
        val _tmpValue: MutableList<DatabaseEntriesWithRelated>? = _map.get(_tmpKey_2)
        if (_tmpValue != null) {
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          var _tmpOperation: String
          _tmpOperation = _stmt.getText(_columnIndexOfOperation)
          // The DatabaseEntries object is built inline from columns 0 to 3. The operation text
          // goes through the ParticipantChangedOperation converter, which throws on unknown names.
          val _tmpOperation_1: DatabaseEntries = DatabaseEntries(_tmpId, __ParticipantChangedOperation_stringToEnum(_tmpOperation), _stmt.getText(_columnIndexOfDisplayName), _stmt.getLong(_columnIndexOfUnitId))
          // Every entries row must have a participant through DatabaseEntriesParticipantCrossRef.
          // If the lookup by unitId finds none, the error below throws and the read fails.
          val _tmpParticipant: DatabaseParticipant? = _tmpMap.get(_stmt.getLong(_columnIndexOfUnitId))
          if (_tmpParticipant == null) {
            error("Relationship item 'participant' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitId' and entityColumn named 'subject'.")
          }
          // The menu is optional: entries without a DatabaseParticipantMenu row get null here.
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
   * Appends every form error row to the list under its parentEntryId. The caller supplies an empty
   * list per key, and keys with no errors keep it.
   */
  private fun __fetchRelationshipDatabaseFormErrorAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormError(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseFormError>>): Unit {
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
        val _tmpValue: MutableList<DatabaseFormError>? = _map.get(_tmpKey)
        if (_tmpValue != null) {
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(0)
          var _tmpErrorType: String
          _tmpErrorType = _stmt.getText(1)
          // errorType must be a stored ErrorType name, because valueOf throws on any other text.
          val _tmpErrorType_1: FormError.ErrorType = __ErrorType_stringToEnum(_tmpErrorType)
          val _tmpErrorMessage: String
          _tmpErrorMessage = _stmt.getText(2)
          // errorCode is stored as text here, unlike the integer errorCode on the entry row, and
          // it may be NULL.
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
   * Fills a map from parent entry id to its form inputs and their sections. The sections are
   * fetched through a list map keyed by the same parentEntryId before any
   * DatabaseFormInputsWithRelated is built.
   */
  private fun __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseFormInputsWithRelated?>): Unit {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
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
      // One list per form key. The section fetcher appends each section row to the list of its
      // parentEntryId.
      val _tmpMap: ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithRelated>> = ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithRelated>>()
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(0)
        if (!_tmpMap.containsKey(_tmpKey)) {
          _tmpMap.put(_tmpKey, ArrayList<DatabaseSingleInputSectionWithRelated>())
        }
      }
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
          // getValue cannot miss, because the first pass created a list for every parentEntryId
          // that the second pass reads.
          val _tmpSections: ArrayList<DatabaseSingleInputSectionWithRelated> = _tmpMap.getValue(_stmt.getText(0))
          val `item`: DatabaseFormInputsWithRelated = DatabaseFormInputsWithRelated(_tmpFormTitle_1, _tmpSections)
          _map.put(_tmpKey_1, `item`)
        }
      }
    } finally {
      _stmt.close()
    }
  }
  /**
   * Fills a map from entry id to the message stored for that entry, joined with nine child
   * relations that all use the same entryId as key: attachment, two option item lists, carousel,
   * rich link, web view, form inputs, form response and citations. Entries without a message stay
   * null.
   */
  private fun __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseMessageWithRelated?>) {
    val set: Set<String> = _map.keys
    if (set.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-parameter limit.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier`,`wasRevised` FROM `DatabaseMessage` WHERE `entryId` IN (")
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
      val _columnIndexOfKey: Int = getColumnIndex(_stmt, "entryId")
      if (_columnIndexOfKey == -1) {
        return
      }
      // Single-valued children start as null entries and list-valued children start as empty
      // lists, so the second pass can use get or getValue without missing keys.
      val _tmpMap: ArrayMap<String, DatabaseAttachment?> = ArrayMap()
      val _tmpMap_1: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap()
      val _tmpMap_2: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap()
      val _tmpMap_3: ArrayMap<String, DatabaseCarouselWithRelated?> = ArrayMap()
      val _tmpMap_4: ArrayMap<String, DatabaseRichLink?> = ArrayMap()
      val _tmpMap_5: ArrayMap<String, DatabaseWebView?> = ArrayMap()
      val _tmpMap_6: ArrayMap<String, DatabaseFormInputsWithRelated?> = ArrayMap()
      val _tmpMap_7: ArrayMap<String, DatabaseFormResponseWithRelated?> = ArrayMap()
      val _tmpMap_8: ArrayMap<String, MutableList<DatabaseCitationWithRelated>> = ArrayMap()
      // The first pass registers each message's entryId in all nine child maps. List maps are
      // created only once per key.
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
      // Rewinds the message statement so the rows can be read again after every child fetch has
      // run.
      _stmt.reset()
      // Each child fetcher receives the same key set. A fetcher that finds no rows leaves its
      // nulls or empty lists.
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(_connection, _tmpMap)
      // This option list holds DatabaseOptionItem rows whose parentId is the entry id.
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection, _tmpMap_1)
      // This option list goes through the DatabaseChoicesResponse junction by entryId, so it can
      // hold different items from the list above for the same message.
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
          // The message type text is converted with valueOf and must be a stored constant name.
          _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_stmt.getText(1))
          val _tmpFormatType: MessageFormat.FormatType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(2)
          // The format type is converted by FormatTypeConverter rather than by valueOf here.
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
          // wasRevised is null when the column is NULL; otherwise it is true for any nonzero
          // value.
          _tmpWasRevised = _tmp_2?.let { _tmp_2 != 0 }
          _tmpParent = DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason,_tmpIdentifier,_tmpWasRevised)
          val _tmpAttachmentRelated: DatabaseAttachment?
          val _tmpKey_10: String = _stmt.getText(0)
          _tmpAttachmentRelated = _tmpMap.get(_tmpKey_10)
          val _tmpIntuitiveItemsRelated: MutableList<DatabaseOptionItem>
          val _tmpKey_11: String = _stmt.getText(0)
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
          // Stored under the requested entry id, so a second message row with the same entryId
          // would replace this one.
          _map[_tmpKey_9] = DatabaseMessageWithRelated(_tmpParent,_tmpAttachmentRelated,_tmpIntuitiveItemsRelated,_tmpOptionItemRelated,_tmpCarouselWithRelatedRelated,_tmpRichLinkRelated,_tmpWebViewRelated,_tmpDatabaseFormInputsWithRelatedRelated,_tmpDatabaseFormResponseWithRelatedRelated,_tmpCitationRelated)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a map from parent entry id to its form response, with three lists keyed by the same id:
   * input values, record results and form errors. Responses without a row stay null.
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
      // Three list maps, one per child relation. All of them are filled in the first pass with an
      // empty list for each response key.
      val _tmpMap: ArrayMap<String, MutableList<DatabaseInputValueWithRelated>> = ArrayMap()
      val _tmpMap_1: ArrayMap<String, MutableList<DatabaseRecordResult>> = ArrayMap()
      val _tmpMap_2: ArrayMap<String, MutableList<DatabaseFormError>> = ArrayMap()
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
          // resultType must be one of the stored FormResultType names, while formTitle may be
          // NULL.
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
   * Appends input values to the list of each entry id, each joined with the option items selected
   * for it. The option lookup is keyed by the value's own numeric id (column 6), reached through
   * the DatabaseFormOptionItemSelectionCrossRef junction.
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
      // Maps each input value id to a list of selected option items; the list is empty until the
      // selection fetch runs.
      val _tmpMap: LongSparseArray<MutableList<DatabaseOptionItem>> = LongSparseArray()
      while (_stmt.step()) {
        // Column 6 is the input value's id, which the selection junction uses as its key.
        val _tmpKey: Long = _stmt.getLong(6)
        if (!_tmpMap.containsKey(_tmpKey)) {
          _tmpMap.put(_tmpKey, mutableListOf<DatabaseOptionItem>())
        }
      }
      _stmt.reset()
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_4(_connection, _tmpMap)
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
            // valueType and value may each be NULL independently. A NULL type skips the converter.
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
          // checkNotNull throws IllegalStateException only if the id has no list, and the first
          // pass created one for every id seen.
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
   * Appends carousel items to the list of each parent entry. Each item's itemId (column 4) keys
   * its interaction option items through DatabaseItemWithInteractionsCrossRef.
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
      // One option list per itemId. The interaction fetcher fills these before any item is built.
      val _tmpMap: LongSparseArray<MutableList<DatabaseOptionItem>> = LongSparseArray()
      while (_stmt.step()) {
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
          // checkNotNull cannot fail here, because the first pass put a list under every itemId.
          _tmpInteractionsRelated = checkNotNull(_tmpMap.get(_tmpKey_2))
          _item_1 = DatabaseItemWithInteractionsWithRelated(_tmpDatabaseItemWithInteractions,_tmpInteractionsRelated)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
  /**
   * Like the entryId message fetcher, but it selects messages by inReplyToMessageId. Each key is
   * an id that some message replies to, and its value becomes the replying message with all nine
   * child relations. The children are still keyed by the replying message's own entryId. Callers
   * pass both entry ids and entry identifiers as keys.
   */
  private fun __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseMessageWithRelated?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Batches above 999 keys go through an anonymous function that calls this method again for
      // each batch.
      recursiveFetchArrayMap(_map, false, fun(__map) {
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, __map)
      })
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Same columns as the entryId message query. Only the WHERE column changes, so the column
    // positions read below are the same.
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier`,`wasRevised` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (")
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
      // inReplyToMessageId
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "inReplyToMessageId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Capacity 0 starts each child map empty. The maps grow as keys are added.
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
      _stmt.reset()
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
        // A NULL inReplyToMessageId is read as null and skipped. Otherwise the column value
        // becomes the key under which the message is stored.
        val _tmpKey_9: String? = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
        if (_tmpKey_9 != null) {
          if (_map.containsKey(_tmpKey_9)) {
            val _tmpRelation: DatabaseMessageWithRelated?
            val _tmpEntryId: String
            _tmpEntryId = _stmt.getText(0)
            val _tmpMessageType: Message.ConversationEntryMessageType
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
            _tmpWasRevised = _tmp?.let { it != 0 }
            val _tmpMessage: DatabaseMessage
            _tmpMessage = DatabaseMessage(_tmpEntryId, _tmpMessageType, _tmpFormatType, _tmpText,
                _tmpInReplyToMessageId, _tmpMessageReason, _tmpIdentifier, _tmpWasRevised)
            val _tmpRelProxy: DatabaseAttachment?
            // entryId
            val _tmpKey_10: String = _stmt.getText(0)
            _tmpRelProxy = _tmpRelationMapAttachment.get(_tmpKey_10)
            val _tmpOptions: MutableList<DatabaseOptionItem>
            // entryId
            val _tmpKey_11: String = _stmt.getText(0)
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
            // Keyed by the replied-to id, so when several messages reply to the same id, only the
            // last row read stays.
            _map.put(_tmpKey_9, _tmpRelation)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends every DatabaseOptionItem whose parentId is a requested key. Messages and participant
   * menus both use it, each keyed by their own entryId.
   */
  private fun __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<DatabaseOptionItem>>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true, fun(__map) {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection, __map)
      })
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // parentId is column 5 and is also found by name. The six columns map one to one onto the
    // DatabaseOptionItem constructor.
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
        val _tmpRelation: MutableList<DatabaseOptionItem>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DatabaseOptionItem
          // title and optionValue may be NULL; type goes through FormatTypeConverter and sortId is
          // narrowed to Int. Items join the list in the order SQLite returns them, because the
          // query has no ORDER BY.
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

  /**
   * Collects the option items chosen for an entry through the DatabaseChoicesResponse junction.
   * Each junction row links an entryId to an optionId, and the join returns the matching item with
   * the junction's entryId added as column 6.
   */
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
    // The aliased item columns come first and the junction key last. An optionId with no item row
    // produces no result row.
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

  /**
   * Collects interaction option items for carousel items through
   * DatabaseItemWithInteractionsCrossRef, keyed by the junction's itemId. The join matches on
   * parentId, so every option item that shares the junction row's parentId is returned. Example:
   * an item linked to parentId P gets every item whose parentId is P.
   */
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
    // Column 6 is the junction's itemId and selects the list that each joined item is added to.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // The Long keys are bound in the array's index order, and placeholders count up from 1.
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

  /**
   * Collects option items for select inputs through DatabaseFormOptionItemCrossRef, keyed by the
   * junction's parentSectionId. As with the item interactions, the join matches on parentId, so a
   * section gets every option item under each parentId it is linked to.
   */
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
    // Column 6 is the junction's parentSectionId, which equals the select input's section id used
    // as the key.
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

  /**
   * Collects the option items selected for each input value through
   * DatabaseFormOptionItemSelectionCrossRef, keyed by the junction's id, which is the input value
   * id passed in. This join matches on optionId, so each junction row yields at most one item.
   */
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
    val _stmt: SQLiteStatement = e(_map,
        StringBuilder("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`id` FROM `DatabaseFormOptionItemSelectionCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`id` IN ("),
        ")", "toString(...)", _connection)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _argIndex = d(_map, i, _stmt, _argIndex, _argIndex, 1)
    }
    try {
      // Column 6 is the junction id that follows the six item columns; it picks the list the item
      // is added to.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(6)
        val _collection: MutableList<DatabaseOptionItem>? = _map.get(_tmpKey)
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
      _stmt.close()
    }
  }

  /**
   * Fills a map from entry id to the participant linked through
   * DatabaseConversationEntryParticipantCrossRef. The junction's entryId comes back as column 6
   * and selects the map key. When an entry is linked to several participants, the last row read is
   * kept, so each entry ends with at most one sender.
   */
  internal fun __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseParticipant?>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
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
        // Column 6 is the junction's entryId, so the value is stored under the entry rather than
        // under the participant's subject.
        val _tmpKey: String = _stmt.getText(6)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DatabaseParticipant
          val _tmpSubject: String = _stmt.getText(0)
          // isLocal is non-nullable: 0 reads as false and any other number reads as true.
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
          // A later row for the same entry overwrites this one.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a map from unitId to the participant linked through DatabaseEntriesParticipantCrossRef.
   * The key is the junction's unitId in column 6, and a unitId with several links keeps the last
   * row read.
   */
  private fun __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(_connection: SQLiteConnection, _map: LongSparseArray<DatabaseParticipant?>) {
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
        // Column 6 holds the junction's unitId, compared with the Long keys of the map.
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

  /**
   * Fills a map from entry id to its participant menu with the menu's option items. The options
   * are DatabaseOptionItem rows whose parentId equals the menu's entryId, and they are loaded
   * before any menu is built.
   */
  private fun __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseParticipantMenuWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseParticipantMenuWithRelated?>) {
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

    val _stmt: SQLiteStatement = f(StringBuilder("SELECT `entryId` FROM `DatabaseParticipantMenu` WHERE `entryId` IN ("),
        _keySet.size, ")", "toString(...)", _connection)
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
      val _relationCollectionMap: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap()
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(0)
        if (!_relationCollectionMap.containsKey(_tmpKey)) {
          _relationCollectionMap.put(_tmpKey, ArrayList())
        }
      }
      _stmt.reset()
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection,
          _relationCollectionMap)
      while (_stmt.step()) {
        val _tmpKey_1: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _tmpParticipantMenu: DatabaseParticipantMenu
          val _tmpEntryId: String = _stmt.getText(0)
          _tmpParticipantMenu = DatabaseParticipantMenu(_tmpEntryId)
          // getValue cannot miss, because the first pass created an option list for every menu
          // entryId.
          val _tmpOptions: List<DatabaseOptionItem> = _relationCollectionMap.getValue(_stmt.getText(0))
          _map.put(_tmpKey_1, DatabaseParticipantMenuWithRelated(_tmpParticipantMenu,_tmpOptions))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends record results to the list under their parentEntryId. Keys with no rows keep the empty
   * list the caller supplied.
   */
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
      // The key column is found by name and, as in the other fetchers, a missing column makes the
      // method return without adding anything.
      val _cursorIndexOfParentEntryId: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_cursorIndexOfParentEntryId == -1) {
        return
      }

      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_cursorIndexOfParentEntryId)
        val _collection: MutableList<DatabaseRecordResult>? = _map.get(_tmpKey)
        if (_collection != null) {
          val _item_1: DatabaseRecordResult
          val _tmpParentEntryId: String = _stmt.getText(0)
          val _tmpRecordReferenceId: String = _stmt.getText(1)
          val _tmpIsCreated: Boolean
          val _tmp: Int = _stmt.getLong(2).toInt()
          // isCreated is non-nullable: 0 is false and any other number is true. resultMessage may
          // be NULL.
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

  /**
   * Fills a map from parent entry id to its rich link. A second rich link row for the same entry
   * replaces the first. Only description may be NULL; the other seven columns are read as non-null
   * text.
   */
  private fun __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseRichLink?>) {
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
          // Stored under the requested key, which is the link's parentEntryId.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a map from parent entry id to its routing result, with the estimated wait time built
   * from two nullable columns. Entries without a routing row stay null, and a later row for the
   * same entry replaces an earlier one.
   */
  internal fun __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseRoutingResult?>) {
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
          // failureType and routingType are both required and both converted by name, so unknown
          // text in either column fails the read.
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
          // The constructor takes the wait time before parentEntryId, an order that differs from
          // the SELECT list, so arguments are passed by position in the constructor's order.
          _item_1 =
              DatabaseRoutingResult(_tmpId,_tmpRecordId,_tmpFailureType,_tmpRoutingType,_tmpFailureReason,_tmpEstimatedWaitTime,_tmpParentEntryId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a map from parent entry id to its routing work result. workType goes through the
   * RoutingWorkType converter, and parentEntryId is read from column 2.
   */
  internal fun __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseRoutingWorkResult?>): Unit {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (")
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
      val _columnIndexOfWorkType: Int = 1
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // in on an ArrayMap checks containsKey, so rows for keys that were not requested are
        // skipped.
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
   * Fills a map from section id to the select input in that section, together with its option
   * items. The first pass collects section ids for the option lookup; after a reset, the second
   * pass builds each DatabaseSelectInputWithRelated.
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
      while (_stmt.step()) {
        // Column 0 is parentSectionId, which keys the option lookup through
        // DatabaseFormOptionItemCrossRef.
        val _key: Long = _stmt.getLong(0)
        if (!_collectionOptionItems.containsKey(_key)) {
          _collectionOptionItems.put(_key, ArrayList<DatabaseOptionItem>())
        }
      }
      // Rewinds so the select input rows can be built after the option lists are filled.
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
          _tmpRequired = _tmp?.let { it != 0 }
          val _tmpMultipleSelection: Boolean
          // multipleSelection is non-nullable: 0 is false and any other number is true. required
          // and selectedOptionIndex may be NULL.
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
          val _result: MutableList<DatabaseOptionItem>? =
              _collectionOptionItems.get(_stmt.getLong(0))
          // The list exists for every section id from the first pass, so the error branch is
          // reached only if the two passes see different rows.
          if (_result != null) {
            _tmpOptionItemsCollection = _result
          } else {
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
   * Appends sections to the list of each entry, each with its select, date picker and text input
   * looked up by the section's numeric id (column 4). Each of the three input maps receives every
   * section id, and each fetcher fills only the ids that have a row of its kind. A section with
   * only a text input gets nulls for the other two.
   */
  private fun __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(_connection: SQLiteConnection,
      _map: ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithRelated>>): Unit {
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
      while (_stmt.step()) {
        // The same section id is registered in all three input maps, with null values that the
        // three fetchers may replace.
        _collectionSelectInputs.put(_stmt.getLong(4), null)
        _collectionDatePickers.put(_stmt.getLong(4), null)
        _collectionTextInputs.put(_stmt.getLong(4), null)
      }
      // Rewinds so the sections are built only after the select, date picker and text input
      // fetchers have run.
      _stmt.reset()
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
          // submitForm has three values: NULL stays null, 0 is false, and any other number is
          // true.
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
          // All three lookups use the section id from column 4, the same key used in the first
          // pass.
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
   * Appends streaming tokens to the list under their targetMessageIdentifier. Callers key this map
   * by an entry's identifier, not its entryId, so an entry collects the tokens aimed at its
   * identifier.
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
      // Nine columns read by fixed position. targetMessageIdentifier (index 3) is also found by
      // name for the key.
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
      // A missing key column leaves every list empty and returns.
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
            streamingTokenValidationResult = _tmpValidationResult,
          )
          _tmpInnerList.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a map from section id to the text input in that section. Of its twelve columns, id,
   * label, parentSectionId and inputType are required, and the rest may be NULL.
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
          // required has three values, as in the other inputs: NULL gives null, 0 gives false, and
          // any other number gives true.
          _tmpRequired = _tmp?.let { it != 0 }
          val _tmpTextInputType: Input.TextInput.TextInputType?
          if (_stmt.isNull(_columnIndexOfTextInputType)) {
            _tmpTextInputType = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfTextInputType)
            // Each optional enum column is converted only when present, so a NULL never reaches
            // the converters that throw.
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
   * Fills a map from parent entry id to its DatabaseUnknownEntry row. It reads only id and
   * parentEntryId.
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
          // A later row for the same parent entry replaces an earlier one.
          _item_1 = DatabaseUnknownEntry(id = _tmpId, parentEntryId = _tmpParentEntryId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

    /**
     * Fills a map from parent entry id to its web view row. The URLs are converted to Android Uri
     * values and the parameter columns to maps.
     */
    private fun __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseWebView?>) {
      if (_map.isEmpty()) {
        return
      }
      if (_map.size > 999) {
        // Batches go through a companion helper that calls this method back on the same instance.
        recursiveFetchArrayMap(_map, false) { _tmpMap ->
          `__fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebViewLambda23`(this, _connection, _tmpMap)
        }
        return
      }
      val _inputSize: Int = _map.size
      val _stmt: SQLiteStatement = _connection.prepare(StringBuilder("SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView` WHERE `parentEntryId` IN (").also { appendPlaceholders(it, _inputSize) }.append(")").toString())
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
            // url and formattedUrl pass through UrlConverter, which receives null when the column
            // is NULL.
            _tmpUrl = UrlConverter.stringToAndroidUri(_tmp)
            val _tmpQueryParams: Map<String, String?>
            // queryParams and pathParams are read as non-null text and turned into maps by
            // MapConverter.
            _tmpQueryParams = MapConverter.stringToMap(_stmt.getText(3))
            val _tmpPathParams: Map<String, String?>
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
            _map.put(_tmpKey, _item_1)
          }
        }
      } finally {
        _stmt.close()
      }
    }
  /**
   * Runs a one-parameter entry query and returns the first row with all its relations, or null
   * when nothing matches. It follows the two-pass pattern: the keys of every matching row are
   * collected, the nine relation maps are filled, and only the first row is built. It is called
   * both with and without LIMIT 1.
   */
  internal fun readConversationEntryQuery(
    _sql: String,
    entry_id: String,
    _connection: SQLiteConnection,
  ): DatabaseConversationEntryWithRelated? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // entry_id fills the only placeholder, the entryId filter in the SQL passed in.
      _stmt.bindText(_argIndex, entry_id)
      // getColumnIndexOrThrow fails at once if the SELECT * result lacks a column, unlike the
      // fetchers' getColumnIndex, which returns -1.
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
      // Nine relation maps. Streaming message and streaming tokens are keyed by identifier; the
      // other seven are keyed by entryId.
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
      // Rewinds the entry statement so the row can be read after all relations are loaded.
      _stmt.reset()
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection, _collectionSender)
      // Message: the DatabaseMessage row whose entryId equals this entry's entryId.
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection, _collectionMessage)
      // Related entries: the DatabaseEntries rows for this entryId, each with its participant and
      // menu.
      __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection, _collectionRelatedMessage)
      // Nested message: the message whose inReplyToMessageId equals this entry's entryId.
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _collectionNestedMessage)
      // Streaming message: the message whose inReplyToMessageId equals this entry's identifier,
      // which is why this map is keyed by identifier.
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _collectionStreamingMessage)
      __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection, _collectionRoutingResult)
      __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection, _collectionRoutingWorkResult)
      // Streaming tokens are matched on targetMessageIdentifier equal to the entry's identifier.
      __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection, _collectionStreamingTokens)
      __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection, _collectionUnknownEntry)
      val _result: DatabaseConversationEntryWithRelated?
      if (_stmt.step()) {
        val _tmpSenderDisplayName: String
        _tmpSenderDisplayName = _stmt.getText(_columnIndexOfSenderDisplayName)
        val _tmpConversationId: UUID
        // The blob is turned back into the UUID written by convertUUIDToByte.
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
        // The stored integer is mapped back through the same converter that the adapters use for
        // writing.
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
        val _tmpDatabaseConversationEntry: DatabaseConversationEntry = DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty)
        val _tmpSender: DatabaseParticipant?
        val _tmpKey: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpSender = _collectionSender.get(_tmpKey)
        // Every entry must have a sender through the participant junction. Without one, error()
        // throws and the read fails.
        if (_tmpSender == null) {
          error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
        }
        val _tmpMessage: DatabaseMessageWithRelated?
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfEntryId)
        _tmpMessage = _collectionMessage.get(_tmpKey_1)
        val _tmpRelatedMessages: MutableList<DatabaseEntriesWithRelated>
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfEntryId)
        // getValue cannot miss, because the first pass created a list for this entryId.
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
   * Reads only the entry columns of the first matching row, without relations. It therefore costs
   * one query and cannot fail because a sender is missing.
   */
  private fun readConversationEntryWithIdQuery(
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
   * Reads entries of one conversation with their relations. The six placeholders are the
   * conversation id blob, the flag choosing the CASE branch, the same timestamp twice and the same
   * limit twice. Example: flag true, before 5000 and limit 20 select rows with timestamp below
   * 5000, newest first, at most 20.
   */
  internal fun readListQuery(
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
      _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
      _argIndex = 2
      // The flag is bound as 1 or 0. With 1, the CASE picks timestamp < before; with 0, it picks
      // timestamp > before.
      val _tmp: Int = if (include_canceled) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 3
      // The timestamp is bound at both 3 and 4 because each CASE branch has its own placeholder.
      _stmt.bindLong(_argIndex, before)
      _argIndex = 4
      _stmt.bindLong(_argIndex, before)
      _argIndex = 5
      // A limit of 0 makes the LIMIT expression -1, which SQLite treats as no limit; any other
      // value is used as given.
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
      // The list keeps the SQL order, which is timestamp DESC.
      val _result: MutableList<DatabaseConversationEntryWithRelated> = mutableListOf()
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

  /**
   * Loads every entry in the table, across all conversations, with relations, inside a read
   * transaction. The work is done by the companion helper.
   */
  public override suspend fun readAllConversationEntries(): List<DatabaseConversationEntryWithRelated> {
    val _sql: String = "SELECT * FROM DatabaseConversationEntry"
    return performSuspending(__db, true, true) { _connection ->
      readAllConversationEntriesLambda11(_sql, this, _connection)
    }
  }

  /**
   * The SQL has no LIMIT, but readConversationEntryQuery still builds only the first row; extra
   * rows only add keys to the relation fetches.
   */
  public override suspend fun readConversationEntry(entryId: String): DatabaseConversationEntryWithRelated? =
      performSuspending(__db, true, true) { _connection ->
        readConversationEntryQuery("SELECT * FROM DatabaseConversationEntry WHERE entryId = ?", entryId, _connection)
      }

  /**
   * Returns the bare entry without relations, or null when the entryId is absent.
   */
  public override suspend fun readConversationEntryWithId(id: String): DatabaseConversationEntry? =
      performSuspending(__db, true, true) { _connection ->
        readConversationEntryWithIdQuery("SELECT * FROM DatabaseConversationEntry WHERE entryId = ? LIMIT 1", id, _connection)
      }

  /**
   * limit comes first in this signature but is bound last, and timestamp fills placeholders 3 and
   * 4.
   */
  public override suspend fun readList(
    limit: Int,
    conversationId: UUID,
    timestamp: Long,
    isOlderThanTimestamp: Boolean,
  ): List<DatabaseConversationEntryWithRelated> = performSuspending(__db, true, true) { _connection ->
    readListQuery("\n            \n            SELECT * FROM DatabaseConversationEntry\n            WHERE conversationId = ?\n                AND CASE WHEN ? THEN timestamp < ?\n                    ELSE timestamp > ? END\n            ORDER BY timestamp DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        ", conversationId, isOlderThanTimestamp, timestamp, limit, _connection)
  }

  /**
   * Returns a Flow that runs the same query as readList and runs it again whenever Room sees a
   * change to any listed table. The list names every table the relation fetchers read, so a change
   * to a citation or option row also re-emits the page.
   */
  public override fun readListAsFlow(
    limit: Int,
    conversationId: UUID,
    timestamp: Long,
    isOlderThanTimestamp: Boolean,
  ): Flow<List<DatabaseConversationEntryWithRelated>> {
    val _sql: String =
        "\n            \n            SELECT * FROM DatabaseConversationEntry\n            WHERE conversationId = ?\n                AND CASE WHEN ? THEN timestamp < ?\n                    ELSE timestamp > ? END\n            ORDER BY timestamp DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        "
    // The true flag marks the flow's queries as running in a transaction, so each emission reads
    // the entries and their relations together.
    return androidx.room.coroutines.createFlow(__db, true, arrayOf("DatabaseConversationEntryParticipantCrossRef",
        "DatabaseParticipant", "DatabaseAttachment", "DatabaseOptionItem", "DatabaseChoicesResponse",
        "DatabaseItemWithInteractionsCrossRef", "DatabaseItemWithInteractions", "DatabaseCarousel",
        "DatabaseRichLink", "DatabaseWebView", "DatabaseFormOptionItemCrossRef", "DatabaseSelectInput",
        "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseSingleInputSection", "DatabaseFormInputs",
        "DatabaseFormOptionItemSelectionCrossRef", "DatabaseInputValue", "DatabaseRecordResult",
        "DatabaseFormError", "DatabaseFormResponse", "DatabaseCitedReference", "DatabaseCitedInlineMetadata",
        "DatabaseCitedDetails", "DatabaseCitation", "DatabaseMessage", "DatabaseEntriesParticipantCrossRef",
        "DatabaseParticipantMenu", "DatabaseEntries", "DatabaseRoutingResult", "DatabaseRoutingWorkResult",
        "DatabaseStreamingToken", "DatabaseUnknownEntry", "DatabaseConversationEntry")) { _connection ->
      readListAsFlowLambda(_sql, conversationId, isOlderThanTimestamp, timestamp, limit, this, _connection)
    }
  }

  /**
   * Builds a paging source over the readList query without its LIMIT clause.
   * LimitOffsetPagingSource adds the page bounds and calls convertRows with the wrapped query.
   * This method binds only the first four placeholders, through readPagedListLambda8.
   */
  public override fun readPagedList(
    conversationId: UUID,
    timestamp: Long,
    isOlderThanTimestamp: Boolean,
  ): PagingSource<Int, DatabaseConversationEntryWithRelated> {
    val _sql: String =
        "\n            SELECT * FROM DatabaseConversationEntry\n            WHERE conversationId = ?\n                AND CASE WHEN ? THEN timestamp < ?\n                    ELSE timestamp > ? END\n            ORDER BY timestamp DESC\n        "
    // The binding function runs each time the wrapped query is prepared, so every page carries the
    // conversation, flag and timestamp.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      readPagedListLambda8(conversationId, isOlderThanTimestamp, timestamp, _stmt)
    }
    // The listed tables are the ones whose changes invalidate the source, matching the set used by
    // readListAsFlow.
    return object : LimitOffsetPagingSource<DatabaseConversationEntryWithRelated>(_rawQuery, __db,
        "DatabaseConversationEntryParticipantCrossRef", "DatabaseParticipant", "DatabaseAttachment",
        "DatabaseOptionItem", "DatabaseChoicesResponse", "DatabaseItemWithInteractionsCrossRef",
        "DatabaseItemWithInteractions", "DatabaseCarousel", "DatabaseRichLink", "DatabaseWebView",
        "DatabaseFormOptionItemCrossRef", "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput",
        "DatabaseSingleInputSection", "DatabaseFormInputs", "DatabaseFormOptionItemSelectionCrossRef",
        "DatabaseInputValue", "DatabaseRecordResult", "DatabaseFormError", "DatabaseFormResponse",
        "DatabaseCitedReference", "DatabaseCitedInlineMetadata", "DatabaseCitedDetails", "DatabaseCitation",
        "DatabaseMessage", "DatabaseEntriesParticipantCrossRef", "DatabaseParticipantMenu", "DatabaseEntries",
        "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseStreamingToken", "DatabaseUnknownEntry",
        "DatabaseConversationEntry") {
      /**
       * Runs for each page with the wrapped query. It prepares a fresh statement, applies the
       * query's binding function and then follows the same two passes as readListQuery.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<DatabaseConversationEntryWithRelated> {
        val _pageSql: String = limitOffsetQuery.sql
        return performSuspending(__db, true, true) { _connection ->
          val _result: List<DatabaseConversationEntryWithRelated>
          val _stmt: SQLiteStatement = _connection.prepare(_pageSql)
          // Binding happens before the column lookups and steps, so the first step already sees
          // the conversation filter.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            val _columnIndexOfSenderDisplayName: Int = getColumnIndexOrThrow(_stmt, "senderDisplayName")
            val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
            val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
            val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
            val _columnIndexOfTranscriptedTimestamp: Int = getColumnIndexOrThrow(_stmt,
                "transcriptedTimestamp")
            val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
            val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
            val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
            val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
            val _collectionSender: ArrayMap<String, DatabaseParticipant?> =
                ArrayMap<String, DatabaseParticipant?>()
            val _collectionDatabaseMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
                ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionDatabaseEntries: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> =
                ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
            val _collectionDatabaseMessage_1: ArrayMap<String, DatabaseMessageWithRelated?> =
                ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionDatabaseMessage_2: ArrayMap<String, DatabaseMessageWithRelated?> =
                ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionDatabaseRoutingResult: ArrayMap<String, DatabaseRoutingResult?> =
                ArrayMap<String, DatabaseRoutingResult?>()
            val _collectionDatabaseRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> =
                ArrayMap<String, DatabaseRoutingWorkResult?>()
            val _collectionDatabaseStreamingToken: ArrayMap<String, MutableList<DatabaseStreamingToken>> =
                ArrayMap<String, MutableList<DatabaseStreamingToken>>()
            val _collectionDatabaseUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> =
                ArrayMap<String, DatabaseUnknownEntry?>()
            // First pass over the rows collects the keys of every relation.
            while (_stmt.step()) {
              val _tmpKey: String = _stmt.getText(_columnIndexOfEntryId)
              _collectionSender.put(_tmpKey, null)
              val _tmpKey_1: String = _stmt.getText(_columnIndexOfEntryId)
              _collectionDatabaseMessage.put(_tmpKey_1, null)
              val _tmpKey_2: String = _stmt.getText(_columnIndexOfEntryId)
              if (!_collectionDatabaseEntries.containsKey(_tmpKey_2)) {
                _collectionDatabaseEntries.put(_tmpKey_2, ArrayList<DatabaseEntriesWithRelated>())
              }
              val _tmpKey_3: String = _stmt.getText(_columnIndexOfEntryId)
              _collectionDatabaseMessage_1.put(_tmpKey_3, null)
              val _tmpKey_4: String = _stmt.getText(_columnIndexOfIdentifier)
              _collectionDatabaseMessage_2.put(_tmpKey_4, null)
              val _tmpKey_5: String = _stmt.getText(_columnIndexOfEntryId)
              _collectionDatabaseRoutingResult.put(_tmpKey_5, null)
              val _tmpKey_6: String = _stmt.getText(_columnIndexOfEntryId)
              _collectionDatabaseRoutingWorkResult.put(_tmpKey_6, null)
              val _tmpKey_7: String = _stmt.getText(_columnIndexOfIdentifier)
              if (!_collectionDatabaseStreamingToken.containsKey(_tmpKey_7)) {
                _collectionDatabaseStreamingToken.put(_tmpKey_7, ArrayList<DatabaseStreamingToken>())
              }
              val _tmpKey_8: String = _stmt.getText(_columnIndexOfEntryId)
              _collectionDatabaseUnknownEntry.put(_tmpKey_8, null)
            }
            _stmt.reset()
            __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection,
                _collectionSender)
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection,
                _collectionDatabaseMessage)
            __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection,
                _collectionDatabaseEntries)
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection,
                _collectionDatabaseMessage_1)
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection,
                _collectionDatabaseMessage_2)
            __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection,
                _collectionDatabaseRoutingResult)
            __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection,
                _collectionDatabaseRoutingWorkResult)
            __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection,
                _collectionDatabaseStreamingToken)
            __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection,
                _collectionDatabaseUnknownEntry)
            val _result_1: ArrayList<DatabaseConversationEntryWithRelated> =
                ArrayList<DatabaseConversationEntryWithRelated>()
            // Second pass builds each entry together with its fetched relations.
            while (_stmt.step()) {
              val _item_1: DatabaseConversationEntryWithRelated
              val _tmpSenderDisplayName: String? = _stmt.getText(_columnIndexOfSenderDisplayName)
              val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
              val _tmpIdentifier: String = _stmt.getText(_columnIndexOfIdentifier)
              val _tmpEntryType: ConversationEntryType =
                  __ConversationEntryType_stringToEnum(_stmt.getText(_columnIndexOfEntryType))
              val _tmpTranscriptedTimestamp: Long?
              if (_stmt.isNull(_columnIndexOfTranscriptedTimestamp)) {
                _tmpTranscriptedTimestamp = null
              } else {
                _tmpTranscriptedTimestamp = _stmt.getLong(_columnIndexOfTranscriptedTimestamp)
              }
              val _tmpTimestamp: Long = _stmt.getLong(_columnIndexOfTimestamp)
              val _tmpStatus: ConversationEntryStatus =
                  ConversationEntryStatusConverter.intToStatus(_stmt.getLong(_columnIndexOfStatus).toInt())
              val _tmpEntryId: String = _stmt.getText(_columnIndexOfEntryId)
              val _tmpIsDirty: Boolean
              val _tmp: Int = _stmt.getLong(_columnIndexOfIsDirty).toInt()
              _tmpIsDirty = _tmp != 0
              val _tmpSimpleError: DatabaseNetworkError?
              if (
                !(_stmt.isNull(_columnIndexOfErrorMessage) &&
                    _stmt.isNull(_columnIndexOfErrorCode))
              ) {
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
                _tmpSimpleError = DatabaseNetworkError(_tmpErrorMessage, _tmpErrorCode)
              } else {
                _tmpSimpleError = null
              }
              val _tmpDatabaseConversationEntry: DatabaseConversationEntry =
                  DatabaseConversationEntry(_tmpSenderDisplayName.orEmpty(), _tmpConversationId,
                  _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus,
                  _tmpSimpleError, _tmpEntryId, _tmpIsDirty)
              val _tmpSender: DatabaseParticipant?
              val _key: String = _stmt.getText(_columnIndexOfEntryId)
              _tmpSender = _collectionSender.get(_key)
              if (_tmpSender == null) {
                error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
              }
              val _tmpDatabaseMessage: DatabaseMessageWithRelated?
              val _key_1: String = _stmt.getText(_columnIndexOfEntryId)
              _tmpDatabaseMessage = _collectionDatabaseMessage.get(_key_1)
              val _tmpDatabaseEntries: MutableList<DatabaseEntriesWithRelated>
              val _key_2: String = _stmt.getText(_columnIndexOfEntryId)
              _tmpDatabaseEntries = _collectionDatabaseEntries.getValue(_key_2)
              val _tmpDatabaseMessage_1: DatabaseMessageWithRelated?
              val _key_3: String = _stmt.getText(_columnIndexOfEntryId)
              _tmpDatabaseMessage_1 = _collectionDatabaseMessage_1.get(_key_3)
              val _tmpDatabaseMessage_2: DatabaseMessageWithRelated?
              val _key_4: String = _stmt.getText(_columnIndexOfIdentifier)
              _tmpDatabaseMessage_2 = _collectionDatabaseMessage_2.get(_key_4)
              val _tmpDatabaseRoutingResult: DatabaseRoutingResult?
              val _key_5: String = _stmt.getText(_columnIndexOfEntryId)
              _tmpDatabaseRoutingResult = _collectionDatabaseRoutingResult.get(_key_5)
              val _tmpDatabaseRoutingWorkResult: DatabaseRoutingWorkResult?
              val _key_6: String = _stmt.getText(_columnIndexOfEntryId)
              _tmpDatabaseRoutingWorkResult = _collectionDatabaseRoutingWorkResult.get(_key_6)
              val _tmpDatabaseStreamingToken: MutableList<DatabaseStreamingToken>
              val _key_7: String = _stmt.getText(_columnIndexOfIdentifier)
              _tmpDatabaseStreamingToken = _collectionDatabaseStreamingToken.getValue(_key_7)
              val _tmpDatabaseUnknownEntry: DatabaseUnknownEntry?
              val _key_8: String = _stmt.getText(_columnIndexOfEntryId)
              _tmpDatabaseUnknownEntry = _collectionDatabaseUnknownEntry.get(_key_8)
              _item_1 =
                  DatabaseConversationEntryWithRelated(_tmpDatabaseConversationEntry,
                  _tmpSender, _tmpDatabaseMessage, _tmpDatabaseEntries,
                  _tmpDatabaseMessage_1, _tmpDatabaseMessage_2, _tmpDatabaseRoutingResult,
                  _tmpDatabaseRoutingWorkResult, _tmpDatabaseStreamingToken, _tmpDatabaseUnknownEntry)
              _result_1.add(_item_1)
            }
            _result = _result_1
          } finally {
            _stmt.close()
          }
          _result
        }
      }
    }
  }

  /**
   * Overwrites or clears the error columns on every row whose entryId or identifier equals the
   * given id. Passing null for both makes later reads report no error. Returns the number of rows
   * changed.
   */
  public override suspend fun updateError(
    entryId: String,
    errorMessage: String?,
    errorCode: Int?,
  ): Int = performSuspending(__db, false, true) { _connection ->
    updateEntryError(errorMessage, errorCode, entryId, _connection)
  }

  /**
   * Changes the status only where the current value is 1 or not above the new value, so a status
   * only moves up, except for a row in state 1, which takes any new value. Example: the new status
   * converts to 3; a row at 2 becomes 3, a row at 4 stays at 4, and a row at 1 becomes 3.
   */
  public override suspend fun updateStatus(entryId: String, status: ConversationEntryStatus): Int {
    // The status integer fills placeholders 1 and 4 and the id fills 2 and 3, as bound in
    // updateStatusLambda13.
    val _sql: String =
        "\n        UPDATE DatabaseConversationEntry SET status = ? WHERE (entryId = ? OR identifier = ?)\n        AND (status = 1 OR status <= ?)\n        "
    return performSuspending(__db, false, true) { _connection ->
      updateStatusLambda13(_sql, status, entryId, _connection)
    }
  }


    /**
     * Reads a stored entry type through the enum's valueOf, which matches constant names exactly
     * and throws IllegalArgumentException for any other text. conversationEntryTypeToString writes
     * those same names.
     */
    private fun __ConversationEntryType_stringToEnum(_value: String): ConversationEntryType = ConversationEntryType.valueOf(_value)

    /**
     * Reads the messageType column of both message fetchers through valueOf, so the stored text
     * must be one of the constant names.
     */
    private fun __ConversationEntryMessageType_stringToEnum(_value: String): Message.ConversationEntryMessageType =
        Message.ConversationEntryMessageType.valueOf(_value)

    /**
     * Used by the date picker, select and text input readers for their required inputType column.
     */
    private fun __InputType_stringToEnum(_value: String): Input.InputType = Input.InputType.valueOf(_value)

    /**
     * Reads the errorType of a form error; unknown text throws and ends the read.
     */
    private fun __ErrorType_stringToEnum(_value: String): FormError.ErrorType = FormError.ErrorType.valueOf(_value)

    /**
     * Reads resultType of a form response through valueOf.
     */
    private fun __FormResultType_stringToEnum(_value: String): FormResult.FormResultType = FormResult.FormResultType.valueOf(_value)

    /**
     * Reads citedReferenceType through valueOf.
     */
    private fun __CitedReferenceType_stringToEnum(_value: String): CitedReferenceType = CitedReferenceType.valueOf(_value)

    /**
     * Reads citedDetailsType through valueOf.
     */
    private fun __CitedDetailsType_stringToEnum(_value: String): CitedDetailsType = CitedDetailsType.valueOf(_value)

    /**
     * Static helpers of three kinds: thin public wrappers that forward to an instance's fetchers,
     * the row readers used by the read and flow methods, and the statement-level bodies of
     * updateStatus and updateError. Wrappers that take ArrayMap<*, *> or LongSparseArray<*> cast
     * to the exact map type the target fetcher writes, so callers must pass maps of that shape.
     */
    public companion object {

        // Returns an empty list, so there are no converter classes for callers to supply to this
        // DAO.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        // Batch callback for the web view fetcher. It calls back into the given instance so each
        // batch runs the same query.
        private fun `__fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebViewLambda23`(dao: ConversationEntryDao_Impl, _connection: SQLiteConnection, _tmpMap: ArrayMap<String, DatabaseWebView?>): Unit {
          dao.__fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(_connection, _tmpMap)
          return Unit
        }

        // Returns the first entry with relations for the id, or null. Unlike readConversationEntry
        // it adds LIMIT 1, so rows other than the first add no relation keys.
        @JvmStatic
        public fun getEntryById(
          entryId: String,
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
        ): DatabaseConversationEntryWithRelated? {
          val _sql: String = "SELECT * FROM DatabaseConversationEntry WHERE entryId = ? LIMIT 1"
          return dao.readConversationEntryQuery(_sql, entryId, _connection)
        }

        // Forwards to the DatabaseEntries fetcher. The map values must be mutable lists, because
        // rows are appended to them.
        @JvmStatic
        public fun fetchEntriesWithRelated(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>,
        ): Unit = dao.__fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection, _tmpMap)

        // Forwards to the cited reference fetcher. The array's values are overwritten with
        // DatabaseCitedReference objects for the matching keys.
        @JvmStatic
        public fun fetchCitedReferences(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: LongSparseArray<*>,
        ): Unit = dao.__fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReference(_connection, _tmpMap as LongSparseArray<Any?>)

        // Replacing insert of a list on a connection the caller already holds. Unlike save(), it
        // opens no transaction of its own.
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

        // Applies the error update on a connection the caller holds. The id is matched against
        // both entryId and identifier.
        @JvmStatic
        public fun updateEntryError(
          errorMessage: String?,
          errorCode: Int?,
          entryId: String,
          _connection: SQLiteConnection,
        ): Int {
          // Four placeholders: the message, the code, and the same id twice for the OR condition.
          val _sql: String = "\n        UPDATE DatabaseConversationEntry SET errorMessage = ?, errorCode = ? WHERE (entryId = ? OR identifier = ?)\n        "
          return updateErrorLambda12(_sql, errorMessage, errorCode, entryId, _connection)
        }

        // Forwards to the text input fetcher. Keys are section ids, and values become
        // DatabaseTextInput or stay null.
        @JvmStatic
        public fun fetchTextInputs(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: LongSparseArray<*>,
        ): Unit = dao.__fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInput(_connection, _tmpMap as LongSparseArray<DatabaseInput.DatabaseTextInput?>)

        // Forwards to the record result fetcher. Keys are entry ids, and values must be mutable
        // lists.
        @JvmStatic
        public fun fetchRecordResults(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<*, *>,
        ): Unit = dao.__fetchRelationshipDatabaseRecordResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseRecordResult(_connection, _tmpMap as ArrayMap<String, MutableList<DatabaseRecordResult>>)

        // Forwards to the inReplyToMessageId message fetcher, so keys are the ids being replied
        // to, not the ids of the messages returned.
        @JvmStatic
        public fun fetchMessagesWithRelated(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<String, DatabaseMessageWithRelated?>,
        ): Unit = dao.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _tmpMap)

        // Forwards to the single-valued attachment fetcher, where each entry id keeps at most one
        // attachment.
        @JvmStatic
        public fun fetchAttachments(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<*, *>,
        ): Unit = dao.__fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(_connection, _tmpMap as ArrayMap<String, DatabaseAttachment?>)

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

        // Forwards to the list-valued attachment fetcher, which collects every attachment under
        // its key.
        @JvmStatic
        public fun fetchAttachmentsOfSecondRelation(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<*, *>,
        ): Unit = dao.__fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment_1(_connection, _tmpMap as ArrayMap<String, MutableList<DatabaseAttachment>>)

        // Forwards to the routing result fetcher. Keys are parent entry ids, and values become
        // results or stay null.
        @JvmStatic
        public fun fetchRoutingResults(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<String, DatabaseRoutingResult?>,
        ): Unit = dao.__fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection, _tmpMap)

        // Forwards to the section fetcher. Values must be ArrayList instances, because sections
        // are appended to them.
        @JvmStatic
        public fun fetchSingleInputSections(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<*, *>,
        ): Unit = dao.__fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(_connection, _tmpMap as ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithRelated>>)

        // Runs the readList query on a connection the caller holds. countAfterEnabled chooses the
        // CASE branch, and countAfter is the limit, where 0 means no limit.
        @JvmStatic
        public fun getRecentEntries(
          conversationId: UUID,
          countAfterEnabled: Boolean,
          timestamp: Long,
          countAfter: Int,
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
        ): List<DatabaseConversationEntryWithRelated> {
          val _sql: String = "\n            \n            SELECT * FROM DatabaseConversationEntry\n            WHERE conversationId = ?\n                AND CASE WHEN ? THEN timestamp < ?\n                    ELSE timestamp > ? END\n            ORDER BY timestamp DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        "
          return dao.readListQuery(_sql, conversationId, countAfterEnabled, timestamp, countAfter, _connection)
        }

        // Forwards to the unitId participant fetcher. Keys are unitIds, and values become
        // participants or stay null.
        @JvmStatic
        public fun fetchParticipants(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: LongSparseArray<*>,
        ): Unit = dao.__fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(_connection, _tmpMap as LongSparseArray<DatabaseParticipant?>)

        // Forwards to the carousel item interaction fetcher, keyed by itemId.
        @JvmStatic
        public fun fetchOptionItemsOfThirdRelation(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: LongSparseArray<*>,
        ): Unit = dao.__fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_2(_connection, _tmpMap as LongSparseArray<MutableList<DatabaseOptionItem>>)

        // Binds only the four filter placeholders of the paging query onto a statement the caller
        // prepared.
        @JvmStatic
        public fun getPagedEntries(
          conversationId: UUID,
          countAfterEnabled: Boolean,
          timestamp: Long,
          _stmt: SQLiteStatement,
        ): Unit = readPagedListLambda8(conversationId, countAfterEnabled, timestamp, _stmt)

        // Forwards to the select input option fetcher, keyed by section id.
        @JvmStatic
        public fun fetchOptionItemsOfFourthRelation(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: LongSparseArray<*>,
        ): Unit = dao.__fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_3(_connection, _tmpMap as LongSparseArray<MutableList<DatabaseOptionItem>>)

        // Forwards to the form response fetcher. Keys are entry ids, and values become responses
        // or stay null.
        @JvmStatic
        public fun fetchFormResponses(
          dao: ConversationEntryDao_Impl,
          _connection: SQLiteConnection,
          _tmpMap: ArrayMap<*, *>,
        ): Unit = dao.__fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(_connection, _tmpMap as ArrayMap<String, DatabaseFormResponseWithRelated?>)

        // Builds every entry in the table with relations for readAllConversationEntries. It uses
        // the same two passes and relation order as readListQuery but binds no arguments.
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
            val _collectionParticipant: ArrayMap<String, DatabaseParticipant?> = ArrayMap<String, DatabaseParticipant?>(0)
            val _collectionMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>(0)
            val _collectionRoutingRule: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> = ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>(0)
            val _collectionMessage_1: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>(0)
            val _collectionStreamingMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>(0)
            val _collectionRoutingResult: ArrayMap<String, DatabaseRoutingResult?> = ArrayMap<String, DatabaseRoutingResult?>(0)
            val _collectionRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> = ArrayMap<String, DatabaseRoutingWorkResult?>(0)
            val _collectionStreamingToken: ArrayMap<String, MutableList<DatabaseStreamingToken>> = ArrayMap<String, MutableList<DatabaseStreamingToken>>(0)
            val _collectionUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> = ArrayMap<String, DatabaseUnknownEntry?>(0)
            // First pass collects the relation keys; the statement is then reset and read again to build the results.
            while (_stmt.step()) {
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
            // Rewinds after the keys are collected, so the second loop builds entries only after
            // all nine relation maps are filled.
            _stmt.reset()
            dao.__fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection, _collectionParticipant)
            dao.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection, _collectionMessage)
            dao.__fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection, _collectionRoutingRule)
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
              _tmp_2 = _stmt.getLong(_cursorIndexOfStatus).toInt()
              _tmpStatus = ConversationEntryStatusConverter.intToStatus(_tmp_2)
              val _tmpEntryId: String
              _tmpEntryId = _stmt.getText(_cursorIndexOfEntryId)
              val _tmpIsDirty: Boolean
              val _tmp_3: Int
              _tmp_3 = _stmt.getLong(_cursorIndexOfIsDirty).toInt()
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
                  _tmpErrorCode = _stmt.getLong(_cursorIndexOfErrorCode).toInt()
                }
                _tmpError = DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode)
              }
              _tmpEntry = DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty)
              val _tmpSender: DatabaseParticipant?
              val _tmpKey_9: String
              _tmpKey_9 = _stmt.getText(_cursorIndexOfEntryId)
              _tmpSender = _collectionParticipant.get(_tmpKey_9)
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
              // The cast only widens the mutable list to List; the same list object stays in the
              // result.
              _tmpRoutingRules = _collectionRoutingRule.getValue(_tmpKey_11) as List<DatabaseEntriesWithRelated>
              val _tmpAssignedWork: DatabaseMessageWithRelated?
              val _tmpKey_12: String
              _tmpKey_12 = _stmt.getText(_cursorIndexOfEntryId)
              _tmpAssignedWork = _collectionMessage_1.get(_tmpKey_12)
              val _tmpStreamedMessage: DatabaseMessageWithRelated?
              val _tmpKey_13: String
              _tmpKey_13 = _stmt.getText(_cursorIndexOfIdentifier)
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
            _stmt.close()
          }
        }

    // Row reader for readListAsFlow. It binds the six readList placeholders and builds each entry
    // with its relations in the same two passes as readListQuery. It runs again for every emission
    // of the flow.
    private fun readListAsFlowLambda(
      _sql: String,
      conversationId: UUID,
      isOlderThanTimestamp: Boolean,
      timestamp: Long,
      limit: Int,
      impl: ConversationEntryDao_Impl,
      _connection: SQLiteConnection,
    ): List<DatabaseConversationEntryWithRelated> {
      val _result: List<DatabaseConversationEntryWithRelated>
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
        _argIndex = 2
        // The flag is bound as 1 or 0 to choose between timestamp < and timestamp >.
        val _tmp: Int = (if (isOlderThanTimestamp) 1 else 0)
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 4
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 5
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfSenderDisplayName: Int = getColumnIndexOrThrow(_stmt, "senderDisplayName")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
        val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
        val _columnIndexOfTranscriptedTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "transcriptedTimestamp")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
        val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
        val _collectionSender: ArrayMap<String, DatabaseParticipant?> =
            ArrayMap<String, DatabaseParticipant?>()
        val _collectionDatabaseMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
            ArrayMap<String, DatabaseMessageWithRelated?>()
        val _collectionDatabaseEntries: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> =
            ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
        val _collectionDatabaseMessage_1: ArrayMap<String, DatabaseMessageWithRelated?> =
            ArrayMap<String, DatabaseMessageWithRelated?>()
        val _collectionDatabaseMessage_2: ArrayMap<String, DatabaseMessageWithRelated?> =
            ArrayMap<String, DatabaseMessageWithRelated?>()
        val _collectionDatabaseRoutingResult: ArrayMap<String, DatabaseRoutingResult?> =
            ArrayMap<String, DatabaseRoutingResult?>()
        val _collectionDatabaseRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> =
            ArrayMap<String, DatabaseRoutingWorkResult?>()
        val _collectionDatabaseStreamingToken: ArrayMap<String, MutableList<DatabaseStreamingToken>> =
            ArrayMap<String, MutableList<DatabaseStreamingToken>>()
        val _collectionDatabaseUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> =
            ArrayMap<String, DatabaseUnknownEntry?>()
        // First pass over the rows collects the keys of every relation.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionSender.put(_tmpKey, null)
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseMessage.put(_tmpKey_1, null)
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfEntryId)
          if (!_collectionDatabaseEntries.containsKey(_tmpKey_2)) {
            _collectionDatabaseEntries.put(_tmpKey_2, ArrayList<DatabaseEntriesWithRelated>())
          }
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseMessage_1.put(_tmpKey_3, null)
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfIdentifier)
          _collectionDatabaseMessage_2.put(_tmpKey_4, null)
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseRoutingResult.put(_tmpKey_5, null)
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseRoutingWorkResult.put(_tmpKey_6, null)
          val _tmpKey_7: String = _stmt.getText(_columnIndexOfIdentifier)
          if (!_collectionDatabaseStreamingToken.containsKey(_tmpKey_7)) {
            _collectionDatabaseStreamingToken.put(_tmpKey_7, ArrayList<DatabaseStreamingToken>())
          }
          val _tmpKey_8: String = _stmt.getText(_columnIndexOfEntryId)
          _collectionDatabaseUnknownEntry.put(_tmpKey_8, null)
        }
        _stmt.reset()
        impl.__fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection,
            _collectionSender)
        impl.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection,
            _collectionDatabaseMessage)
        impl.__fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection,
            _collectionDatabaseEntries)
        impl.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection,
            _collectionDatabaseMessage_1)
        impl.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection,
            _collectionDatabaseMessage_2)
        impl.__fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection,
            _collectionDatabaseRoutingResult)
        impl.__fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection,
            _collectionDatabaseRoutingWorkResult)
        impl.__fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection,
            _collectionDatabaseStreamingToken)
        impl.__fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection,
            _collectionDatabaseUnknownEntry)
        val _result_1: ArrayList<DatabaseConversationEntryWithRelated> =
            ArrayList<DatabaseConversationEntryWithRelated>()
        // Second pass builds each entry together with its fetched relations.
        while (_stmt.step()) {
          val _item_1: DatabaseConversationEntryWithRelated
          val _tmpSenderDisplayName: String? = _stmt.getText(_columnIndexOfSenderDisplayName)
          val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
          val _tmpIdentifier: String = _stmt.getText(_columnIndexOfIdentifier)
          val _tmpEntryType: ConversationEntryType =
              impl.__ConversationEntryType_stringToEnum(_stmt.getText(_columnIndexOfEntryType))
          val _tmpTranscriptedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfTranscriptedTimestamp)) {
            _tmpTranscriptedTimestamp = null
          } else {
            _tmpTranscriptedTimestamp = _stmt.getLong(_columnIndexOfTranscriptedTimestamp)
          }
          val _tmpTimestamp: Long = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpStatus: ConversationEntryStatus =
              ConversationEntryStatusConverter.intToStatus(_stmt.getLong(_columnIndexOfStatus).toInt())
          val _tmpEntryId: String = _stmt.getText(_columnIndexOfEntryId)
          val _tmpIsDirty: Boolean
          val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsDirty).toInt()
          _tmpIsDirty = _tmp_1 != 0
          val _tmpSimpleError: DatabaseNetworkError?
          if (
            !(_stmt.isNull(_columnIndexOfErrorMessage) &&
                _stmt.isNull(_columnIndexOfErrorCode))
          ) {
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
            _tmpSimpleError = DatabaseNetworkError(_tmpErrorMessage, _tmpErrorCode)
          } else {
            _tmpSimpleError = null
          }
          val _tmpDatabaseConversationEntry: DatabaseConversationEntry =
              DatabaseConversationEntry(_tmpSenderDisplayName.orEmpty(), _tmpConversationId,
              _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus,
              _tmpSimpleError, _tmpEntryId, _tmpIsDirty)
          val _tmpSender: DatabaseParticipant?
          val _key: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpSender = _collectionSender.get(_key)
          if (_tmpSender == null) {
            error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
          }
          val _tmpDatabaseMessage: DatabaseMessageWithRelated?
          val _key_1: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseMessage = _collectionDatabaseMessage.get(_key_1)
          val _tmpDatabaseEntries: MutableList<DatabaseEntriesWithRelated>
          val _key_2: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseEntries = _collectionDatabaseEntries.getValue(_key_2)
          val _tmpDatabaseMessage_1: DatabaseMessageWithRelated?
          val _key_3: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseMessage_1 = _collectionDatabaseMessage_1.get(_key_3)
          val _tmpDatabaseMessage_2: DatabaseMessageWithRelated?
          val _key_4: String = _stmt.getText(_columnIndexOfIdentifier)
          _tmpDatabaseMessage_2 = _collectionDatabaseMessage_2.get(_key_4)
          val _tmpDatabaseRoutingResult: DatabaseRoutingResult?
          val _key_5: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseRoutingResult = _collectionDatabaseRoutingResult.get(_key_5)
          val _tmpDatabaseRoutingWorkResult: DatabaseRoutingWorkResult?
          val _key_6: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseRoutingWorkResult = _collectionDatabaseRoutingWorkResult.get(_key_6)
          val _tmpDatabaseStreamingToken: MutableList<DatabaseStreamingToken>
          val _key_7: String = _stmt.getText(_columnIndexOfIdentifier)
          _tmpDatabaseStreamingToken = _collectionDatabaseStreamingToken.getValue(_key_7)
          val _tmpDatabaseUnknownEntry: DatabaseUnknownEntry?
          val _key_8: String = _stmt.getText(_columnIndexOfEntryId)
          _tmpDatabaseUnknownEntry = _collectionDatabaseUnknownEntry.get(_key_8)
          _item_1 =
              DatabaseConversationEntryWithRelated(_tmpDatabaseConversationEntry,
              _tmpSender as DatabaseParticipant, _tmpDatabaseMessage, _tmpDatabaseEntries,
              _tmpDatabaseMessage_1, _tmpDatabaseMessage_2, _tmpDatabaseRoutingResult,
              _tmpDatabaseRoutingWorkResult, _tmpDatabaseStreamingToken, _tmpDatabaseUnknownEntry)
          _result_1.add(_item_1)
        }
        _result = _result_1
      } finally {
        _stmt.close()
      }
      return _result
    }

    // Binds conversation id, flag and timestamp twice; the paging source adds the page bounds
    // itself.
    private fun readPagedListLambda8(
      conversationId: UUID,
      isOlderThanTimestamp: Boolean,
      timestamp: Long,
      _stmt: SQLiteStatement,
    ) {
      var _argIndex: Int = 1
      _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
      _argIndex = 2
      val _tmp: Int = (if (isOlderThanTimestamp) 1 else 0)
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 4
      _stmt.bindLong(_argIndex, timestamp)
    }

    private fun saveLambda2(
      impl: ConversationEntryDao_Impl,
      entry: DatabaseConversationEntry,
      _connection: SQLiteConnection,
    ): Long = impl.__insertOrReplaceAdapterOfDatabaseConversationEntry.insertAndReturnId(_connection, entry)

    // Replacing list insert used by saveEntries, returning the ids in input order.
    private fun saveLambda3(
      impl: ConversationEntryDao_Impl,
      entries: List<DatabaseConversationEntry>,
      _connection: SQLiteConnection,
    ): List<Long> = impl.__insertOrReplaceAdapterOfDatabaseConversationEntry.insertAndReturnIdsList(_connection, entries)

    private fun updateLambda5(
      impl: ConversationEntryDao_Impl,
      entry: DatabaseConversationEntry,
      _connection: SQLiteConnection,
    ): Int = impl.__updateAdapterOfDatabaseConversationEntry.handle(_connection, entry)

    // Binds the new status integer at placeholders 1 and 4 and the id at 2 and 3, runs the
    // statement once and returns getTotalChangedRows. Example: an id that matches one row's
    // entryId and another row's identifier can change 2 rows.
    private fun updateStatusLambda13(
      _sql: String,
      status: ConversationEntryStatus,
      entryId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = ConversationEntryStatusConverter.statusToInt(status)
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, entryId)
        _argIndex = 3
        _stmt.bindText(_argIndex, entryId)
        _argIndex = 4
        val _tmp_1: Int = ConversationEntryStatusConverter.statusToInt(status)
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        // An UPDATE gives no result rows, so a single step runs it to completion.
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    // Binds the message and code, or NULL for either when null, and then the id twice. It runs the
    // UPDATE once and returns how many rows it changed.
    private fun updateErrorLambda12(
      _sql: String,
      errorMessage: String?,
      errorCode: Int?,
      entryId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (errorMessage == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, errorMessage)
        }
        _argIndex = 2
        if (errorCode == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, errorCode.toLong())
        }
        _argIndex = 3
        _stmt.bindText(_argIndex, entryId)
        _argIndex = 4
        _stmt.bindText(_argIndex, entryId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    }
}
