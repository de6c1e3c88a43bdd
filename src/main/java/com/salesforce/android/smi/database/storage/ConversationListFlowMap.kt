/*
 * Presents a database conversation-list flow as a flow of domain conversation lists. Every collect
 * call collects upstream again, through a new ConversationListFlowCollector that converts each
 * list as it passes through.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of database conversations to domain [Conversation] lists.
 */
internal class ConversationListFlowMap(
    private val upstream: Flow<List<DatabaseConversationWithRelated>>
) : Flow<List<Conversation>> {
    override suspend fun collect(collector: FlowCollector<List<Conversation>>) {
        upstream.collect(ConversationListFlowCollector(collector))
    }
}
