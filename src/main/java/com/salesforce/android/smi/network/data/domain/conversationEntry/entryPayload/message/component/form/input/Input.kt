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
        val optionItems: List<OptionItem.TypedOptionItem>,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val multipleSelection: Boolean = false,
        val selectedOptionIndex: Int? = null,
        override val inputType: InputType = InputType.SelectInput,
    ) : Input()

    data class OptionPickerInput(
        override val id: String,
        override val label: TitleItem,
        val optionItems: List<OptionItem.TypedOptionItem>,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        override val inputType: InputType = InputType.OptionPickerInput,
    ) : Input()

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
    ) : Input()
}
