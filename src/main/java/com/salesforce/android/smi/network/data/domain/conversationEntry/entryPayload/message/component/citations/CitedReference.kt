package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

sealed class CitedReference {
    abstract val citedReferenceType: CitedReferenceType

    data class LinkCitedReference(val url: String, val recordId: String? = null, val label: String? = null) : CitedReference() {
        override val citedReferenceType: CitedReferenceType get() = CitedReferenceType.Link
    }
}
