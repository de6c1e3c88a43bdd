/*
 * Writes date-picker form inputs to the DatabaseDatePickerInput table through Room, each
 * suspending method running one statement adapter inside a writable transaction on the
 * constructor's database. Rows are identified by the pair id and parentSectionId, so update and
 * delete match on both, and insert skips a row that breaks a constraint. Optional text fields and
 * the nullable required flag are stored as NULL when absent, the flag otherwise as 1 or 0, and the
 * input type as its enum constant name. Companion functions run the same adapters on a connection
 * the caller already holds, so they can take part in a transaction opened elsewhere.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.InputType
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class DatePickerInputDao_Impl(
  __db: RoomDatabase,
) : DatePickerInputDao() {
  /**
   * Source of connections for performSuspending; the companion functions never touch it.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseDatePickerInput: EntityInsertAdapter<DatabaseDatePickerInput>

  private val __deleteAdapterOfDatabaseDatePickerInput: EntityDeleteOrUpdateAdapter<DatabaseDatePickerInput>

  private val __updateAdapterOfDatabaseDatePickerInput: EntityDeleteOrUpdateAdapter<DatabaseDatePickerInput>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseDatePickerInput = object : EntityInsertAdapter<DatabaseDatePickerInput>() {
      // Ten columns in the order bound below; OR IGNORE turns a constraint clash into a skipped
      // row instead of an error.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseDatePickerInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseDatePickerInput) {
        statement.bindLong(1, entity.parentSectionId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.label)
        // hintText, dateFormat and the three dates are optional text and are bound as NULL when
        // missing; the dates are stored as plain strings with no parsing.
        val _tmpHintText: String? = entity.hintText
        if (_tmpHintText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHintText)
        }
        // Tri-state flag: true becomes 1, false becomes 0 and null becomes NULL, e.g. required =
        // false binds 0 at position 5.
        val _tmp: Int? = entity.required?.let { if (it) 1L else 0L }?.toInt()
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmpDateFormat: String? = entity.dateFormat
        if (_tmpDateFormat == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDateFormat)
        }
        val _tmpStartDate: String? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStartDate)
        }
        val _tmpMinimumDate: String? = entity.minimumDate
        if (_tmpMinimumDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMinimumDate)
        }
        val _tmpMaximumDate: String? = entity.maximumDate
        if (_tmpMaximumDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpMaximumDate)
        }
        // The type column is always written, as the enum name from __InputType_enumToString.
        statement.bindText(10, __InputType_enumToString(entity.inputType))
      }
    }
    // Delete goes through DatePickerInputDeleteAdapter, matching on id and then parentSectionId.
    this.__deleteAdapterOfDatabaseDatePickerInput = DatePickerInputDeleteAdapter()
    this.__updateAdapterOfDatabaseDatePickerInput = object : EntityDeleteOrUpdateAdapter<DatabaseDatePickerInput>() {
      // The same ten SET values as insert, then the key in WHERE; OR ABORT reverts only this
      // statement and throws on a constraint clash.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseDatePickerInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`dateFormat` = ?,`startDate` = ?,`minimumDate` = ?,`maximumDate` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseDatePickerInput) {
        statement.bindLong(1, entity.parentSectionId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.label)
        val _tmpHintText: String? = entity.hintText
        if (_tmpHintText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHintText)
        }
        val _tmp: Int? = entity.required?.let { if (it) 1L else 0L }?.toInt()
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmpDateFormat: String? = entity.dateFormat
        if (_tmpDateFormat == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDateFormat)
        }
        val _tmpStartDate: String? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStartDate)
        }
        val _tmpMinimumDate: String? = entity.minimumDate
        if (_tmpMinimumDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMinimumDate)
        }
        val _tmpMaximumDate: String? = entity.maximumDate
        if (_tmpMaximumDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpMaximumDate)
        }
        statement.bindText(10, __InputType_enumToString(entity.inputType))
        // Positions 11 and 12 follow the WHERE order, id before parentSectionId, which reverses
        // the column order at 1 and 2; swapping them would compare each key column with the
        // other's value.
        statement.bindText(11, entity.id)
        statement.bindLong(12, entity.parentSectionId)
      }
    }
  }

  /**
   * Returns the inserted rowid, or -1 when OR IGNORE skipped the row.
   */
  public override suspend fun insert(obj: DatabaseDatePickerInput): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseDatePickerInput.insertAndReturnId(_connection, obj)
    _result
  }

  public override suspend fun delete(obj: DatabaseDatePickerInput): Int = performSuspending(__db, false, true) { _connection ->
    var _total: Int = 0
    // Rows removed; 0 when no row has this id under this parentSectionId.
    _total +=__deleteAdapterOfDatabaseDatePickerInput.handle(_connection, obj)
    _total
  }

  public override suspend fun update(obj: DatabaseDatePickerInput): Int = performSuspending(__db, false, true) { _connection ->
    var _total: Int = 0
    // Rows changed; 0 means no row with this key exists, and nothing is inserted in that case.
    _total +=__updateAdapterOfDatabaseDatePickerInput.handle(_connection, obj)
    _total
  }

  /**
   * One transaction covers the whole list; ids come back in list order with -1 for each skipped
   * element, and a thrown error rolls back every element.
   */
  public override suspend fun insert(obj: List<DatabaseDatePickerInput>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseDatePickerInput.insertAndReturnIdsList(_connection, obj)
    _result
  }

  /**
   * Maps the four InputType constants to their names, e.g. InputType.TextInput becomes
   * "TextInput"; this DAO stores whichever type the entity carries.
   */
  private fun __InputType_enumToString(_value: InputType): String = when (_value) {
    InputType.SelectInput -> "SelectInput"
    InputType.OptionPickerInput -> "OptionPickerInput"
    InputType.DatePickerInput -> "DatePickerInput"
    InputType.TextInput -> "TextInput"
  }

  public companion object {
    /**
     * No converters: the Boolean, Strings and the enum are all mapped inline.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * These run the adapter directly on the given connection without performSuspending, so no
     * transaction is started and the caller must provide one if atomicity matters.
     */
    @JvmStatic
    public fun deleteDatePickerInputOnConnection(__dao: DatePickerInputDao_Impl, obj: DatabaseDatePickerInput, _connection: SQLiteConnection): Int =
      __dao.__deleteAdapterOfDatabaseDatePickerInput.handle(_connection, obj)

    @JvmStatic
    public fun insertDatePickerInputOnConnection(__dao: DatePickerInputDao_Impl, obj: DatabaseDatePickerInput, _connection: SQLiteConnection): Long =
      __dao.__insertAdapterOfDatabaseDatePickerInput.insertAndReturnId(_connection, obj)

    @JvmStatic
    public fun updateDatePickerInputOnConnection(__dao: DatePickerInputDao_Impl, obj: DatabaseDatePickerInput, _connection: SQLiteConnection): Int =
      __dao.__updateAdapterOfDatabaseDatePickerInput.handle(_connection, obj)
  }
}
