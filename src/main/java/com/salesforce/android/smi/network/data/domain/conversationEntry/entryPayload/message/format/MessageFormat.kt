package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

/** The content of a message, by kind. */
sealed interface MessageFormat {
    val formatType: FormatType

    /** The kind of a message's content, as stored. */
    sealed interface FormatType
}
