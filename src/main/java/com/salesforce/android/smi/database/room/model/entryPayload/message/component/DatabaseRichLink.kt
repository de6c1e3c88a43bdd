package com.salesforce.android.smi.database.room.model.entryPayload.message.component

/** The link of a rich-link message. */
data class DatabaseRichLink(
    val imageId: String,
    val title: String,
    val url: String,
    val assetUrl: String,
    val mimeType: String,
    val description: String?,
    val name: String,
    val parentEntryId: String,
)
