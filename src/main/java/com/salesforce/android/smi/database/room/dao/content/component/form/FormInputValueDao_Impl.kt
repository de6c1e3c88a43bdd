/*
 * Writes, updates and deletes DatabaseInputValue rows in a Room database. Each suspend method gets
 * a writable connection inside a transaction from performSuspending. It then runs a companion
 * function, which hands the entity to one of three adapter fields holding the SQL and bindings.
 * Rows are keyed by a numeric id; on insert, an id of 0 is written as NULL, and the returned row
 * id tells the caller what was stored. Two enums are saved as their constant names by private
 * mapping functions.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import kotlin.reflect.KClass

@Suppress(
    "KotlinRedundantDiagnosticSuppress",
    "LocalVariableName",
    "MayBeConstant",
    "RedundantVisibilityModifier",
    "RemoveEmptyClassBody",
    "SpellCheckingInspection",
    "LocalVariableName",
    "ktlint:standard:function-naming",
)
public class FormInputValueDao_Impl(
    private val __db: RoomDatabase,
) : FormInputValueDao() {
    /**
     * OR IGNORE skips a row that would violate a constraint and yields -1 for it rather than
     * throwing.
     */
    private val __insertAdapterOfDatabaseInputValue: EntityInsertAdapter<DatabaseInputValue> =
        object : EntityInsertAdapter<DatabaseInputValue>() {
            // nullif(?, 0) turns a bound id of 0 into NULL, which SQLite replaces with a fresh
            // rowid when id is the integer primary key; an id of 42 is written as 42.
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseInputValue` (`parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseInputValue,
            ) {
                // Binding order follows the column list; the label, value type and value columns
                // are nullable, and each gets bindNull when absent.
                statement.bindText(1, entity.parentEntryId)
                statement.bindText(2, __InputValueType_enumToString(entity.inputValueType))
                statement.bindText(3, entity.inputValueId)
                val _tmpInputValueLabel: String? = entity.inputValueLabel
                if (_tmpInputValueLabel == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpInputValueLabel)
                }
                // Unlike inputValueType, valueType may be null, so it is mapped only when present;
                // a null enum becomes SQL NULL, not a string.
                val _tmpValueType: Value.ValueType? = entity.valueType
                if (_tmpValueType == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, __ValueType_enumToString(_tmpValueType))
                }
                val _tmpValue: String? = entity.value
                if (_tmpValue == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpValue)
                }
                // The raw id is bound even when it is 0; the SQL's nullif, not this code, turns 0
                // into NULL.
                statement.bindLong(7, entity.id)
            }
        }

    /**
     * Deletes by id alone; the SQL is in FormInputValueDeleteAdapter.
     */
    private val __deleteAdapterOfDatabaseInputValue: EntityDeleteOrUpdateAdapter<DatabaseInputValue> =
        FormInputValueDeleteAdapter()

    /**
     * Rewrites every column of the row with this id; OR ABORT makes a constraint violation throw
     * out of the transaction instead of applying part of the change.
     */
    private val __updateAdapterOfDatabaseInputValue: EntityDeleteOrUpdateAdapter<DatabaseInputValue> =
        object : EntityDeleteOrUpdateAdapter<DatabaseInputValue>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseInputValue` SET `parentEntryId` = ?,`inputValueType` = ?,`inputValueId` = ?,`inputValueLabel` = ?,`valueType` = ?,`value` = ?,`id` = ? WHERE `id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseInputValue,
            ) {
                statement.bindText(1, entity.parentEntryId)
                statement.bindText(2, __InputValueType_enumToString(entity.inputValueType))
                statement.bindText(3, entity.inputValueId)
                val _tmpInputValueLabel: String? = entity.inputValueLabel
                if (_tmpInputValueLabel == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpInputValueLabel)
                }
                val _tmpValueType: Value.ValueType? = entity.valueType
                if (_tmpValueType == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, __ValueType_enumToString(_tmpValueType))
                }
                val _tmpValue: String? = entity.value
                if (_tmpValue == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpValue)
                }
                // Placeholder 7 sets id and placeholder 8 finds the row, both from entity.id, so
                // the id never changes. An entity still holding 0 finds no row unless one is
                // stored with id 0, and update then returns 0.
                statement.bindLong(7, entity.id)
                statement.bindLong(8, entity.id)
            }
        }

    /**
     * Returns the row id SQLite reports, which is how a caller that passed id 0 learns the id that
     * was written.
     */
    public override suspend fun insert(obj: DatabaseInputValue): Long =
        performSuspending(__db, false, true) { _connection ->
            insertOnConnectionBody(this, obj, _connection)
        }

    /**
     * Returns the number of rows removed, which is 0 when no row has this id.
     */
    public override suspend fun delete(obj: DatabaseInputValue): Int =
        performSuspending(__db, false, true) { _connection ->
            deleteOnConnectionBody(this, obj, _connection)
        }

    public override suspend fun update(obj: DatabaseInputValue): Int =
        performSuspending(__db, false, true) { _connection ->
            updateOnConnectionBody(this, obj, _connection)
        }

    /**
     * All elements go in under one transaction; ids come back in list order, with -1 for any
     * element that OR IGNORE skipped.
     */
    public override suspend fun insert(obj: List<DatabaseInputValue>): List<Long> =
        performSuspending(__db, false, true) { _connection ->
            insertListOnConnectionBody(this, obj, _connection)
        }

    /**
     * Exhaustive when: a new InputValueType constant will not compile until it is mapped, and the
     * stored text is the constant's name.
     */
    private fun __InputValueType_enumToString(_value: InputValue.InputValueType): String =
        when (_value) {
            InputValue.InputValueType.SingleInputValue -> "SingleInputValue"
            InputValue.InputValueType.SelectedOptionsInputValue -> "SelectedOptionsInputValue"
        }

    /**
     * Maps each ValueType to its name, for example DateTimeValue to "DateTimeValue"; a null
     * valueType never reaches this function because the callers bind NULL first.
     */
    private fun __ValueType_enumToString(_value: Value.ValueType): String =
        when (_value) {
            Value.ValueType.TextValue -> "TextValue"
            Value.ValueType.IntegerValue -> "IntegerValue"
            Value.ValueType.DoubleValue -> "DoubleValue"
            Value.ValueType.UrlValue -> "UrlValue"
            Value.ValueType.DateValue -> "DateValue"
            Value.ValueType.DateTimeValue -> "DateTimeValue"
        }

    public companion object {
        /**
         * Empty since both enum columns are converted by the private mapping functions above.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * Receives the DAO to reach its private adapter, and the connection already inside the
         * transaction opened by delete.
         */
        @JvmStatic
        public fun deleteOnConnectionBody(
            __dao: FormInputValueDao_Impl,
            value: DatabaseInputValue,
            _connection: SQLiteConnection,
        ): Int {
            val _result: Int = __dao.__deleteAdapterOfDatabaseInputValue.handle(_connection, value)
            return _result
        }

        @JvmStatic
        public fun insertOnConnectionBody(
            __dao: FormInputValueDao_Impl,
            value: DatabaseInputValue,
            _connection: SQLiteConnection,
        ): Long {
            val _result: Long = __dao.__insertAdapterOfDatabaseInputValue.insertAndReturnId(_connection, value)
            return _result
        }

        @JvmStatic
        public fun updateOnConnectionBody(
            __dao: FormInputValueDao_Impl,
            value: DatabaseInputValue,
            _connection: SQLiteConnection,
        ): Int {
            val _result: Int = __dao.__updateAdapterOfDatabaseInputValue.handle(_connection, value)
            return _result
        }

        /**
         * Used only by the list insert; the adapter returns one id per element, in order.
         */
        private fun insertListOnConnectionBody(
            __dao: FormInputValueDao_Impl,
            list: List<DatabaseInputValue>,
            _connection: SQLiteConnection,
        ): List<Long> {
            val _result: List<Long> = __dao.__insertAdapterOfDatabaseInputValue.insertAndReturnIdsList(_connection, list)
            return _result
        }
    }
}
