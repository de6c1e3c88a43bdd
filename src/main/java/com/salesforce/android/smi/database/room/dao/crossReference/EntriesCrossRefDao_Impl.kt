/*
 * Writes and reads links between a numeric unitId and a participant subject string in the
 * DatabaseEntriesParticipantCrossRef table. Insert, delete and update go through adapters built
 * once per instance, and each of them binds unitId as a long and subject as text. Every write runs
 * in a writable transaction through performSuspending. Both reads prepare, step and close their
 * own statement on a read-only connection and build entities from the unitId and subject columns.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef
import java.util.ArrayList
import kotlin.reflect.KClass
import androidx.room.util.getColumnIndexOrThrow

@Suppress("ClassName")
internal class EntriesCrossRefDao_Impl(
    private val __db: RoomDatabase
) : EntriesCrossRefDao() {
    /**
     * If a row conflicts with a uniqueness constraint, it is dropped silently instead of raising
     * an error.
     */
    private val __insertAdapterOfDatabaseEntriesParticipantCrossRef: EntityInsertAdapter<DatabaseEntriesParticipantCrossRef> = object : EntityInsertAdapter<DatabaseEntriesParticipantCrossRef>() {
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseEntriesParticipantCrossRef` (`unitId`,`subject`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntriesParticipantCrossRef) {
            statement.bindLong(1, entity.unitId)
            statement.bindText(2, entity.subject)
        }
    }

    private val __deleteAdapterOfDatabaseEntriesParticipantCrossRef: EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>() {
        // Both columns must match, so removing (5, "x") leaves (5, "y") in place.
        protected override fun createQuery(): String = "DELETE FROM `DatabaseEntriesParticipantCrossRef` WHERE `unitId` = ? AND `subject` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntriesParticipantCrossRef) {
            statement.bindLong(1, entity.unitId)
            statement.bindText(2, entity.subject)
        }
    }

    private val __updateAdapterOfDatabaseEntriesParticipantCrossRef: EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>() {
        // The same unitId and subject are bound in SET and WHERE, so a matching row keeps its
        // values and the call reports 1, while a missing row reports 0.
        protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseEntriesParticipantCrossRef` SET `unitId` = ?,`subject` = ? WHERE `unitId` = ? AND `subject` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntriesParticipantCrossRef) {
            statement.bindLong(1, entity.unitId)
            statement.bindText(2, entity.subject)
            statement.bindLong(3, entity.unitId)
            statement.bindText(4, entity.subject)
        }
    }

    /**
     * The id comes back as -1 when the IGNORE clause skipped the row.
     */
    public override suspend fun insert(obj: DatabaseEntriesParticipantCrossRef): Long = performSuspending(__db,false, true) { _connection ->
        __insertAdapterOfDatabaseEntriesParticipantCrossRef.insertAndReturnId(_connection, obj)
    }

    /**
     * Ids are returned in the order of the input list, and all rows share one transaction.
     */
    public override suspend fun insert(obj: List<DatabaseEntriesParticipantCrossRef>): List<Long> = performSuspending(__db,false, true) { _connection ->
        __insertAdapterOfDatabaseEntriesParticipantCrossRef.insertAndReturnIdsList(_connection, obj)
    }

    /**
     * The result is the affected-row count from handle, which is 0 or more.
     */
    public override suspend fun delete(obj: DatabaseEntriesParticipantCrossRef): Int = performSuspending(__db,false, true) { _connection ->
        var _result: Int = 0
        _result += __deleteAdapterOfDatabaseEntriesParticipantCrossRef.handle(_connection, obj)
        _result
    }

    public override suspend fun update(obj: DatabaseEntriesParticipantCrossRef): Int = performSuspending(__db,false, true) { _connection ->
        var _result: Int = 0
        _result += __updateAdapterOfDatabaseEntriesParticipantCrossRef.handle(_connection, obj)
        _result
    }

    public override suspend fun read(): List<DatabaseEntriesParticipantCrossRef> {
        val _sql: String = "SELECT * FROM DatabaseEntriesParticipantCrossRef"
        // Passing true then false requests a read-only connection with no transaction.
        return performSuspending(__db,true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unitId")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _result: MutableList<DatabaseEntriesParticipantCrossRef> = ArrayList()
                // Rows are copied until step() reports no more, so an empty table returns an empty
                // list.
                while (_stmt.step()) {
                    val _tmpUnitId: Long
                    _tmpUnitId = _stmt.getLong(_columnIndexOfUnitId)
                    val _tmpSubject: String
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                    _result.add(DatabaseEntriesParticipantCrossRef(_tmpUnitId, _tmpSubject))
                }
                _result
            } finally {
                // Closing in finally frees the statement on success and on any exception from the
                // loop.
                _stmt.close()
            }
        }
    }

    public override suspend fun read(unitId: Int): DatabaseEntriesParticipantCrossRef {
        val _sql: String = "SELECT * FROM DatabaseEntriesParticipantCrossRef WHERE unitId = ?"
        return performSuspending(__db,true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _argIndex: Int = 1
                // The Int argument is widened for binding, so 42 binds as 42L, and only stored
                // values that fit in an Int can be matched.
                _stmt.bindLong(_argIndex, unitId.toLong())
                val _columnIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unitId")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _result: DatabaseEntriesParticipantCrossRef
                // When several rows share the unitId, the first one stepped is returned and the
                // rest are not read.
                if (_stmt.step()) {
                    val _tmpUnitId: Long
                    _tmpUnitId = _stmt.getLong(_columnIndexOfUnitId)
                    val _tmpSubject: String
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                    _result = DatabaseEntriesParticipantCrossRef(_tmpUnitId, _tmpSubject)
                } else {
                    // Thrown when no row has the given unitId, because the declared return type is
                    // non-null.
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef>.")
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * This list is empty because both columns are plain long and text values that need no
         * converter class.
         */
        public val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}
