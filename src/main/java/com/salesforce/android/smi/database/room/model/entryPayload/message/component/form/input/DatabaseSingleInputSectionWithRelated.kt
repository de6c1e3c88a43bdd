package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

/** A form section with its input. */
data class DatabaseSingleInputSectionWithRelated(
    val section: DatabaseSingleInputSection,
    val selectInputWithRelated: DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?,
    val datePickerInput: DatabaseInput.DatabaseDatePickerInput?,
    val textInput: DatabaseInput.DatabaseTextInput?,
)
