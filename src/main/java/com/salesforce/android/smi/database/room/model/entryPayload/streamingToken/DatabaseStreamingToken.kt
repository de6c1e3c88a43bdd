package com.salesforce.android.smi.database.room.model.entryPayload.streamingToken

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult

/** A streamed token of a message. */
data class DatabaseStreamingToken(
    val tokenType: StreamingTokenType,
    val sequenceNumber: Int,
    val timestamp: Long,
    val targetMessageIdentifier: String,
    val batchNumber: Int = -1,
    val turnId: String = "-1",
    val text: String?,
    val streamingTokenValidationResult: StreamingTokenValidationResult?,
)
