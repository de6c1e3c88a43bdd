/*
 * Adapts a flow of IAccountSession values to a collector of AccountSession, wrapping each non-null
 * value before passing it on.
 */
package com.cylanix.core.libs.account

import account.model.IAccountSession
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that maps IAccountSession? -> AccountSession? before emitting downstream.
 */
public class SessionMapCollector(
    private val downstream: FlowCollector<AccountSession?>,
    coreWebViewAuthProvider: CoreWebViewAuthProvider
) : FlowCollector<IAccountSession?> {
    override suspend fun emit(value: IAccountSession?) {
        // Null passes through as null, so downstream still receives an emission for it.
        val mapped: AccountSession? = value?.let { AccountSession(it) }

        downstream.emit(mapped)
    }
}
