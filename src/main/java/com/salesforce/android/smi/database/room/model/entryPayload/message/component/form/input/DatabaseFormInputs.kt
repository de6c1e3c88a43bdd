package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

/** The form of a message. */
data class DatabaseFormInputs(
    val parentEntryId: String,
    val formTitle: String,
    val message: String,
)
