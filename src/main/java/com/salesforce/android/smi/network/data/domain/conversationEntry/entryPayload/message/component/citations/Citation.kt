package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

data class Citation(val citedReference: CitedReference?, val citedDetails: CitedDetails?)
