package com.salesforce.android.smi.database.room.model.entryPayload.message.component

/** A card with its options. */
data class DatabaseItemWithInteractionsWithRelated(
    val item: DatabaseItemWithInteractions,
    val interactions: List<DatabaseOptionItem>,
)
