package com.cylanix.libs.prirovo.state

import app.config3.AppDomain
import account.model.AccountSession
import kotlinx.coroutines.Deferred

/**
 * Combined input that merges session, appDomain, and modal state.
 */
internal data class PriroVoInput(
    val appDomain: AppDomain?,
    val session: AccountSession,
    val modal: Deferred<*>?
)
