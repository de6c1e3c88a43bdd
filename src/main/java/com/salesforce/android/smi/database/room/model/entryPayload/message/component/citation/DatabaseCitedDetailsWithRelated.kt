package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

/** Citation details with their inline metadata. */
data class DatabaseCitedDetailsWithRelated(
    val citedDetails: DatabaseCitedDetails,
    val inlineMetadata: List<DatabaseCitedInlineMetadata>,
)
