package com.salesforce.android.smi.database.room.model.entryPayload.message

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/** The message of an entry: its type, format and text. */
data class DatabaseMessage(
    val entryId: String,
    val messageType: Message.ConversationEntryMessageType,
    val formatType: MessageFormat.FormatType,
    val text: String?,
    val inReplyToMessageId: String?,
    val messageReason: MessageReason? = null,
    val identifier: String,
    val wasRevised: Boolean? = null,
)
