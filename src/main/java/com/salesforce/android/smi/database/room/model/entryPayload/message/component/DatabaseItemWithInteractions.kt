package com.salesforce.android.smi.database.room.model.entryPayload.message.component

/** A card of a carousel. */
data class DatabaseItemWithInteractions(
    val parentEntryId: String,
    val title: String,
    val subTitle: String?,
    val imageId: String,
    val itemId: Long = 0,
)
