package com.salesforce.android.smi.network.data.domain.conversationEntry

enum class ConversationEntryStatus {
    Sending,
    Sent,
    Delivered,
    Read,
    Error,
    RejectedError;

    /** True while the entry has not reached the server. */
    val isPending: Boolean get() = this == Sending || this == Error || this == RejectedError
}
