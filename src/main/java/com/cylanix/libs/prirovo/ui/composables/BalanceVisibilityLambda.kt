/*
 * Posts a "Playable Balance Information Opened" analytics event through the view model's tracking
 * use case on its IO dispatcher, but only when called with true; false posts nothing.
 */
package com.cylanix.libs.prirovo.ui.composables

import com.cylanix.libs.prirovo.wallet.WalletComponentViewModel

internal class BalanceVisibilityLambda(
    private val receiver: WalletComponentViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        if (isVisible) {
            receiver.trackAnalyticsUseCase.postEventToCoreEvents(
                receiver.ioDispatcher,
                "Playable Balance Information Opened",
            )
        }
    }
}
