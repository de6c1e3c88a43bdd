package com.salesforce.android.smi.database.room.model.entryPayload.event

/** An entry of a type that this client does not know. */
data class DatabaseUnknownEntry(
    val id: String,
    val parentEntryId: String,
)
