package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim

/** Where in the text a citation applies. */
data class DatabaseCitedInlineMetadata(
    val parentId: Long,
    val claim: CitationClaim?,
    val citedLocationOffset: Int,
    val id: Long = 0,
)
