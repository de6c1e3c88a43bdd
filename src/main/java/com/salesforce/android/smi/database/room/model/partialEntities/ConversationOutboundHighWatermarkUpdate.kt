package com.salesforce.android.smi.database.room.model.partialEntities

import java.util.UUID

/** The last entry that the other side read in a conversation. */
data class ConversationOutboundHighWatermarkUpdate(
    val identifier: UUID,
    val outboundHighWatermarkEntryId: String,
)
