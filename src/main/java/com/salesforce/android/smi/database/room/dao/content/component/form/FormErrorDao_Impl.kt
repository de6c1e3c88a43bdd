/*
 * Writes, updates and deletes DatabaseFormError rows in a Room database. Each public suspend
 * method gets a writable connection inside a transaction from performSuspending. It passes that
 * connection and this DAO to a companion function, which runs one of three adapter fields. Those
 * adapters hold the SQL and bind entity fields to its placeholders. The error type enum is stored
 * as text by a private mapping, so no type converters are needed.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import kotlin.reflect.KClass

@Suppress(
    "ktlint:standard:function-naming",
)
public class FormErrorDao_Impl(
    private val __db: RoomDatabase,
) : FormErrorDao() {
    /**
     * OR IGNORE skips a row that would break a constraint instead of throwing, and Room then
     * reports -1 as that row's id.
     */
    private val __insertAdapterOfDatabaseFormError: EntityInsertAdapter<DatabaseFormError> =
        object : EntityInsertAdapter<DatabaseFormError>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseFormError` (`parentEntryId`,`errorType`,`errorMessage`,`errorCode`) VALUES (?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseFormError,
            ) {
                // Placeholders are 1-based and follow the column order in the INSERT text; only
                // errorCode may be null, and it needs bindNull because bindText takes a non-null
                // string.
                statement.bindText(1, entity.parentEntryId)
                statement.bindText(2, __ErrorType_enumToString(entity.errorType))
                statement.bindText(3, entity.errorMessage)
                val _tmpErrorCode: String? = entity.errorCode
                if (_tmpErrorCode == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpErrorCode)
                }
            }
        }

    private val __deleteAdapterOfDatabaseFormError: EntityDeleteOrUpdateAdapter<DatabaseFormError> =
        FormErrorDeleteAdapter()

    /**
     * Matches rows by parentEntryId; with OR ABORT a constraint violation throws out of the
     * transaction opened by performSuspending, so nothing from the call is committed.
     */
    private val __updateAdapterOfDatabaseFormError: EntityDeleteOrUpdateAdapter<DatabaseFormError> =
        object : EntityDeleteOrUpdateAdapter<DatabaseFormError>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseFormError` SET `parentEntryId` = ?,`errorType` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `parentEntryId` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseFormError,
            ) {
                statement.bindText(1, entity.parentEntryId)
                statement.bindText(2, __ErrorType_enumToString(entity.errorType))
                statement.bindText(3, entity.errorMessage)
                val _tmpErrorCode: String? = entity.errorCode
                if (_tmpErrorCode == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpErrorCode)
                }
                // The WHERE key is the same parentEntryId bound at placeholder 1, so an update
                // never moves a row to another parent, and an entity whose parentEntryId matches
                // no row changes nothing and returns 0.
                statement.bindText(5, entity.parentEntryId)
            }
        }

    /**
     * The false and true arguments request a writable connection and a transaction; the result is
     * the row id from the insert adapter.
     */
    public override suspend fun insert(obj: DatabaseFormError): Long =
        performSuspending(__db, false, true) { _connection ->
            insertOnConnectionBody(this, obj, _connection)
        }

    /**
     * Returns how many rows were removed, which is 0 when no row has this parentEntryId.
     */
    public override suspend fun delete(obj: DatabaseFormError): Int =
        performSuspending(__db, false, true) { _connection ->
            deleteOnConnectionBody(this, obj, _connection)
        }

    public override suspend fun update(obj: DatabaseFormError): Int =
        performSuspending(__db, false, true) { _connection ->
            updateOnConnectionBody(this, obj, _connection)
        }

    /**
     * Inserts every element in one transaction and returns ids in list order, with -1 in the slot
     * of any element that was ignored.
     */
    public override suspend fun insert(obj: List<DatabaseFormError>): List<Long> =
        performSuspending(__db, false, true) { _connection ->
            insertListOnConnectionBody(this, obj, _connection)
        }

    /**
     * Stores each constant as its own name; the when is exhaustive, so a new ErrorType will not
     * compile until mapped here, and changing a string would make new rows differ from stored
     * ones.
     */
    private fun __ErrorType_enumToString(_value: FormError.ErrorType): String =
        when (_value) {
            FormError.ErrorType.InvalidFormResponse -> "InvalidFormResponse"
            FormError.ErrorType.FormRequestExpired -> "FormRequestExpired"
            FormError.ErrorType.ApiResultErrorCode -> "ApiResultErrorCode"
            FormError.ErrorType.InternalServerError -> "InternalServerError"
        }

    public companion object {
        /**
         * Empty because errorType, the only enum column, is mapped by __ErrorType_enumToString.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * Takes the DAO explicitly so companion code can reach its private adapters, and uses the
         * transactional connection supplied by delete.
         */
        @JvmStatic
        public fun deleteOnConnectionBody(
            __dao: FormErrorDao_Impl,
            entity: DatabaseFormError,
            _connection: SQLiteConnection,
        ): Int {
            val _result: Int = __dao.__deleteAdapterOfDatabaseFormError.handle(_connection, entity)
            return _result
        }

        @JvmStatic
        public fun insertOnConnectionBody(
            __dao: FormErrorDao_Impl,
            entity: DatabaseFormError,
            _connection: SQLiteConnection,
        ): Long {
            val _result: Long = __dao.__insertAdapterOfDatabaseFormError.insertAndReturnId(_connection, entity)
            return _result
        }

        @JvmStatic
        public fun updateOnConnectionBody(
            __dao: FormErrorDao_Impl,
            entity: DatabaseFormError,
            _connection: SQLiteConnection,
        ): Int {
            val _result: Int = __dao.__updateAdapterOfDatabaseFormError.handle(_connection, entity)
            return _result
        }

        private fun insertListOnConnectionBody(
            __dao: FormErrorDao_Impl,
            list: List<DatabaseFormError>,
            _connection: SQLiteConnection,
        ): List<Long> {
            val _result: List<Long> = __dao.__insertAdapterOfDatabaseFormError.insertAndReturnIdsList(_connection, list)
            return _result
        }
    }
}
