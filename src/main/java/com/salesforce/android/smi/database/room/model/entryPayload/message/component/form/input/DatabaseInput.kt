package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

/** The input of a form section, by kind; [parentSectionId] is the section's row id. */
sealed class DatabaseInput {
    abstract val parentSectionId: Long
    abstract val id: String
    abstract val label: String
    abstract val hintText: String?
    abstract val required: Boolean?
    abstract val inputType: Input.InputType

    data class DatabaseSelectInput(
        override val parentSectionId: Long,
        override val id: String,
        override val label: String,
        override val hintText: String?,
        override val required: Boolean?,
        val multipleSelection: Boolean,
        val selectedOptionIndex: Int?,
        override val inputType: Input.InputType,
    ) : DatabaseInput() {
        /** A select input with its options. */
        data class DatabaseSelectInputWithRelated(val selectInput: DatabaseSelectInput, val optionItems: List<DatabaseOptionItem>)
    }

    data class DatabaseDatePickerInput(
        override val parentSectionId: Long,
        override val id: String,
        override val label: String,
        override val hintText: String?,
        override val required: Boolean?,
        val dateFormat: String?,
        val startDate: String?,
        val minimumDate: String?,
        val maximumDate: String?,
        override val inputType: Input.InputType,
    ) : DatabaseInput()

    data class DatabaseTextInput(
        override val parentSectionId: Long,
        override val id: String,
        override val label: String,
        override val hintText: String?,
        override val required: Boolean?,
        val textInputType: Input.TextInput.TextInputType?,
        val placeholder: String?,
        val prefixText: String?,
        val maximumCharacterCount: Int?,
        val textContentType: Input.TextInput.TextContentType?,
        val keyboardType: Input.TextInput.TextKeyboardType?,
        override val inputType: Input.InputType,
    ) : DatabaseInput()
}
