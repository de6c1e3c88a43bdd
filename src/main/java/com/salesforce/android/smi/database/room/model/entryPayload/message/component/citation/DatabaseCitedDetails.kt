package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType

/** The details of a citation. */
data class DatabaseCitedDetails(
    val parentId: Long,
    val citedDetailsType: CitedDetailsType,
)
