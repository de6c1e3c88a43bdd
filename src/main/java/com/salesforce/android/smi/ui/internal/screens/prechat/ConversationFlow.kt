package com.salesforce.android.smi.ui.internal.screens.prechat

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation for taking a Conversation result and returning its submitted form fields
 * @param upstream: Delegate flow.
 */
internal class ConversationFlow(private val upstream: Flow<Result<Conversation>>): Flow<List<FormField>?> {
    /**
     * Cold: each collector starts its own upstream collection and gets one value per upstream
     * result, in order.
     */
    override suspend fun collect(collector: FlowCollector<List<FormField>?>) {
        upstream.collect {
            ConversationFlowCollector(collector).emit(it)
        }
    }
}
