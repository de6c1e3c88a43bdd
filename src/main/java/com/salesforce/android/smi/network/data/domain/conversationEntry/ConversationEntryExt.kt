package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken

/** The message that a message entry carries, else null. */
fun ConversationEntry.getMessage(): Message? = (payload as? EntryPayload.MessagePayload)?.abstractMessage

/** The token that a streaming-token entry carries, else null. */
fun ConversationEntry.getStreamingToken(): StreamingToken? = (payload as? EntryPayload.StreamingTokenPayload)?.streamingToken
