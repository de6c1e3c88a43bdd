/*
 * Exposes the terms and conditions of each remote configuration result as a stream, with one
 * output per upstream result.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation for taking RemoteConfiguration API result and returning TermsAndConditions
 * @param upstream: Delegate flow.
 */
internal class TermsFlow(private val upstream: Flow<Result<RemoteConfiguration>>): Flow<TermsAndConditions?> {

    override suspend fun collect(collector: FlowCollector<TermsAndConditions?>) {
        upstream.collect {
            // A new collector wraps the downstream for every upstream result; it holds no state,
            // so nothing carries over between results.
            TermsFlowCollector(collector).emit(it)
        }
    }
}
