package com.salesforce.android.smi.database.room.model.entryPayload.message.component

/** A file attached to a message. */
data class DatabaseAttachment(
    val id: String,
    val name: String,
    val mimeType: String,
    val url: String?,
    val parentEntryId: String,
)
