package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated

/** A form response with its answers, records and errors. */
data class DatabaseFormResponseWithRelated(
    val formResponse: DatabaseFormResponse,
    val inputValues: List<DatabaseInputValueWithRelated>,
    val records: List<DatabaseRecordResult>,
    val errors: List<DatabaseFormError>,
)
