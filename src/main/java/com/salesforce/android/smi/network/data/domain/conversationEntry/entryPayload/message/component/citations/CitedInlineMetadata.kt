package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

data class CitedInlineMetadata(val citedLocationOffset: Int, val claim: CitationClaim? = null)
