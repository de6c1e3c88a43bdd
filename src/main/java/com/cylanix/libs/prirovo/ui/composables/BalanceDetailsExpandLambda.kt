/*
 * Reports a balance-details toggle to analytics by posting "Balance Details Expanded" or "Balance
 * Details Collapsed" through the view model's tracking use case on its IO dispatcher.
 */
package com.cylanix.libs.prirovo.ui.composables

import com.cylanix.libs.prirovo.wallet.WalletComponentViewModel

internal class BalanceDetailsExpandLambda(
    private val receiver: WalletComponentViewModel,
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        val status = if (expanded) "Expanded" else "Collapsed"
        receiver.trackAnalyticsUseCase.postEventToCoreEvents(
            receiver.ioDispatcher,
            "Balance Details $status",
        )
    }
}
