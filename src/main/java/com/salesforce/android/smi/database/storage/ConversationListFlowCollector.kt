/*
 * Adapts a collector of domain conversation lists so it can receive database conversation lists.
 * Each list is converted with mapToConversationList before it is forwarded.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.mapper.mapToConversationList
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationListFlowCollector(
    private val unsafeFlow: FlowCollector<List<Conversation>>
) : FlowCollector<List<DatabaseConversationWithRelated>> {
    /**
     * Runs in the upstream's coroutine for every list and returns only after the downstream emit
     * returns, so a slow consumer also suspends the producer.
     */
    override suspend fun emit(value: List<DatabaseConversationWithRelated>) {
        unsafeFlow.emit(value.mapToConversationList())
    }
}
