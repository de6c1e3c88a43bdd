package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class MessageReason {
    AutomatedResponse,
    Consent;
}
