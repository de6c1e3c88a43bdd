package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

/** A citation of a message. */
data class DatabaseCitation(
    val parentEntryId: String,
    val id: Long = 0,
)
