/*
 * Maps each wallet menu action onto a call to the wallet session resolved from CoreIoC, passing
 * the domain through.
 */
package com.cylanix.libs.prirovo.usecase

import coreioc.CoreIoC
import app.config3.AppDomain
import model.WalletMenuAction
import walletapi.Session
import walletapi.WalletContract as IWallet

internal class HandleMenuActionWalletUseCase(private val coreIoC: CoreIoC) {
  /**
   * Resolved on every access by asking CoreIoC for Session and casting it to the wallet contract;
   * a missing registration and a Session that is not a wallet both throw.
   */
  private val wallet: IWallet
    get() = coreIoC.resolve(Session::class.java) as? IWallet ?: throw IllegalArgumentException(
      "Please ensure that IWallet is registered on CoreIoC"
    )

  /** Opens the wallet's page for [action]; the balance details are shown by the hub's own wallet card. */
  fun handleWalletAction(action: WalletMenuAction, appDomain: AppDomain) {
    when (action) {
      WalletMenuAction.Deposit -> wallet.depositFundsAsync(appDomain)
      WalletMenuAction.Withdraw -> wallet.withdrawFundsAsync(appDomain)
      WalletMenuAction.TransactionHistory -> wallet.showTransactionsAsync(appDomain)
      WalletMenuAction.AccountActivity -> wallet.showActivityAsync(appDomain)
      WalletMenuAction.TaxCenter -> wallet.showTaxAsync(appDomain)
      // Deliberately a no-op.
      WalletMenuAction.BalanceDetails -> Unit
    }
  }
}
