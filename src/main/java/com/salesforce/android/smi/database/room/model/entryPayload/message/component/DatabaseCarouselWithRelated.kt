package com.salesforce.android.smi.database.room.model.entryPayload.message.component

/** A carousel with its cards and images. */
data class DatabaseCarouselWithRelated(
    val carousel: DatabaseCarousel,
    val items: List<DatabaseItemWithInteractionsWithRelated>,
    val attachments: List<DatabaseAttachment>,
)
