package com.salesforce.android.smi.ui.internal.screens.prechat

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the terms and conditions followed by the non-hidden pre-chat fields, or null when the
 * conversation or its pre-chat fields are missing.
 * @param delegate: Delegate collector.
 */
internal class ConversationFlowCollector(private val delegate: FlowCollector<List<FormField>?>): FlowCollector<Result<Conversation>> {
    override suspend fun emit(value: Result<Conversation>) {
        // An empty preChatFields list still yields a non-null list, holding only the terms or
        // nothing. Only a null preChatFields emits null.
        delegate.emit(value.getData()?.preChatFields?.filterNot { it.isHidden }?.let {
            listOfNotNull(value.getData()?.termsAndConditions) + it
        })
    }
}
