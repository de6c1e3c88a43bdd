package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

data class CitationContent(val citations: List<Citation>)
