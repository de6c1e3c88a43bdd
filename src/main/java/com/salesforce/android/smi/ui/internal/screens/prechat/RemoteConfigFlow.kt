package com.salesforce.android.smi.ui.internal.screens.prechat

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation for taking RemoteConfiguration API result and returning a list of PreChatField
 * @param upstream: Delegate flow.
 */
internal class RemoteConfigFlow(private val upstream: Flow<Result<RemoteConfiguration>>): Flow<List<PreChatField>> {

    /**
     * Cold: each collector starts its own upstream collection and gets one list per upstream
     * result, in order.
     */
    override suspend fun collect(collector: FlowCollector<List<PreChatField>>) {
        upstream.collect {
            RemoteConfigFlowCollector(collector).emit(it)
        }
    }
}
