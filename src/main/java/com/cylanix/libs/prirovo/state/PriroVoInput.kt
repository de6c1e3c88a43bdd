package com.cylanix.libs.prirovo.state

import domain.AppDomain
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
