/*
 * Reduces each database conversation list to one nullable timestamp: the transcripted time of the
 * first conversation's inbound high watermark entry.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import kotlinx.coroutines.flow.FlowCollector

internal class InboundWatermarkFlowCollector(
    private val unsafeFlow: FlowCollector<Long?>
) : FlowCollector<List<DatabaseConversationWithRelated>> {

    override suspend fun emit(value: List<DatabaseConversationWithRelated>) {
        // An empty list, or a missing watermark or conversation entry, gives null. A value is
        // still emitted for every upstream list, never skipped.
        unsafeFlow.emit(value.firstOrNull()?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp)
    }
}
