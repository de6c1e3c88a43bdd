package com.salesforce.android.smi.ui.internal.screens.prechat

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation for taking RemoteConfiguration API result and returning a list of PreChatField
 * @param delegate: Delegate collector.
 */
internal class RemoteConfigFlowCollector(private val delegate: FlowCollector<List<PreChatField>>): FlowCollector<Result<RemoteConfiguration>> {

    override suspend fun emit(value: Result<RemoteConfiguration>) {
        // Only the first form is used. A null from getData, no forms, or no fields all emit an
        // empty list, so an error clears previously shown fields.
        delegate.emit(value.getData()?.preChatFields ?: emptyList())
    }
}
