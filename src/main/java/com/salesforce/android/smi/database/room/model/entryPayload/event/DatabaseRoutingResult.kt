package com.salesforce.android.smi.database.room.model.entryPayload.event

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

/** The routing result of an entry. */
data class DatabaseRoutingResult(
    val id: String,
    val recordId: String,
    val failureType: RoutingFailureType,
    val routingType: RoutingType,
    val failureReason: String = "",
    val estimatedWaitTime: EstimatedWaitTime?,
    val parentEntryId: String,
)
