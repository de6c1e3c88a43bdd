package com.salesforce.android.smi.database.room.model

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenuWithRelated

/** A participant with its menu. */
data class DatabaseParticipantWithRelated(
    val participant: DatabaseParticipant,
    val clientMenu: DatabaseParticipantMenuWithRelated? = null,
)
