package com.salesforce.android.smi.database.room.model.entryPayload.event

import com.salesforce.android.smi.database.room.model.DatabaseParticipant

/** A participant change with its participant. */
data class DatabaseEntriesWithRelated(
    val entries: DatabaseEntries,
    val participant: DatabaseParticipant?,
    val participantMenu: DatabaseParticipantMenuWithRelated?,
)
