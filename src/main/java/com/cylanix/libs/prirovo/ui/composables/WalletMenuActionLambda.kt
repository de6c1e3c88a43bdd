/*
 * Forwards every menu action it receives straight to the wallet view model's onAction, adding no
 * logic of its own.
 */
package com.cylanix.libs.prirovo.ui.composables

import model.MenuAction
import com.cylanix.libs.prirovo.wallet.WalletComponentViewModel

class WalletMenuActionLambda(
    private val receiver: WalletComponentViewModel,
) : (MenuAction) -> Unit {
    override fun invoke(menuAction: MenuAction) {
        receiver.onAction(menuAction)
    }
}
