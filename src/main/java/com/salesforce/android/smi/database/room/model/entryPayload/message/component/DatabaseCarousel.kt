package com.salesforce.android.smi.database.room.model.entryPayload.message.component

/** The carousel of a message. */
data class DatabaseCarousel(
    val parentEntryId: String,
)
