/*
 * A BalanceState holding loaded playable balance text and info, visibility, wallet balances,
 * deposit and withdraw flags, and a balance-details label with its menu action.
 */
package com.cylanix.libs.prirovo.state

import model.BalanceInfo
import model.MenuAction

/**
 * Loaded state with balance info
 */
public data class LoadedBalances(
    val playableBalanceLabel: String,
    val playableBalanceValue: String,
    val visible: Boolean,
    val balances: List<WalletBalance>,
    val hasDeposit: Boolean,
    val hasWithdraw: Boolean,
    val playableBalanceInfo: BalanceInfo,
    val balanceDetailsLabel: String,
    val balanceDetailsAction: MenuAction
) : BalanceState {
    /**
     * Prints "Loaded(" instead of the data-class default class-name prefix, listing all nine
     * properties in declaration order.
     */
    override fun toString(): String =
        "Loaded(playableBalanceLabel=$playableBalanceLabel, playableBalanceValue=$playableBalanceValue, " +
            "visible=$visible, balances=$balances, hasDeposit=$hasDeposit, hasWithdraw=$hasWithdraw, " +
            "playableBalanceInfo=$playableBalanceInfo, balanceDetailsLabel=$balanceDetailsLabel, " +
            "balanceDetailsAction=$balanceDetailsAction)"
}
