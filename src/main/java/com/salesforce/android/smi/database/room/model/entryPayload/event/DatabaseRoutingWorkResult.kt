package com.salesforce.android.smi.database.room.model.entryPayload.event

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

/** The routing work result of an entry. */
data class DatabaseRoutingWorkResult(
    val id: String,
    val workType: RoutingWorkType,
    val parentEntryId: String,
)
