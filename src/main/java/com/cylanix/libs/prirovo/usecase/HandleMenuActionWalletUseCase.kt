package com.cylanix.libs.prirovo.usecase

import coreioc.CoreIoC
import wallet.IWallet

internal class HandleMenuActionWalletUseCase(private val coreIoC: CoreIoC) {
  /**
   * Resolved on every access, so registration may happen after construction. Throws if IWallet is
   * not registered.
   */
  private val wallet: IWallet
    get() = coreIoC.resolve(IWallet::class.java) ?: throw IllegalArgumentException(
      "Please ensure that IWallet is registered on CoreIoC"
    )
}
