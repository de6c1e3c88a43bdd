package com.salesforce.android.smi.database.room.model

import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import java.util.UUID

/** A conversation row. */
data class DatabaseConversation(
    val identifier: UUID,
    val developerName: String,
    val createdAt: Long?,
    val inboundHighWatermarkEntryId: String?,
    val outboundHighWatermarkEntryId: String?,
    val lastActivityTimestamp: Long = 0,
    val preChatSubmissionTimestamp: Long?,
    val termsAndConditions: DatabaseTermsAndConditions?,
)
