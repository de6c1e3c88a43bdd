package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertUUIDToByte
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.converters.ConversationEntryStatusConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

import kotlin.reflect.KClass

@Suppress(
    "UNCHECKED_CAST",
    "LocalVariableName",
    "ClassName",
)
public class ConversationEntryDao_Impl(
    __db: RoomDatabase,
) : ConversationEntryDao() {
    private val __db: RoomDatabase

    /**
     * Serves insert, which never overwrites an existing entry.
     */
    private val __insertAdapterOfDatabaseConversationEntry: EntityInsertAdapter<DatabaseConversationEntry>

    /**
     * Serves save, which overwrites on key clash.
     */
    private val __insertOrReplaceAdapterOfDatabaseConversationEntry: EntityInsertAdapter<DatabaseConversationEntry>

    private val __deleteAdapterOfDatabaseConversationEntry: EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>

    private val __updateAdapterOfDatabaseConversationEntry: EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>
    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseConversationEntry = object : EntityInsertAdapter<DatabaseConversationEntry>() {
            // OR IGNORE leaves an existing row untouched when a unique or primary key clash
            // occurs. Room then reports -1 as the id for that row instead of throwing.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // Bind indexes follow the column list in the query string one to one. Reordering
            // either side without the other silently writes values into the wrong columns.
            protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
                statement.bindText(1, entity.senderDisplayName)
                // The UUID is stored as its raw bytes, 16 per value, not as text. Queries on
                // conversationId must bind bytes the same way to match.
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
                // Status is stored as the integer from ConversationEntryStatusConverter. Changing
                // that mapping changes the meaning of rows already on disk.
                statement.bindLong(7, ConversationEntryStatusConverter.statusToInt(entity.status).toLong())
                statement.bindText(8, entity.entryId)
                // SQLite has no boolean type, so the flag is written as 1 for true and 0 for
                // false.
                statement.bindLong(9, if (entity.isDirty) 1L else 0L)
                // A null error and an error whose message and code are both null store the same
                // two NULL columns, so a read cannot tell them apart.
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
                    // Both error columns are nulled explicitly so a prepared statement reused
                    // between entities never keeps a previous entity's error.
                    statement.bindNull(10)
                    statement.bindNull(11)
                }
            }
        }
        this.__insertOrReplaceAdapterOfDatabaseConversationEntry = object : EntityInsertAdapter<DatabaseConversationEntry>() {
            // OR REPLACE deletes the clashing row and inserts a fresh one, so the stored rowid can
            // change and every column takes the new value, including nulls.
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
            protected override fun createQuery(): String = "DELETE FROM `DatabaseConversationEntry` WHERE `entryId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
                statement.bindText(1, entity.entryId)
            }
        }
        this.__updateAdapterOfDatabaseConversationEntry = object : EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>() {
            // OR ABORT rolls back this statement on a constraint violation and throws. The SET
            // list rewrites entryId with the value it is matched on, so the key never changes
            // through this path.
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
                // Parameter 12 feeds the WHERE clause. It has to be the same entryId bound at 8,
                // or the update would target another row or none.
                statement.bindText(12, entity.entryId)
            }
        }
    }

    /**
     * The write runs inside a transaction on a writable connection and suspends instead of
     * blocking the caller.
     */
    public override suspend fun insert(obj: DatabaseConversationEntry): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDatabaseConversationEntry.insertAndReturnId(_connection, obj)
    }

    /**
     * The whole list is written in one transaction. Returned ids keep the input order, with -1 for
     * each entry skipped by OR IGNORE.
     */
    public override suspend fun insert(obj: List<DatabaseConversationEntry>): List<Long> = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDatabaseConversationEntry.insertAndReturnIdsList(_connection, obj)
    }

    /**
     * Blocks the calling thread until the write commits. Unlike insert, a clash with an existing
     * entry replaces it.
     */
    public override fun save(entry: DatabaseConversationEntry): Long = performBlocking(__db, false, true) { _connection ->
        __insertOrReplaceAdapterOfDatabaseConversationEntry.insertAndReturnId(_connection, entry)
    }

    /**
     * One transaction covers every entry, so a failure partway leaves none of the list saved.
     */
    public override fun save(entries: List<DatabaseConversationEntry>): List<Long> = performBlocking(__db, false, true) { _connection ->
        __insertOrReplaceAdapterOfDatabaseConversationEntry.insertAndReturnIdsList(_connection, entries)
    }

    /**
     * Matches on entryId only, so the other fields of obj are ignored. Returns 0 when no row has
     * that entryId.
     */
    public override suspend fun delete(obj: DatabaseConversationEntry): Int = performSuspending(__db, false, true) { _connection ->
        var _result = 0
        _result += __deleteAdapterOfDatabaseConversationEntry.handle(_connection, obj)
        _result
    }

    /**
     * Returns the number of rows changed, 0 when no stored row has obj's entryId. In that case
     * nothing is inserted.
     */
    public override suspend fun update(obj: DatabaseConversationEntry): Int = performSuspending(__db, false, true) { _connection ->
        var _result = 0
        _result += __updateAdapterOfDatabaseConversationEntry.handle(_connection, obj)
        _result
    }

    /**
     * The stored text is the exact constant name. Renaming a ConversationEntryType constant leaves
     * old rows that toConversationEntryType can no longer read.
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

    /**
     * This must stay the inverse of conversationEntryTypeToString. Any text outside the list, an
     * empty string included, throws IllegalArgumentException rather than mapping to UnknownEntry.
     */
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

    /**
     * "StreamingToken" is a name here and also in ConversationEntryType. Which enum it maps to
     * depends only on which column is being read.
     */
    private fun toConversationEntryMessageType(_value: String): Message.ConversationEntryMessageType = when (_value) {
            "FormResponseMessage" -> Message.ConversationEntryMessageType.FormResponseMessage
            "ChoicesMessage" -> Message.ConversationEntryMessageType.ChoicesMessage
            "StaticContentMessage" -> Message.ConversationEntryMessageType.StaticContentMessage
            "StreamingToken" -> Message.ConversationEntryMessageType.StreamingToken
            "ChoicesResponseMessage" -> Message.ConversationEntryMessageType.ChoicesResponseMessage
            "FormMessage" -> Message.ConversationEntryMessageType.FormMessage
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
        }

    public companion object {
        /**
         * Empty because the status converter is called directly as an object, so no converter
         * instances have to be registered on the database builder.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
