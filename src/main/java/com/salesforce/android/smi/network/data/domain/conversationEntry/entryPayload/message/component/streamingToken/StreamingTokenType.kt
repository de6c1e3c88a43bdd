package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

enum class StreamingTokenType {
    MessageStreamingToken,
    StreamingTokenValidation;
}
