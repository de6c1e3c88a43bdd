package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of conversations to the transcripted timestamp of the first conversation's
 * inbound high watermark entry, or null when there is none.
 */
internal class InboundWatermarkFlowMap(
    private val upstream: Flow<List<DatabaseConversationWithRelated>>
) : Flow<Long?> {
    /**
     * Cold: each call subscribes to upstream afresh with its own collector, so nothing is shared
     * or cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(InboundWatermarkFlowCollector(collector))
    }
}
