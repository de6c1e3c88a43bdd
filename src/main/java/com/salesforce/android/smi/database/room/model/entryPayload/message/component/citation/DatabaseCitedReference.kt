package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType

/** What a citation refers to. */
data class DatabaseCitedReference(
    val parentId: Long,
    val citedReferenceType: CitedReferenceType,
    val url: String,
    val recordId: String?,
    val label: String?,
)
