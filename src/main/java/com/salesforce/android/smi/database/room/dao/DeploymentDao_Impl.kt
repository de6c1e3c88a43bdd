/*
 * Reads and writes rows of the DatabaseDeployment table through Room, with developerName as the
 * column that reads, updates and deletes match on. Each public method opens a connection with
 * performSuspending and passes it to a private companion helper. Reads run read-only and outside a
 * transaction, while writes run inside a transaction. The three statement adapters are built once
 * per DAO instance and reused for every call. The companion's _delegate functions run the same
 * adapters on a connection the caller already holds, instead of opening one themselves.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.DatabaseDeployment
import kotlin.reflect.KClass

@Suppress(
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNCHECKED_CAST",
    "RemoveRedundantSpreadOperator",
)
public class DeploymentDao_Impl(
    private val __db: RoomDatabase
) : DeploymentDao() {
    /**
     * OR IGNORE skips, without error, a row that would break a table constraint rather than
     * replacing the stored row; Room's insertAndReturnId then reports -1 for that row.
     */
    private val __insertAdapterOfDatabaseDeployment = object : EntityInsertAdapter<DatabaseDeployment>() {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `DatabaseDeployment` (`developerName`,`organizationId`) VALUES (?,?)"

        // Bind positions are 1-based and follow the placeholder order in createQuery, so
        // reordering the column list means renumbering these calls.
        protected override fun bind(statement: SQLiteStatement, entity: DatabaseDeployment) {
            statement.bindText(1, entity.developerName)
            statement.bindText(2, entity.organizationId)
        }
    }

    /**
     * Only developerName is matched, so the entity's organizationId is ignored: passing ("a", "x")
     * deletes the row for "a" whatever organization it stores.
     */
    private val __deleteAdapterOfDatabaseDeployment = object : EntityDeleteOrUpdateAdapter<DatabaseDeployment>() {
        protected override fun createQuery(): String = "DELETE FROM `DatabaseDeployment` WHERE `developerName` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseDeployment) {
            statement.bindText(1, entity.developerName)
        }
    }

    /**
     * SET developerName and WHERE developerName both take the same field, so an update can change
     * organizationId but can never rename a row; OR ABORT throws on a constraint conflict and
     * undoes only this statement.
     */
    private val __updateAdapterOfDatabaseDeployment = object : EntityDeleteOrUpdateAdapter<DatabaseDeployment>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `DatabaseDeployment` SET `developerName` = ?,`organizationId` = ? WHERE `developerName` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseDeployment) {
            statement.bindText(1, entity.developerName)
            statement.bindText(2, entity.organizationId)
            // This fills the WHERE placeholder: ("a", "org2") rewrites row "a" to organization
            // "org2", and handle returns 0 when no row "a" exists.
            statement.bindText(3, entity.developerName)
        }
    }

    /**
     * The two flags ask for a read-only connection with no transaction; the result is null when no
     * row matches.
     */
    public override suspend fun read(developerName: String): DatabaseDeployment? = performSuspending(__db, true, false) {
        _connection ->
        readByDeveloperName(_connection, developerName)
    }

    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    public override suspend fun readAll(): List<DatabaseDeployment> = performSuspending(__db, true, false) { _connection ->
        readAllDeployments(_connection)
    }

    /**
     * The returned count is the number of rows removed, 0 when nothing matched.
     */
    public override suspend fun delete(obj: DatabaseDeployment): Int = performSuspending(__db, false, true) { _connection ->
        deleteDeployment(__deleteAdapterOfDatabaseDeployment, _connection, obj)
    }

    public override suspend fun insert(obj: DatabaseDeployment): Long = performSuspending(__db, false, true) { _connection ->
        insertReturningId(__insertAdapterOfDatabaseDeployment, _connection, obj)
    }

    public override suspend fun update(obj: DatabaseDeployment): Int = performSuspending(__db, false, true) { _connection ->
        updateDeployment(__updateAdapterOfDatabaseDeployment, _connection, obj)
    }

    /**
     * Runs inside one transaction, so an exception part-way through rolls back the earlier inserts
     * from the same list; otherwise the ids come back in input order.
     */
    public override suspend fun insert(obj: List<DatabaseDeployment>): List<Long> = performSuspending(__db, false, true) {
        _connection ->
        insertAllReturningIds(__insertAdapterOfDatabaseDeployment, _connection, obj)
    }

    public companion object {
        /**
         * No type converters are needed because both columns are plain text.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * The _delegate functions take the DAO to reach its private adapters, and a connection the
         * caller already holds; they open neither a connection nor a transaction themselves.
         */
        @JvmStatic
        public fun insertLegacyDeployment_delegate(`$impl`: DeploymentDao_Impl, obj: DatabaseDeployment, _connection: SQLiteConnection): Long =
            insertReturningId(`$impl`.__insertAdapterOfDatabaseDeployment, _connection, obj)

        @JvmStatic
        public fun update_delegate(`$impl`: DeploymentDao_Impl, obj: DatabaseDeployment, _connection: SQLiteConnection): Int =
            updateDeployment(`$impl`.__updateAdapterOfDatabaseDeployment, _connection, obj)

        @JvmStatic
        public fun delete_delegate(`$impl`: DeploymentDao_Impl, obj: DatabaseDeployment, _connection: SQLiteConnection): Int =
            deleteDeployment(`$impl`.__deleteAdapterOfDatabaseDeployment, _connection, obj)

        private fun readByDeveloperName(
            _connection: SQLiteConnection,
            developerName: String
        ): DatabaseDeployment? {
            // LIMIT 1 stops at the first match, so at most one deployment comes back even if
            // several rows share the name.
            val _sql: String = "SELECT * FROM DatabaseDeployment WHERE developerName=? LIMIT 1"
            // use closes the prepared statement even when binding or reading throws.
            return _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, developerName)
                // Columns are found by name, so the column order of SELECT * does not matter; a
                // missing column throws here before any row is read.
                val _columnIndexOfDeveloperName: Int = getColumnIndexOrThrow(_stmt, "developerName")
                val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
                val _result: DatabaseDeployment?
                if (_stmt.step()) {
                    val _tmpDeveloperName: String
                    _tmpDeveloperName = _stmt.getText(_columnIndexOfDeveloperName)
                    val _tmpOrganizationId: String
                    _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
                    _result = DatabaseDeployment(
                        developerName = _tmpDeveloperName,
                        organizationId = _tmpOrganizationId,
                    )
                } else {
                    _result = null
                }
                _result
            }
        }

        private fun readAllDeployments(_connection: SQLiteConnection): List<DatabaseDeployment> {
            val _sql: String = "SELECT * FROM DatabaseDeployment"
            return _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfDeveloperName: Int = getColumnIndexOrThrow(_stmt, "developerName")
                val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
                // Rows are added in the order SQLite returns them; there is no ORDER BY.
                val _result: MutableList<DatabaseDeployment> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DatabaseDeployment
                    val _tmpDeveloperName: String
                    _tmpDeveloperName = _stmt.getText(_columnIndexOfDeveloperName)
                    val _tmpOrganizationId: String
                    _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
                    _item = DatabaseDeployment(
                        developerName = _tmpDeveloperName,
                        organizationId = _tmpOrganizationId,
                    )
                    _result.add(_item)
                }
                _result
            }
        }

        /**
         * The adapters are passed in because companion code has no instance of its own; both the
         * public methods and the delegates share these helpers.
         */
        private fun insertReturningId(
            __insertAdapterOfDatabaseDeployment: EntityInsertAdapter<DatabaseDeployment>,
            _connection: SQLiteConnection,
            deployment: DatabaseDeployment,
        ): Long = __insertAdapterOfDatabaseDeployment.insertAndReturnId(_connection, deployment)

        private fun insertAllReturningIds(
            __insertAdapterOfDatabaseDeployment: EntityInsertAdapter<DatabaseDeployment>,
            _connection: SQLiteConnection,
            deployments: List<DatabaseDeployment>,
        ): List<Long> = __insertAdapterOfDatabaseDeployment.insertAndReturnIdsList(_connection, deployments)

        private fun deleteDeployment(
            __deleteAdapterOfDatabaseDeployment: EntityDeleteOrUpdateAdapter<DatabaseDeployment>,
            _connection: SQLiteConnection,
            deployment: DatabaseDeployment,
        ): Int = __deleteAdapterOfDatabaseDeployment.handle(_connection, deployment)

        private fun updateDeployment(
            __updateAdapterOfDatabaseDeployment: EntityDeleteOrUpdateAdapter<DatabaseDeployment>,
            _connection: SQLiteConnection,
            deployment: DatabaseDeployment,
        ): Int = __updateAdapterOfDatabaseDeployment.handle(_connection, deployment)
    }
}
