package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of conversations to the transcripted timestamp of the first conversation's
 * outbound high watermark entry, or null when there is none.
 */
internal class OutboundWatermarkFlowMap(
    private val upstream: Flow<List<DatabaseConversationWithRelated>>
) : Flow<Long?> {
    /**
     * Each collection starts a new upstream subscription with a fresh collector; no value is kept
     * across collectors.
     */
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(OutboundWatermarkFlowCollector(collector))
    }
}
