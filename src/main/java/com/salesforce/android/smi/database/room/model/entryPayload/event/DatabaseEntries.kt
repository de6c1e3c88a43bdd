package com.salesforce.android.smi.database.room.model.entryPayload.event

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation

/** One participant change of an entry. */
data class DatabaseEntries(
    val entryId: String,
    val operation: ParticipantChangedOperation,
    val displayName: String,
    val unitId: Long = 0,
)
