/*
 * Stores and reads the links between a conversation UUID and a participant subject string in the
 * DatabaseConversationParticipantCrossRef table. Three statement adapters are built once per DAO
 * instance and hold the insert, delete and update SQL, each binding an entity's two columns. The
 * write methods pass an adapter a connection inside a writable transaction opened by
 * performSuspending. The two reads prepare their own SELECT on a read-only connection, turn each
 * row back into an entity and close the statement in a finally block.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef
import java.util.ArrayList
import java.util.UUID
import kotlin.reflect.KClass
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte

@Suppress("ClassName")
internal class ConversationParticipantCrossRefDao_Impl(
    private val __db: RoomDatabase
) : ConversationParticipantCrossRefDao() {
    /**
     * OR IGNORE makes a row that breaks a uniqueness constraint of the table get skipped rather
     * than fail the call.
     */
    private val __insertAdapterOfDatabaseConversationParticipantCrossRef: EntityInsertAdapter<DatabaseConversationParticipantCrossRef> = object : EntityInsertAdapter<DatabaseConversationParticipantCrossRef>() {
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
            // The UUID is bound as a byte array in a BLOB column, and both reads decode it with
            // convertByteToUUID, so writes and reads must keep this same encoding.
            statement.bindBlob(1, convertUUIDToByte(entity.identifier))
            statement.bindText(2, entity.subject)
        }
    }

    /**
     * A row is removed only when both columns match, so if a conversation has two subjects, only
     * the one passed in is deleted.
     */
    private val __deleteAdapterOfDatabaseConversationParticipantCrossRef: EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>() {
        protected override fun createQuery(): String = "DELETE FROM `DatabaseConversationParticipantCrossRef` WHERE `identifier` = ? AND `subject` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
            statement.bindBlob(1, convertUUIDToByte(entity.identifier))
            statement.bindText(2, entity.subject)
        }
    }

    private val __updateAdapterOfDatabaseConversationParticipantCrossRef: EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>() {
        // SET and WHERE receive the same two values: for (U, "a") the row (U, "a") is rewritten
        // with (U, "a"), so the count is 1 if that row exists and 0 if it does not. OR ABORT rolls
        // back this statement if it violates a constraint.
        protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseConversationParticipantCrossRef` SET `identifier` = ?,`subject` = ? WHERE `identifier` = ? AND `subject` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
            statement.bindBlob(1, convertUUIDToByte(entity.identifier))
            statement.bindText(2, entity.subject)
            statement.bindBlob(3, convertUUIDToByte(entity.identifier))
            statement.bindText(4, entity.subject)
        }
    }

    /**
     * Returns the new row id, or -1 when the IGNORE clause dropped the row.
     */
    public override suspend fun insert(obj: DatabaseConversationParticipantCrossRef): Long = performSuspending(__db,false, true) { _connection ->
        __insertAdapterOfDatabaseConversationParticipantCrossRef.insertAndReturnId(_connection, obj)
    }

    /**
     * The whole list is inserted in one transaction, and the result holds one id per input in
     * input order.
     */
    public override suspend fun insert(obj: List<DatabaseConversationParticipantCrossRef>): List<Long> = performSuspending(__db,false, true) { _connection ->
        __insertAdapterOfDatabaseConversationParticipantCrossRef.insertAndReturnIdsList(_connection, obj)
    }

    /**
     * handle returns the number of rows removed, which is 0 when no row matched both columns.
     */
    public override suspend fun delete(obj: DatabaseConversationParticipantCrossRef): Int = performSuspending(__db,false, true) { _connection ->
        var _result: Int = 0
        _result += __deleteAdapterOfDatabaseConversationParticipantCrossRef.handle(_connection, obj)
        _result
    }

    public override suspend fun update(obj: DatabaseConversationParticipantCrossRef): Int = performSuspending(__db,false, true) { _connection ->
        var _result: Int = 0
        _result += __updateAdapterOfDatabaseConversationParticipantCrossRef.handle(_connection, obj)
        _result
    }

    public override suspend fun read(): List<DatabaseConversationParticipantCrossRef> {
        val _sql: String = "SELECT * FROM DatabaseConversationParticipantCrossRef"
        // The flags are the reverse of the write methods: this runs read-only and outside a
        // transaction.
        return performSuspending(__db,true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name before stepping, and a missing column
                // throws instead of reading the wrong slot.
                val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _result: MutableList<DatabaseConversationParticipantCrossRef> = ArrayList()
                // step() moves to the next row until it returns false, so an empty table gives an
                // empty list.
                while (_stmt.step()) {
                    val _tmpIdentifier: UUID
                    _tmpIdentifier = convertByteToUUID(_stmt.getBlob(_columnIndexOfIdentifier))
                    val _tmpSubject: String
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                    _result.add(DatabaseConversationParticipantCrossRef(_tmpIdentifier, _tmpSubject))
                }
                _result
            } finally {
                // The statement is released even when a column lookup or UUID conversion throws.
                _stmt.close()
            }
        }
    }

    public override suspend fun read(conversationId: UUID): DatabaseConversationParticipantCrossRef {
        val _sql: String = "SELECT * FROM DatabaseConversationParticipantCrossRef WHERE identifier = ?"
        return performSuspending(__db,true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _argIndex: Int = 1
                _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
                val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _result: DatabaseConversationParticipantCrossRef
                // Only the first matching row is read, and any other rows with the same identifier
                // are ignored.
                if (_stmt.step()) {
                    val _tmpIdentifier: UUID
                    _tmpIdentifier = convertByteToUUID(_stmt.getBlob(_columnIndexOfIdentifier))
                    val _tmpSubject: String
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                    _result = DatabaseConversationParticipantCrossRef(_tmpIdentifier, _tmpSubject)
                } else {
                    // A missing conversation throws instead of returning null, so a caller must
                    // either know the row exists or catch this.
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef>.")
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * This list is empty because the UUID column is converted inline with convertUUIDToByte
         * and convertByteToUUID, so no converter class has to be supplied.
         */
        public val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}
