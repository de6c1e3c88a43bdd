/*
 * Persists select-style form inputs in the DatabaseSelectInput table through Room. Each suspending
 * DAO method opens a write transaction with performSuspending and hands the connection to one of
 * three prebuilt statement adapters, which bind the entity's fields to positional parameters in
 * column order. Rows are identified by the pair of id and parentSectionId, which both delete and
 * update match on. The companion helpers reuse the same adapters on a connection the caller
 * already holds, so the adapters must be built in init before any of these paths runs.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.InputType

import kotlin.reflect.KClass

@Suppress("ktlint", "ImplicitNullableNothingType", "UNUSED_EXPRESSION",
    "UNNECESSARY_NOT_NULL_ASSERTION", "UNCHECKED_CAST", "REDUNDANT_PROJECTION",
    "REMOVAL_OF_VAL_FROM_FUNCTION_PARAMETER")
internal class SelectInputDao_Impl(db: RoomDatabase) : SelectInputDao() {

    private val db: RoomDatabase

    /**
     * Built once in init and shared by the single insert, the list insert and the companion
     * helper; because of OR IGNORE, a row whose key already exists is skipped rather than raising
     * an error.
     */
    private val insertAdapter: EntityInsertAdapter<DatabaseSelectInput>

    private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseSelectInput>

    private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseSelectInput>

    /**
     * Returns the number of rows removed, so 0 means no row had this entity's id and
     * parentSectionId pair.
     */
    override suspend fun delete(input: DatabaseSelectInput): Int =
        performSuspending(db, false, true) { _connection ->
            deleteAdapter.handle(_connection, input)
        }

    public override suspend fun insert(input: DatabaseSelectInput): Long =
        performSuspending(db, false, true) { _connection ->
            insertAdapter.insertAndReturnId(_connection, input)
        }

    /**
     * Returns the count of rows changed; the entity's own id and parentSectionId both select the
     * row and are written back, so this cannot move a row to a new key.
     */
    override suspend fun update(input: DatabaseSelectInput): Int =
        performSuspending(db, false, true) { _connection ->
            updateAdapter.handle(_connection, input)
        }

    /**
     * All rows go in within one transaction, and the returned ids follow the order of the input
     * list.
     */
    public override suspend fun insert(input: List<DatabaseSelectInput>): List<Long> =
        performSuspending(db, false, true) { _connection ->
            insertAdapter.insertAndReturnIdsList(_connection, input)
        }

    /**
     * Stores the enum as its constant name as text, e.g. DatePickerInput becomes
     * "DatePickerInput"; the when has no else branch, so adding an InputType constant fails to
     * compile until a branch is added here.
     */
    private fun inputTypeToString(_value: InputType): String = when (_value) {
        InputType.SelectInput -> "SelectInput"
        InputType.OptionPickerInput -> "OptionPickerInput"
        InputType.DatePickerInput -> "DatePickerInput"
        InputType.TextInput -> "TextInput"
    }

    public companion object {
        /**
         * Empty because the only non-primitive column, inputType, is converted by
         * inputTypeToString rather than by a type converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * These helpers skip performSuspending, so they run on whatever connection and transaction
         * the caller supplies, using the same adapters as the member methods.
         */
        @JvmStatic
        public fun deleteSelectInputOnConnection(__dao: SelectInputDao_Impl, obj: DatabaseSelectInput, _connection: SQLiteConnection): Int =
            __dao.deleteAdapter.handle(_connection, obj)

        @JvmStatic
        public fun insertSelectInputOnConnection(__dao: SelectInputDao_Impl, obj: DatabaseSelectInput, _connection: SQLiteConnection): Long =
            __dao.insertAdapter.insertAndReturnId(_connection, obj)

        @JvmStatic
        public fun updateSelectInputOnConnection(__dao: SelectInputDao_Impl, obj: DatabaseSelectInput, _connection: SQLiteConnection): Int =
            __dao.updateAdapter.handle(_connection, obj)
    }

    init {
        this.db = db
        this.insertAdapter = object : EntityInsertAdapter<DatabaseSelectInput>() {
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseSelectInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseSelectInput) {
                statement.bindLong(1, entity.parentSectionId.toLong())
                statement.bindText(2, entity.id)
                statement.bindText(3, entity.label)
                val _tmpHintText: String? = entity.hintText
                if (_tmpHintText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpHintText)
                }
                // A nullable Boolean maps to three states: true to 1, false to 0 and null to SQL
                // NULL.
                val _tmpRequired: Int? = entity.required?.let { if (it) 1 else 0 }
                if (_tmpRequired == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpRequired.toLong())
                }
                // multipleSelection is non-null, so it is always bound as 1 or 0.
                val _tmp: Int = if (entity.multipleSelection) 1 else 0
                statement.bindLong(6, _tmp.toLong())
                val _tmpSelectedOptionIndex: Int? = entity.selectedOptionIndex
                if (_tmpSelectedOptionIndex == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpSelectedOptionIndex.toLong())
                }
                statement.bindText(8, inputTypeToString(entity.inputType))
            }
        }
        this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseSelectInput>() {
            // Bind order here is id then parentSectionId, the reverse of the insert's first two
            // parameters.
            protected override fun createQuery(): String = "DELETE FROM `DatabaseSelectInput` WHERE `id` = ? AND `parentSectionId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseSelectInput) {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.parentSectionId.toLong())
            }
        }
        this.updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseSelectInput>() {
            // Parameters 1 to 8 repeat the insert bindings in the same order; 9 and 10 are the key
            // for the WHERE clause.
            protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseSelectInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`multipleSelection` = ?,`selectedOptionIndex` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseSelectInput) {
                statement.bindLong(1, entity.parentSectionId.toLong())
                statement.bindText(2, entity.id)
                statement.bindText(3, entity.label)
                val _tmpHintText: String? = entity.hintText
                if (_tmpHintText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpHintText)
                }
                val _tmpRequired: Int? = entity.required?.let { if (it) 1 else 0 }
                if (_tmpRequired == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpRequired.toLong())
                }
                val _tmp_1: Int = if (entity.multipleSelection) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                val _tmpSelectedOptionIndex: Int? = entity.selectedOptionIndex
                if (_tmpSelectedOptionIndex == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpSelectedOptionIndex.toLong())
                }
                statement.bindText(8, inputTypeToString(entity.inputType))
                // Key values for the WHERE clause
                statement.bindText(9, entity.id)
                statement.bindLong(10, entity.parentSectionId.toLong())
            }
        }
    }
}
