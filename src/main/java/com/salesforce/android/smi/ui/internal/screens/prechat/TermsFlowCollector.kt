/*
 * Reduces one remote configuration result to its terms and conditions and forwards that value to
 * the wrapped collector.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation for taking RemoteConfiguration API result and returning TermsAndConditions
 * @param delegate: Delegate collector.
 */
internal class TermsFlowCollector(private val delegate: FlowCollector<TermsAndConditions?>): FlowCollector<Result<RemoteConfiguration>> {

    override suspend fun emit(value: Result<RemoteConfiguration>) {
        // Emits null rather than skipping when the result has no data or no terms, so the
        // downstream value becomes null instead of keeping earlier terms.
        delegate.emit(value.getData()?.termsAndConditions)
    }
}
