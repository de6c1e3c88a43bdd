package com.salesforce.android.smi.database.room.model

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken

/** An entry with the rows of its sender and payload. */
data class DatabaseConversationEntryWithRelated(
    val conversationEntry: DatabaseConversationEntry,
    val sender: DatabaseParticipant?,
    val message: DatabaseMessageWithRelated?,
    val entries: List<DatabaseEntriesWithRelated>,
    val parentMessage: DatabaseMessageWithRelated?,
    val replacesMessage: DatabaseMessageWithRelated?,
    val routingResult: DatabaseRoutingResult?,
    val routingWorkResult: DatabaseRoutingWorkResult?,
    val streamingTokens: List<DatabaseStreamingToken>,
    val unknownEntry: DatabaseUnknownEntry?,
)
