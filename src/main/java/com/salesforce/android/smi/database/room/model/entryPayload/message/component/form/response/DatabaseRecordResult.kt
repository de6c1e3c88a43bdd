package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

/** A record made from a submitted form. */
data class DatabaseRecordResult(
    val parentEntryId: String,
    val recordReferenceId: String,
    val isCreated: Boolean,
    val resultMessage: String?,
)
