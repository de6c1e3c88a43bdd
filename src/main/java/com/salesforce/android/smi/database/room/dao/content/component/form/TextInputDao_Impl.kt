/*
 * Implements TextInputDao against a RoomDatabase by building three statement adapters once, for
 * inserting, deleting and updating DatabaseTextInput rows, and routing every public call through
 * one of them. The suspending methods get their connection and transaction from performSuspending.
 * The companion helpers run the same adapters on a connection the caller already holds, which is
 * how FormSelectToggleLambda reaches insertAllLambda. Each adapter binds entity fields by
 * position, writing NULL for absent optional values and enum values as their constant names
 * through the private mappers.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import kotlin.reflect.KClass
import androidx.room.util.performSuspending

@Suppress("ktlint", "detekt")
internal class TextInputDao_Impl(
  private val __db: RoomDatabase,
) : TextInputDao() {
  /**
   * One insert adapter serves both insert overloads and both companion insert helpers, so a change
   * to its column list affects all four.
   */
  private val __insertAdapterOfDatabaseTextInput: EntityInsertAdapter<DatabaseTextInput>

  private val __deleteAdapterOfDatabaseTextInput: EntityDeleteOrUpdateAdapter<DatabaseTextInput>

  private val __updateAdapterOfDatabaseTextInput: EntityDeleteOrUpdateAdapter<DatabaseTextInput>
  /**
   * The adapter fields are vals without initializers, so they are assigned here during
   * construction and exist before any DAO method or companion helper can use them.
   */
  init {
    this.__insertAdapterOfDatabaseTextInput = object : EntityInsertAdapter<DatabaseTextInput>() {
      // OR IGNORE skips a row that breaks a table constraint instead of raising an error. An input
      // that collides with an existing row therefore leaves the stored row as it was rather than
      // replacing it.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseTextInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 12 follow the column order in the query above, so adding or reordering a
      // column means changing both together.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseTextInput) {
        statement.bindLong(1, entity.parentSectionId.toLong())
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.label)
        val _tmpHintText: String? = entity.hintText
        if (_tmpHintText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHintText)
        }
        // required is a nullable Boolean stored as an integer: true binds 1, false binds 0 and
        // null binds NULL.
        val _tmp: Int? = entity.required?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        // Nullable enum fields bind NULL when absent and otherwise the text from the matching
        // mapper; for example, Multiline binds "Multiline".
        val _tmpTextInputType: Input.TextInput.TextInputType? = entity.textInputType
        if (_tmpTextInputType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __TextInputType_enumToString(_tmpTextInputType))
        }
        val _tmpPlaceholder: String? = entity.placeholder
        if (_tmpPlaceholder == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPlaceholder)
        }
        val _tmpPrefixText: String? = entity.prefixText
        if (_tmpPrefixText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPrefixText)
        }
        val _tmpMaximumCharacterCount: Int? = entity.maximumCharacterCount
        if (_tmpMaximumCharacterCount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpMaximumCharacterCount.toLong())
        }
        val _tmpTextContentType: Input.TextInput.TextContentType? = entity.textContentType
        if (_tmpTextContentType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, __TextContentType_enumToString(_tmpTextContentType))
        }
        val _tmpKeyboardType: Input.TextInput.TextKeyboardType? = entity.keyboardType
        if (_tmpKeyboardType == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, __TextKeyboardType_enumToString(_tmpKeyboardType))
        }
        // inputType has no null check, so every inserted row gets a text value in that column.
        statement.bindText(12, __InputType_enumToString(entity.inputType))
      }
    }
    this.__deleteAdapterOfDatabaseTextInput = object : EntityDeleteOrUpdateAdapter<DatabaseTextInput>() {
      // Rows are matched on both id and parentSectionId, so an input with the same id under
      // another section is left alone. Positions 1 and 2 follow that WHERE order.
      protected override fun createQuery(): String = "DELETE FROM `DatabaseTextInput` WHERE `id` = ? AND `parentSectionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseTextInput) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.parentSectionId.toLong())
      }
    }
    this.__updateAdapterOfDatabaseTextInput = object : EntityDeleteOrUpdateAdapter<DatabaseTextInput>() {
      // OR ABORT makes a constraint failure stop this statement, undo its own changes and raise an
      // error. All twelve columns are rewritten, including id and parentSectionId, but the WHERE
      // clause takes those from the same entity, so an update changes the other fields and never
      // moves a row to a new key.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseTextInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`textInputType` = ?,`placeholder` = ?,`prefixText` = ?,`maximumCharacterCount` = ?,`textContentType` = ?,`keyboardType` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseTextInput) {
        statement.bindLong(1, entity.parentSectionId.toLong())
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.label)
        val _tmpHintText: String? = entity.hintText
        if (_tmpHintText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHintText)
        }
        val _tmp: Int? = entity.required?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmpTextInputType: Input.TextInput.TextInputType? = entity.textInputType
        if (_tmpTextInputType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __TextInputType_enumToString(_tmpTextInputType))
        }
        val _tmpPlaceholder: String? = entity.placeholder
        if (_tmpPlaceholder == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPlaceholder)
        }
        val _tmpPrefixText: String? = entity.prefixText
        if (_tmpPrefixText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPrefixText)
        }
        val _tmpMaximumCharacterCount: Int? = entity.maximumCharacterCount
        if (_tmpMaximumCharacterCount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpMaximumCharacterCount.toLong())
        }
        val _tmpTextContentType: Input.TextInput.TextContentType? = entity.textContentType
        if (_tmpTextContentType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, __TextContentType_enumToString(_tmpTextContentType))
        }
        val _tmpKeyboardType: Input.TextInput.TextKeyboardType? = entity.keyboardType
        if (_tmpKeyboardType == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, __TextKeyboardType_enumToString(_tmpKeyboardType))
        }
        statement.bindText(12, __InputType_enumToString(entity.inputType))
        // Positions 13 and 14 fill the WHERE clause; an entity with no matching row updates
        // nothing and handle returns 0.
        statement.bindText(13, entity.id)
        statement.bindLong(14, entity.parentSectionId.toLong())
      }
    }
  }

  /**
   * performSuspending is called with read-only false and transaction true, so each call runs on a
   * writable connection inside its own transaction.
   */
  public override suspend fun insert(obj: DatabaseTextInput): Long = performSuspending(__db, false, true) { __insertAdapterOfDatabaseTextInput.insertAndReturnId(it, obj) }

  /**
   * Returns the number of rows removed, so 0 means no row matched both id and parentSectionId.
   */
  public override suspend fun delete(obj: DatabaseTextInput): Int = performSuspending(__db, false, true) { __deleteAdapterOfDatabaseTextInput.handle(it, obj) }

  public override suspend fun update(obj: DatabaseTextInput): Int = performSuspending(__db, false, true) { __updateAdapterOfDatabaseTextInput.handle(it, obj) }

  @Suppress("UNCHECKED_CAST")
  public override suspend fun insert(obj: List<DatabaseTextInput>): List<Long> = performSuspending(__db, false, true) { __insertAdapterOfDatabaseTextInput.insertAndReturnIdsList(it, obj) }

  /**
   * The mappers are exhaustive when expressions with no else branch, so a new enum constant breaks
   * compilation until it is mapped here. The stored text is the constant's name: renaming a
   * constant changes what new rows store, while existing rows keep the old text.
   */
  private fun __TextInputType_enumToString(_value: Input.TextInput.TextInputType): String = when (_value) {
    Input.TextInput.TextInputType.Singleline -> "Singleline"
    Input.TextInput.TextInputType.Multiline -> "Multiline"
  }

  private fun __TextContentType_enumToString(_value: Input.TextInput.TextContentType): String = when (_value) {
    Input.TextInput.TextContentType.Name -> "Name"
    Input.TextInput.TextContentType.NamePrefix -> "NamePrefix"
    Input.TextInput.TextContentType.GivenName -> "GivenName"
    Input.TextInput.TextContentType.MiddleName -> "MiddleName"
    Input.TextInput.TextContentType.FamilyName -> "FamilyName"
    Input.TextInput.TextContentType.NameSuffix -> "NameSuffix"
    Input.TextInput.TextContentType.Nickname -> "Nickname"
    Input.TextInput.TextContentType.JobTitle -> "JobTitle"
    Input.TextInput.TextContentType.OrganizationName -> "OrganizationName"
    Input.TextInput.TextContentType.Location -> "Location"
    Input.TextInput.TextContentType.FullStreetAddress -> "FullStreetAddress"
    Input.TextInput.TextContentType.StreetAddressLine1 -> "StreetAddressLine1"
    Input.TextInput.TextContentType.StreetAddressLine2 -> "StreetAddressLine2"
    Input.TextInput.TextContentType.AddressCity -> "AddressCity"
    Input.TextInput.TextContentType.AddressState -> "AddressState"
    Input.TextInput.TextContentType.AddressCityAndState -> "AddressCityAndState"
    Input.TextInput.TextContentType.Sublocality -> "Sublocality"
    Input.TextInput.TextContentType.CountryName -> "CountryName"
    Input.TextInput.TextContentType.PostalCode -> "PostalCode"
    Input.TextInput.TextContentType.TelephoneNumber -> "TelephoneNumber"
    Input.TextInput.TextContentType.EmailAddress -> "EmailAddress"
    // TextContentType.URL and TextKeyboardType.URL both write "URL", as both EmailAddress
    // constants write "EmailAddress", but into different columns, so the shared text causes no
    // mix-up.
    Input.TextInput.TextContentType.URL -> "URL"
    Input.TextInput.TextContentType.CreditCardNumber -> "CreditCardNumber"
    Input.TextInput.TextContentType.Username -> "Username"
    Input.TextInput.TextContentType.Password -> "Password"
    Input.TextInput.TextContentType.NewPassword -> "NewPassword"
    Input.TextInput.TextContentType.OneTimeCode -> "OneTimeCode"
  }

  private fun __TextKeyboardType_enumToString(_value: Input.TextInput.TextKeyboardType): String = when (_value) {
    Input.TextInput.TextKeyboardType.Default -> "Default"
    Input.TextInput.TextKeyboardType.AsciiCapable -> "AsciiCapable"
    Input.TextInput.TextKeyboardType.NumbersAndPunctuation -> "NumbersAndPunctuation"
    Input.TextInput.TextKeyboardType.URL -> "URL"
    Input.TextInput.TextKeyboardType.NumberPad -> "NumberPad"
    Input.TextInput.TextKeyboardType.PhonePad -> "PhonePad"
    Input.TextInput.TextKeyboardType.NamePhonePad -> "NamePhonePad"
    Input.TextInput.TextKeyboardType.EmailAddress -> "EmailAddress"
    Input.TextInput.TextKeyboardType.DecimalPad -> "DecimalPad"
    Input.TextInput.TextKeyboardType.Twitter -> "Twitter"
    Input.TextInput.TextKeyboardType.WebSearch -> "WebSearch"
  }

  private fun __InputType_enumToString(_value: Input.InputType): String = when (_value) {
    Input.InputType.SelectInput -> "SelectInput"
    Input.InputType.OptionPickerInput -> "OptionPickerInput"
    Input.InputType.DatePickerInput -> "DatePickerInput"
    Input.InputType.TextInput -> "TextInput"
  }

  public companion object {
    /**
     * Returns an empty list; the enum columns here are turned into text by the private mappers
     * above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * The companion helpers run an adapter directly on the given connection without opening a
     * transaction of their own, so atomicity depends on the caller. Each takes the DAO instance
     * because the adapters are per-instance fields.
     */
    @JvmStatic
    fun insertLambda(
      __dao: TextInputDao_Impl,
      obj: DatabaseTextInput,
      _connection: SQLiteConnection,
    ): Long {
      return __dao.__insertAdapterOfDatabaseTextInput.insertAndReturnId(_connection, obj)
    }

    /**
     * This is the helper FormSelectToggleLambda calls for its case 7; it returns one row ID per
     * element, like insert(List).
     */
    fun insertAllLambda(
      __dao: TextInputDao_Impl,
      obj: List<DatabaseTextInput>,
      _connection: SQLiteConnection,
    ): List<Long> {
      return __dao.__insertAdapterOfDatabaseTextInput.insertAndReturnIdsList(_connection, obj)
    }

    /**
     * Like delete and update above, these helpers return the affected-row count from handle, which
     * is 0 when no row matches.
     */
    @JvmStatic
    fun deleteLambda(
      __dao: TextInputDao_Impl,
      obj: DatabaseTextInput,
      _connection: SQLiteConnection,
    ): Int {
      return __dao.__deleteAdapterOfDatabaseTextInput.handle(_connection, obj)
    }

    @JvmStatic
    fun updateLambda(
      __dao: TextInputDao_Impl,
      obj: DatabaseTextInput,
      _connection: SQLiteConnection,
    ): Int {
      return __dao.__updateAdapterOfDatabaseTextInput.handle(_connection, obj)
    }
  }
}
