package com.salesforce.android.smi.database.room.model.entryPayload.event

/** The menu that a participant offers. */
data class DatabaseParticipantMenu(
    val entryId: String,
)
