/*
 * Persists single-input form sections in the DatabaseSingleInputSection table through Room.
 * Suspending methods open a write transaction and pass the connection to a prebuilt insert, delete
 * or update adapter that binds the entity's fields in column order. Rows are keyed by a numeric id
 * alone, and on insert an id of 0 lets the database pick the key. The companion helpers run the
 * same adapters on a connection the caller already holds.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection.SectionType

import kotlin.reflect.KClass

@Suppress("ktlint", "ImplicitNullableNothingType", "UNUSED_EXPRESSION",
    "UNNECESSARY_NOT_NULL_ASSERTION", "UNCHECKED_CAST", "REDUNDANT_PROJECTION",
    "REMOVAL_OF_VAL_FROM_FUNCTION_PARAMETER")
internal class SingleInputSectionDao_Impl(db: RoomDatabase) : SingleInputSectionDao() {

    private val db: RoomDatabase

    private val insertAdapter: EntityInsertAdapter<DatabaseSingleInputSection>

    private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseSingleInputSection>

    private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseSingleInputSection>

    /**
     * Returns the count of rows removed, matched on id alone; the id is bound unchanged rather
     * than passed through nullif, so an entity still holding 0 looks for a row whose id is 0.
     */
    override suspend fun delete(section: DatabaseSingleInputSection): Int =
        performSuspending(db, false, true) { _connection ->
            deleteAdapter.handle(_connection, section)
        }

    /**
     * Returns the row id reported for the insert; with OR IGNORE, a row whose id already exists is
     * skipped instead of failing.
     */
    public override suspend fun insert(section: DatabaseSingleInputSection): Long =
        performSuspending(db, false, true) { _connection ->
            insertAdapter.insertAndReturnId(_connection, section)
        }

    /**
     * Returns the count of rows changed; id is written back to itself, so only the other four
     * columns can actually change.
     */
    override suspend fun update(section: DatabaseSingleInputSection): Int =
        performSuspending(db, false, true) { _connection ->
            updateAdapter.handle(_connection, section)
        }

    /**
     * Each entity goes through the same nullif rule in one transaction, so several new sections
     * may each carry id 0 without clashing on that value.
     */
    public override suspend fun insert(sections: List<DatabaseSingleInputSection>): List<Long> =
        performSuspending(db, false, true) { _connection ->
            insertAdapter.insertAndReturnIdsList(_connection, sections)
        }

    /**
     * Only one SectionType constant exists to map; it is stored by its name, and a new constant
     * will not compile here without a branch.
     */
    private fun sectionTypeToString(_value: SectionType): String = when (_value) {
        SectionType.SingleInputSection -> "SingleInputSection"
    }

    public companion object {
        /**
         * Empty because sectionType is mapped by sectionTypeToString instead of by a type
         * converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * These run on the caller's connection without opening a transaction of their own, and
         * they share the adapters built in init.
         */
        @JvmStatic
        public fun deleteSingleInputSectionOnConnection(__dao: SingleInputSectionDao_Impl, obj: DatabaseSingleInputSection, _connection: SQLiteConnection): Int =
            __dao.deleteAdapter.handle(_connection, obj)

        @JvmStatic
        public fun insertSingleInputSectionOnConnection(__dao: SingleInputSectionDao_Impl, obj: DatabaseSingleInputSection, _connection: SQLiteConnection): Long =
            __dao.insertAdapter.insertAndReturnId(_connection, obj)

        @JvmStatic
        public fun updateSingleInputSectionOnConnection(__dao: SingleInputSectionDao_Impl, obj: DatabaseSingleInputSection, _connection: SQLiteConnection): Int =
            __dao.updateAdapter.handle(_connection, obj)
    }

    init {
        this.db = db
        this.insertAdapter = object : EntityInsertAdapter<DatabaseSingleInputSection>() {
            // An id of 0 is stored as NULL so the database assigns one
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseSingleInputSection` (`parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseSingleInputSection) {
                statement.bindText(1, entity.parentEntryId)
                val _tmpNextSectionInputId: String? = entity.nextSectionInputId
                if (_tmpNextSectionInputId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpNextSectionInputId)
                }
                // submitForm is nullable, so it is bound as 1, 0 or SQL NULL.
                val _tmpSubmitForm: Int? = entity.submitForm?.let { if (it) 1 else 0 }
                if (_tmpSubmitForm == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpSubmitForm.toLong())
                }
                statement.bindText(4, sectionTypeToString(entity.sectionType))
                // Bound as a plain number; the query's nullif turns 0 into NULL, e.g. id 0 gives
                // NULL while id 7 is stored as 7.
                statement.bindLong(5, entity.id.toLong())
            }
        }
        this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseSingleInputSection>() {
            // Only id is needed to find the row; parentEntryId is just a stored column here.
            protected override fun createQuery(): String = "DELETE FROM `DatabaseSingleInputSection` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseSingleInputSection) {
                statement.bindLong(1, entity.id.toLong())
            }
        }
        this.updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseSingleInputSection>() {
            // Unlike insert, the id here is not wrapped in nullif, so 0 is written as 0 and
            // matched as 0.
            protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseSingleInputSection` SET `parentEntryId` = ?,`nextSectionInputId` = ?,`submitForm` = ?,`sectionType` = ?,`id` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseSingleInputSection) {
                statement.bindText(1, entity.parentEntryId)
                val _tmpNextSectionInputId: String? = entity.nextSectionInputId
                if (_tmpNextSectionInputId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpNextSectionInputId)
                }
                val _tmpSubmitForm: Int? = entity.submitForm?.let { if (it) 1 else 0 }
                if (_tmpSubmitForm == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpSubmitForm.toLong())
                }
                statement.bindText(4, sectionTypeToString(entity.sectionType))
                statement.bindLong(5, entity.id.toLong())
                // Key value for the WHERE clause
                statement.bindLong(6, entity.id.toLong())
            }
        }
    }
}
