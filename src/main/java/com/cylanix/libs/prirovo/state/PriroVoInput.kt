package com.cylanix.libs.prirovo.state

import app.config3.AppDomain
import kotlinx.coroutines.E_2
import account.model.AccountSession

/**
 * Combined input that merges session, appDomain, and modal state.
 */
internal data class PriroVoInput(
    val appDomain: AppDomain?,
    val session: AccountSession,
    val modal: E_2?
)
