package com.salesforce.android.smi.database.room.model.views

import java.util.UUID

/** The view of the participants added to a conversation and not removed since. */
data class DatabaseActiveParticipant(
    val conversationId: UUID,
    val subject: String,
    val entryId: String,
)
