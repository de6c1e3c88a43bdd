package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

/** A citation with its reference and details. */
data class DatabaseCitationWithRelated(
    val citation: DatabaseCitation,
    val citedReference: DatabaseCitedReference?,
    val citedDetails: DatabaseCitedDetailsWithRelated?,
)
