package com.salesforce.android.smi.database.room.model.entryPayload.event

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem

/** A participant menu with its options. */
data class DatabaseParticipantMenuWithRelated(
    val participantMenu: DatabaseParticipantMenu,
    val options: List<DatabaseOptionItem>,
)
