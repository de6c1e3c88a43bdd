package com.cylanix.unifiedmodules.account.domain

import kotlinx.coroutines.flow.FlowCollector
import account.model.AccountSession

/**
 * A {@link kotlinx.coroutines.flow.FlowCollector} that emits true if and only if a non-null value is emitted upstream, and false otherwise.
 */
class PresenceFlowCollector(@JvmField val downstream: FlowCollector<Boolean>) : FlowCollector<AccountSession?> {

    override suspend fun emit(value: AccountSession?) {

        // Each upstream value emits exactly once: null becomes false, any session true, and
        // repeats are not collapsed.
        downstream.emit(value != null)
    }
}
