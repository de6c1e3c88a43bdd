/*
 * Implements the participant data access object on Room. Each public suspend method passes a
 * lambda to performSuspending, which supplies a SQLiteConnection and runs the matching companion
 * helper. Insert, delete and update run writable and inside a transaction. The lookup by subject
 * runs read-only without one. The three adapter fields hold the SQL text and bind a
 * DatabaseParticipant's six columns, storing booleans as 1 or 0 and null text as SQL NULL.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "SUPPRESSED_DEPRECATION", "UNCHECKED_CAST", "ktlint")
public class ParticipantDao_Impl(
    db: RoomDatabase,
) : ParticipantDao() {
    /**
     * Database handle given to every performSuspending call; it is assigned from the constructor
     * parameter in the init block.
     */
    private val db: RoomDatabase

    /**
     * Returns the result of insertAndReturnId for one row. Because the adapter uses INSERT OR
     * IGNORE, a row that hits a constraint conflict is skipped instead of raising an error.
     */
    public override suspend fun insert(obj: DatabaseParticipant): Long = performSuspending(db, false, true) {
        _connection ->
        insertWithConnection(this, obj, _connection)
    }

    /**
     * Inserts every list element with the same adapter inside one transaction and returns the ids
     * as a list.
     */
    public override suspend fun insert(obj: List<DatabaseParticipant>): List<Long> = performSuspending(db, false, true) {
        _connection ->
        insertListWithConnection(this, obj, _connection)
    }

    /**
     * Returns how many rows the delete removed, which is 0 when no stored row has the
     * participant's subject.
     */
    public override suspend fun delete(obj: DatabaseParticipant): Int = performSuspending(db, false, true) {
        _connection ->
        deleteWithConnection(this, obj, _connection)
    }

    /**
     * Returns the number of rows changed, found by the entity's subject, so 0 means no stored row
     * has that subject.
     */
    public override suspend fun update(obj: DatabaseParticipant): Int = performSuspending(db, false, true) {
        _connection ->
        updateWithConnection(this, obj, _connection)
    }

    /**
     * Returns null when no row matches the subject.
     */
    public override suspend fun read(subject: String): DatabaseParticipant? = performSuspending(db, true, false) {
        _connection ->
        readBySubject(subject, _connection)
    }

    private val insertAdapter: EntityInsertAdapter<DatabaseParticipant> = object :
        EntityInsertAdapter<DatabaseParticipant>() {
        // OR IGNORE turns a conflicting insert into a no-op; bind fills the six placeholders in
        // the column order listed here.
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseParticipant` (`subject`,`isLocal`,`app`,`role`,`context`,`displayName`) VALUES (?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseParticipant) {
            statement.bindText(1, entity.subject)
            // isLocal is stored as an integer, for example true binds 1 and false binds 0;
            // readBySubject turns any nonzero value back into true.
            val tmp: Int = if (entity.isLocal) 1 else 0
            statement.bindLong(2, tmp.toLong())
            val _tmpApp: String? = entity.app
            // The nullable columns app, role and context bind SQL NULL when the property is null,
            // because bindText takes only a non-null string.
            if (_tmpApp == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpApp)
            }
            val _tmpRole: String? = entity.role
            if (_tmpRole == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpRole)
            }
            val _tmpContext_: String? = entity.context
            if (_tmpContext_ == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpContext_)
            }
            statement.bindText(6, entity.displayName)
        }
    }

    private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseParticipant> = object :
        EntityDeleteOrUpdateAdapter<DatabaseParticipant>() {
        // Deletes by subject alone, so only that one column is bound.
        protected override fun createQuery(): String = "DELETE FROM `DatabaseParticipant` WHERE `subject` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseParticipant) {
            statement.bindText(1, entity.subject)
        }
    }

    private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseParticipant> = object :
        EntityDeleteOrUpdateAdapter<DatabaseParticipant>() {
        // OR ABORT makes a constraint violation fail the statement with an error, unlike the
        // silent skip of the insert adapter.
        protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseParticipant` SET `subject` = ?,`isLocal` = ?,`app` = ?,`role` = ?,`context` = ?,`displayName` = ? WHERE `subject` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseParticipant) {
            statement.bindText(1, entity.subject)
            val tmp: Int = if (entity.isLocal) 1 else 0
            statement.bindLong(2, tmp.toLong())
            val _tmpApp: String? = entity.app
            if (_tmpApp == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpApp)
            }
            val _tmpRole: String? = entity.role
            if (_tmpRole == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpRole)
            }
            val _tmpContext_: String? = entity.context
            if (_tmpContext_ == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpContext_)
            }
            statement.bindText(6, entity.displayName)
            // The seventh placeholder is the WHERE key and repeats the value of placeholder 1. An
            // update therefore rewrites the other columns of the row matching the entity's subject
            // and leaves its subject unchanged.
            statement.bindText(7, entity.subject)
        }
    }

    init {
        this.db = db
    }

    public companion object {
        /**
         * Empty because every column maps directly to text or integer, so no type converter is
         * needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * The companion helpers take the DAO as _this to reach its private adapters while running
         * on the connection that performSuspending hands in.
         */
        @JvmStatic
        public fun insertWithConnection(
            _this: ParticipantDao_Impl,
            obj: DatabaseParticipant,
            _connection: SQLiteConnection,
        ): Long {
            return _this.insertAdapter.insertAndReturnId(_connection, obj)
        }

        private fun insertListWithConnection(
            _this: ParticipantDao_Impl,
            obj: List<DatabaseParticipant>,
            _connection: SQLiteConnection,
        ): List<Long> {
            return _this.insertAdapter.insertAndReturnIdsList(_connection, obj)
        }

        @JvmStatic
        public fun deleteWithConnection(
            _this: ParticipantDao_Impl,
            obj: DatabaseParticipant,
            _connection: SQLiteConnection,
        ): Int {
            return _this.deleteAdapter.handle(_connection, obj)
        }

        @JvmStatic
        public fun updateWithConnection(
            _this: ParticipantDao_Impl,
            obj: DatabaseParticipant,
            _connection: SQLiteConnection,
        ): Int {
            return _this.updateAdapter.handle(_connection, obj)
        }

        /**
         * Builds at most one DatabaseParticipant from the first matching row. The finally block
         * closes the statement even when binding or reading throws.
         */
        private fun readBySubject(subject: String, _connection: SQLiteConnection): DatabaseParticipant? {
            val _sql: String = "SELECT * FROM DatabaseParticipant WHERE subject = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, subject)
                // Indices are looked up by name in the SELECT * result, so a missing column throws
                // here instead of reading the wrong field.
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
                val _columnIndexOfApp: Int = getColumnIndexOrThrow(_stmt, "app")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfContext: Int = getColumnIndexOrThrow(_stmt, "context")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                // Only the first row is read; when step finds no row, the result stays null.
                val _result: DatabaseParticipant?
                if (_stmt.step()) {
                    val _tmpSubject: String
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                    val _tmpIsLocal: Boolean
                    val _tmp: Int
                    // Any nonzero stored value reads as true, for example 1 gives true and 0 gives
                    // false.
                    _tmp = _stmt.getLong(_columnIndexOfIsLocal).toInt()
                    _tmpIsLocal = _tmp != 0
                    val _tmpApp: String?
                    if (_stmt.isNull(_columnIndexOfApp)) {
                        _tmpApp = null
                    } else {
                        _tmpApp = _stmt.getText(_columnIndexOfApp)
                    }
                    val _tmpRole: String?
                    if (_stmt.isNull(_columnIndexOfRole)) {
                        _tmpRole = null
                    } else {
                        _tmpRole = _stmt.getText(_columnIndexOfRole)
                    }
                    val _tmpContext_: String?
                    if (_stmt.isNull(_columnIndexOfContext)) {
                        _tmpContext_ = null
                    } else {
                        _tmpContext_ = _stmt.getText(_columnIndexOfContext)
                    }
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    _result = DatabaseParticipant(_tmpSubject, _tmpIsLocal, _tmpApp, _tmpRole, _tmpContext_, _tmpDisplayName)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
