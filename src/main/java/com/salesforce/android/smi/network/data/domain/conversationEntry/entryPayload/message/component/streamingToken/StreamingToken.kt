package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

/** One token of a message that the server streams in parts; [targetMessageIdentifier] names the message. */
sealed class StreamingToken {
    abstract val tokenType: StreamingTokenType
    abstract val sequenceNumber: Int
    abstract val timestamp: Long
    abstract val targetMessageIdentifier: String
    abstract val batchNumber: Int
    abstract val turnId: String

    data class MessageStreamingToken(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        override val targetMessageIdentifier: String,
        val token: StreamingTokenMessageFormat,
        override val batchNumber: Int = -1,
        override val turnId: String = "-1",
    ) : StreamingToken() {
        override val tokenType: StreamingTokenType get() = StreamingTokenType.MessageStreamingToken
    }

    data class StreamingTokenValidation(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        override val targetMessageIdentifier: String,
        val validationResult: StreamingTokenValidationResult,
        override val batchNumber: Int = -1,
        override val turnId: String = "-1",
    ) : StreamingToken() {
        override val tokenType: StreamingTokenType get() = StreamingTokenType.StreamingTokenValidation
    }
}
