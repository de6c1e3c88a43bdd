/*
 * Reduces each database conversation list to the transcripted time of the first conversation's
 * outbound high watermark entry, or null.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import kotlinx.coroutines.flow.FlowCollector

internal class OutboundWatermarkFlowCollector(
    private val unsafeFlow: FlowCollector<Long?>
) : FlowCollector<List<DatabaseConversationWithRelated>> {
    override suspend fun emit(value: List<DatabaseConversationWithRelated>) {
        // An empty list, or any missing link in the chain, gives null. An emission is still made
        // for every upstream list.
        unsafeFlow.emit(value.firstOrNull()?.outboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp)
    }
}
