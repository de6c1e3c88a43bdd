package com.cylanix.libs.prirovo.usecase

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menu.MenuAction

internal class HandleMenuActionUseCase(
  private val handleMenuActionLinkUseCase: HandleMenuActionLinkUseCase,
  private val handleMenuActionAccountUseCase: HandleMenuActionAccountUseCase,
  private val handleMenuActionWalletUseCase: HandleMenuActionWalletUseCase,
  private val handleMenuActionDelegatedUseCase: HandleMenuActionDelegatedUseCase,
) {
  /**
   * Returns at once. The deferred is completed by work launched in the caller's scope, so the
   * caller must await it for the result.
   */
  fun execute(
    action: MenuAction?,
    appDomain: AppDomain,
    coroutineScope: CoroutineScope,
  ): CompletableDeferred<KaDataSnapshot<PriroVoFlow?>> {
    val deferred = CompletableDeferred<KaDataSnapshot<PriroVoFlow?>>()
    coroutineScope.launch { executeMenuAction(action, appDomain, deferred) }
    return deferred
  }
}
