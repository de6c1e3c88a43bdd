package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

data class CitationClaim(val claimStartOffset: Int, val claimEndOffset: Int)
