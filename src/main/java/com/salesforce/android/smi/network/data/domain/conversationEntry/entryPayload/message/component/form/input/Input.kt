package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/** One input of a form section. */
sealed class Input {
    abstract val id: String
    abstract val label: TitleItem
    abstract val hintText: String?
    abstract val required: Boolean?
    abstract val inputType: InputType

    enum class InputType { DatePickerInput, OptionPickerInput, SelectInput, TextInput }

    /** Why the user's value of an input can't be sent. */
    enum class ValidationError { Required, TooLong }

    /** Whether the value that the user gave is sendable; null when it is. */
    fun validate(): ValidationError? = when {
        this is TextInput && maximumCharacterCount != null && (value?.length ?: 0) > maximumCharacterCount -> ValidationError.TooLong
        required != true -> null
        this is TextInput && value.isNullOrBlank() -> ValidationError.Required
        this is SelectInput && value.isEmpty() -> ValidationError.Required
        this is OptionPickerInput && value == null -> ValidationError.Required
        this is DatePickerInput && value.isNullOrBlank() -> ValidationError.Required
        else -> null
    }

    data class TextInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val textInputType: TextInputType? = null,
        val placeholder: String? = null,
        val prefixText: String? = null,
        val maximumCharacterCount: Int? = null,
        val textContentType: TextContentType? = null,
        val keyboardType: TextKeyboardType? = null,
        override val inputType: InputType = InputType.TextInput,
    ) : Input() {
        /** What the user typed. */
        var value: String? = null

        enum class TextInputType { Multiline, Singleline }

        enum class TextContentType {
            AddressCity, AddressCityAndState, AddressState, StreetAddressLine1, StreetAddressLine2, CountryName, CreditCardNumber, EmailAddress, FamilyName,
            FullStreetAddress, GivenName, JobTitle, Location, MiddleName, Name, NamePrefix, NameSuffix, NewPassword,
            Nickname, OneTimeCode, OrganizationName, Password, PostalCode, Sublocality, TelephoneNumber, URL, Username,
        }

        enum class TextKeyboardType {
            AsciiCapable, DecimalPad, Default, EmailAddress, NamePhonePad, NumberPad, NumbersAndPunctuation, PhonePad,
            Twitter, URL, WebSearch,
        }
    }

    data class SelectInput(
        override val id: String,
        override val label: TitleItem,
        val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val multipleSelection: Boolean = false,
        val selectedOptionIndex: Int? = null,
        override val inputType: InputType = InputType.SelectInput,
    ) : Input() {
        /** The options that the user picked. */
        var value: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList()
    }

    data class OptionPickerInput(
        override val id: String,
        override val label: TitleItem,
        val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        override val inputType: InputType = InputType.OptionPickerInput,
    ) : Input() {
        /** The option that the user picked. */
        var value: OptionItem.TypedOptionItem.TitleOptionItem? = null
    }

    data class DatePickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val dateFormat: String? = null,
        val startDate: String? = null,
        val minimumDate: String? = null,
        val maximumDate: String? = null,
        override val inputType: InputType = InputType.DatePickerInput,
    ) : Input() {
        /** The picked date (and time), in [dateOrTimeFormat]. */
        var value: String? = null

        /** The format of the dates that the form gives and takes. */
        val dateOrTimeFormat: String get() = dateFormat ?: DEFAULT_DATE_FORMAT

        /** Whether the format holds a time of day, so that a time is picked too. */
        val isDateTimeValue: Boolean get() = dateOrTimeFormat.contains('H') || dateOrTimeFormat.contains('h')

        private companion object {
            const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
        }
    }
}
