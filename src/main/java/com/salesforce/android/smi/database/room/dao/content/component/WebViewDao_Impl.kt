/*
 * Stores and loads DatabaseWebView records in the SQLite table DatabaseWebView through a
 * RoomDatabase. Each public suspend method passes a lambda to performSuspending, which runs it on
 * a database connection. The lambda calls a private companion helper. Writes go through three
 * statement adapters held as fields. Reads prepare their SELECT directly and map each row back
 * into a DatabaseWebView. Both directions turn URIs into nullable text with UrlConverter and the
 * two parameter maps into text with MapConverter, so a stored row round-trips to an equal-looking
 * entity.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.salesforce.android.smi.database.room.converters.MapConverter
import com.salesforce.android.smi.database.room.converters.UrlConverter
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView

import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow

/**
 * Data access object for DatabaseWebView. The adapters below are built once per instance and
 * reused for every call on that database.
 */
public class WebViewDao_Impl(
    private val __db: RoomDatabase
) : WebViewDao() {
    /**
     * Inserts one entity per call. The seven placeholders follow the same column order that the
     * read helpers use when calling the DatabaseWebView constructor.
     */
    private val insertAdapterOfDatabaseWebView: EntityInsertAdapter<DatabaseWebView> = object : EntityInsertAdapter<DatabaseWebView>() {
        // OR IGNORE means an insert that breaks a table constraint, such as a repeated key, writes
        // nothing and leaves the existing row as it was, instead of throwing.
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `DatabaseWebView` (`id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl`) VALUES (?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseWebView) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.title)
            // The URI columns are nullable, so a null conversion result is bound as SQL NULL. The
            // two map columns and the id, title and parent id columns are always bound as text.
            val _tmpUrl: String? = UrlConverter.uriToString(entity.uri)
            if (_tmpUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpUrl)
            }
            // Maps are stored as a single text value. The read helpers reverse this with
            // MapConverter.stringToMap.
            statement.bindText(4, MapConverter.mapToString(entity.queryParams))
            statement.bindText(5, MapConverter.mapToString(entity.pathParams))
            statement.bindText(6, entity.parentEntryId)
            val _tmpFormattedUrl: String? = UrlConverter.uriToString(entity.formattedUri)
            if (_tmpFormattedUrl == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpFormattedUrl)
            }
        }
    }

    /**
     * Deletes by id only; the other fields of the passed entity are ignored.
     */
    private val deleteAdapterOfDatabaseWebView: EntityDeleteOrUpdateAdapter<DatabaseWebView> = object :
            EntityDeleteOrUpdateAdapter<DatabaseWebView>() {
        protected override fun createQuery(): String =
            "DELETE FROM `DatabaseWebView` WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseWebView) {
            statement.bindText(1, entity.id)
        }
    }

    /**
     * Rewrites every column of the row whose id matches the entity's id.
     */
    private val updateAdapterOfDatabaseWebView: EntityDeleteOrUpdateAdapter<DatabaseWebView> = object :
            EntityDeleteOrUpdateAdapter<DatabaseWebView>() {
        // OR ABORT makes a constraint violation fail the statement with an error rather than skip
        // it. This differs from the insert's IGNORE.
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `DatabaseWebView` SET `id` = ?,`title` = ?,`url` = ?,`queryParams` = ?,`pathParams` = ?,`parentEntryId` = ?,`formattedUrl` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseWebView) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.title)
            val _tmpUrl: String? = UrlConverter.uriToString(entity.uri)
            if (_tmpUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpUrl)
            }
            statement.bindText(4, MapConverter.mapToString(entity.queryParams))
            statement.bindText(5, MapConverter.mapToString(entity.pathParams))
            statement.bindText(6, entity.parentEntryId)
            val _tmpFormattedUrl: String? = UrlConverter.uriToString(entity.formattedUri)
            if (_tmpFormattedUrl == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpFormattedUrl)
            }
            // Placeholder 8 is the WHERE id. It gets the same value as placeholder 1, so this
            // update can never change a row's id. An entity whose id is not in the table updates 0
            // rows.
            statement.bindText(8, entity.id)
        }
    }

    /**
     * Returns the number of rows removed: 1 when a row with obj.id existed, otherwise 0. The false
     * and true arguments run the write as not read-only and inside a transaction.
     */
    override suspend fun delete(obj: DatabaseWebView): Int = performSuspending(
            __db,
            false,
            true,
            { _connection ->
                deleteWebViewOn(this, _connection, obj)
            }
        )

    /**
     * Returns the value insertAndReturnId reports for the single row.
     */
    override suspend fun insert(obj: DatabaseWebView): Long = performSuspending(
            __db,
            false,
            true,
            { _connection ->
                insertWebViewOn(this, _connection, obj)
            }
        )

    /**
     * Returns the number of rows changed by the UPDATE, 0 when no row has obj.id.
     */
    override suspend fun update(obj: DatabaseWebView): Int = performSuspending(
            __db,
            false,
            true,
            { _connection ->
                updateWebViewOn(this, _connection, obj)
            }
        )

    /**
     * All elements are inserted within one transaction. The result list holds one id per input
     * element, in input order.
     */
    override suspend fun insert(obj: List<DatabaseWebView>): List<Long> = performSuspending(
            __db,
            false,
            true,
            { _connection ->
                insertWebViewListOn(this, _connection, obj)
            }
        )

    /**
     * Runs read-only (true) and without a transaction (false), since it issues a single SELECT.
     */
    override suspend fun read(id: String): DatabaseWebView? = performSuspending(
            __db,
            true, false,
            { _connection -> readWebViewOn(_connection, id) }
        )

    /**
     * The SELECT has no ORDER BY, so callers should not rely on row order. An empty table yields
     * an empty list.
     */
    override suspend fun readAll(): List<DatabaseWebView> = performSuspending(
            __db,
            true, false,
            { _connection ->
                readAllWebViewsOn(_connection)
            }
        )

    public companion object {
        // Returns an empty list. MapConverter and UrlConverter are called directly by name here,
        // so no converter instances have to be supplied to the database.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        // The helpers take the DAO as a parameter because they live in the companion object and
        // need the instance's adapters. Each one runs on the connection that performSuspending
        // provides.
        private fun deleteWebViewOn(dao: WebViewDao_Impl, _connection: SQLiteConnection,
                webView: DatabaseWebView): Int =
            dao.deleteAdapterOfDatabaseWebView.handle(_connection,
                webView)

        private fun insertWebViewOn(dao: WebViewDao_Impl, _connection: SQLiteConnection,
                webView: DatabaseWebView): Long =
            dao.insertAdapterOfDatabaseWebView.insertAndReturnId(_connection,
                webView)

        private fun updateWebViewOn(dao: WebViewDao_Impl, _connection: SQLiteConnection,
                webView: DatabaseWebView): Int =
            dao.updateAdapterOfDatabaseWebView.handle(_connection,
                webView)

        // insertAndReturnIdsList reuses the single INSERT OR IGNORE statement for each element of
        // the list.
        private fun insertWebViewListOn(dao: WebViewDao_Impl, _connection: SQLiteConnection,
                webViews: List<DatabaseWebView>): List<Long> =
            dao.insertAdapterOfDatabaseWebView.insertAndReturnIdsList(_connection,
                webViews)

        // Returns null when no row has the given id.
        private fun readWebViewOn(_connection: SQLiteConnection, id: String): DatabaseWebView? {
            // LIMIT 1 stops the scan at the first match, so at most one row reaches the mapping
            // below.
            val _sql: String = "SELECT * FROM DatabaseWebView WHERE id = ? LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // SELECT * does not fix column positions in code, so each index is looked up by
                // name. A missing column throws here, before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfQueryParams: Int = getColumnIndexOrThrow(_stmt, "queryParams")
                val _columnIndexOfPathParams: Int = getColumnIndexOrThrow(_stmt, "pathParams")
                val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
                val _columnIndexOfFormattedUrl: Int = getColumnIndexOrThrow(_stmt, "formattedUrl")
                // step() returns false when no row matched, which selects the null branch.
                val _result: DatabaseWebView?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    // Only url and formattedUrl can be NULL in the row. The other columns are read
                    // with getText directly, matching how the adapters always bind them as text.
                    val _tmpUrl: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmpQueryParams: Map<String, String?>
                    val _tmp: String
                    // For example, a queryParams cell written by mapToString for a map of one key
                    // is parsed back into a one-key map.
                    _tmp = _stmt.getText(_columnIndexOfQueryParams)
                    _tmpQueryParams = MapConverter.stringToMap(_tmp)
                    val _tmpPathParams: Map<String, String?>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfPathParams)
                    _tmpPathParams = MapConverter.stringToMap(_tmp_1)
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
                    val _tmpFormattedUrl: String?
                    if (_stmt.isNull(_columnIndexOfFormattedUrl)) {
                        _tmpFormattedUrl = null
                    } else {
                        _tmpFormattedUrl = _stmt.getText(_columnIndexOfFormattedUrl)
                    }
                    // Both URI strings, possibly null, are handed to stringToAndroidUri, so what a
                    // null column becomes is decided by that converter.
                    _result = DatabaseWebView(_tmpId,_tmpTitle,UrlConverter.stringToAndroidUri(_tmpUrl),_tmpQueryParams,_tmpPathParams,_tmpParentEntryId,UrlConverter.stringToAndroidUri(_tmpFormattedUrl))
                } else {
                    _result = null
                }
                return _result
            } finally {
                // Closing in finally releases the prepared statement even when an index lookup or
                // a converter throws.
                _stmt.close()
            }
        }

        private fun readAllWebViewsOn(_connection: SQLiteConnection):
                List<DatabaseWebView> {
            // Unlike the single read, this query binds no arguments and returns every row.
            val _sql: String = "SELECT * FROM DatabaseWebView"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indices are resolved once, before the loop, and reused for every row.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfQueryParams: Int = getColumnIndexOrThrow(_stmt, "queryParams")
                val _columnIndexOfPathParams: Int = getColumnIndexOrThrow(_stmt, "pathParams")
                val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
                val _columnIndexOfFormattedUrl: Int = getColumnIndexOrThrow(_stmt, "formattedUrl")
                val _result: MutableList<DatabaseWebView> = mutableListOf()
                // Each step() advances one row. The loop ends when step() returns false, so a
                // table of three rows produces three items.
                while (_stmt.step()) {
                    val _item: DatabaseWebView
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpUrl: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmpQueryParams: Map<String, String?>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfQueryParams)
                    _tmpQueryParams = MapConverter.stringToMap(_tmp)
                    val _tmpPathParams: Map<String, String?>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfPathParams)
                    _tmpPathParams = MapConverter.stringToMap(_tmp_1)
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
                    val _tmpFormattedUrl: String?
                    if (_stmt.isNull(_columnIndexOfFormattedUrl)) {
                        _tmpFormattedUrl = null
                    } else {
                        _tmpFormattedUrl = _stmt.getText(_columnIndexOfFormattedUrl)
                    }
                    _item = DatabaseWebView(_tmpId,_tmpTitle,UrlConverter.stringToAndroidUri(_tmpUrl),_tmpQueryParams,_tmpPathParams,_tmpParentEntryId,UrlConverter.stringToAndroidUri(_tmpFormattedUrl))
                    _result.add(_item)
                }
                // The statement is still closed by the finally below after this return value is
                // computed.
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
