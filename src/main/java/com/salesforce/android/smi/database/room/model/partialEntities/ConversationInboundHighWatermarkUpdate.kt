package com.salesforce.android.smi.database.room.model.partialEntities

import java.util.UUID

/** The last entry received in a conversation. */
data class ConversationInboundHighWatermarkUpdate(
    val identifier: UUID,
    val inboundHighWatermarkEntryId: String,
)
