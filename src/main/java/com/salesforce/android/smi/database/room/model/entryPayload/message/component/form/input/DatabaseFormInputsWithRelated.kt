package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

/** A form with its sections. */
data class DatabaseFormInputsWithRelated(
    val formInputs: DatabaseFormInputs,
    val sections: List<DatabaseSingleInputSectionWithRelated>,
)
