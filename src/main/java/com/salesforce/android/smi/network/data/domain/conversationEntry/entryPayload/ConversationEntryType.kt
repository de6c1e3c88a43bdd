package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class ConversationEntryType {
    DeliveryAcknowledgement,
    Message,
    ParticipantChanged,
    ProgressIndicator,
    ReadAcknowledgement,
    RoutingResult,
    RoutingWorkResult,
    StreamingToken,
    TypingIndicator,
    TypingStartedIndicator,
    TypingStoppedIndicator,
    UnknownEntry;
}
