/*
 * Launches a coroutine in the injected scope that follows the current account's session flow and
 * clears Salesforce data each time the flow emits a missing or unauthenticated session. The
 * collection runs within that scope, so it lasts as long as the scope does.
 */
package com.cylanix.container.domain

import com.cylanix.core.libs.account.AccountProvider
import com.cylanix.unifiedmodules.account.domain.AccountRepository
import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import salesforce.ClearSalesforceDataUseCase

internal class ClearSalesforceDataOnLogoutUseCase(
    private val clearSalesforceDataUseCase: ClearSalesforceDataUseCase,
    private val coroutineScope: CoroutineScope,
    private val account: AccountRepository
) : OnLogoutUseCase {

    override fun clearSalesforceData() {
        coroutineScope.launch {
            // Only watch the session once the account reports it is observed; no flow means nothing to collect.
            (account as AccountWrapper).sessionObserved
                .takeIf { it }
                ?.let { AccountProvider.getAccount().sessionFlow() }
                ?.collect {
                    // Any other emitted state is ignored, and collection keeps running after a
                    // clear.
                    if (it is NoSession || it is AuthError.Unauthenticated) {
                        clearSalesforceDataUseCase()
                    }
                }
        }
    }
}
