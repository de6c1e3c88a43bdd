/*
 * Starts a menu action on the caller's coroutine scope and returns at once with a deferred the
 * caller can await.
 */
package com.cylanix.libs.prirovo.usecase

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.MenuAction

internal class HandleMenuActionUseCase(
  internal val linkUseCase: HandleMenuActionLinkUseCase,
  internal val accountUseCase: HandleMenuActionAccountUseCase,
  internal val walletUseCase: HandleMenuActionWalletUseCase,
  internal val delegatedUseCase: HandleMenuActionDelegatedUseCase,
) {
  fun execute(
    action: MenuAction?,
    appDomain: AppDomain,
    coroutineScope: CoroutineScope,
  ): CompletableDeferred<Unit> {
    val deferred = CompletableDeferred<Unit>()
    // A null action completes the deferred immediately; otherwise handleMenuAction receives the
    // deferred, so when it completes rests with that call.
    coroutineScope.launch { if (action != null) handleMenuAction(action, appDomain, deferred) else deferred.complete(Unit) }
    return deferred
  }
}
