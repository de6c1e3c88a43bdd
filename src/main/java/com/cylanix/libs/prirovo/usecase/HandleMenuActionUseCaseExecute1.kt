/*
 * Dispatches a menu action by its runtime type to the page, link, wallet or account use case, then
 * completes the supplied deferred so a caller awaiting it can resume.
 */
package com.cylanix.libs.prirovo.usecase

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import model.MenuButtonAction as AccountMenuAction
import model.LinkMenuAction
import model.MenuAction
import model.PageMenuAction
import model.WalletMenuAction

internal suspend fun HandleMenuActionUseCase.handleMenuAction(
    menuAction: MenuAction,
    appDomain: AppDomain,
    deferred: CompletableDeferred<Unit>
) {
    // Action types that match no branch still complete the deferred, so nothing awaiting it stays
    // suspended.
    when (menuAction) {
        is PageMenuAction -> {
            delegatedUseCase.showPage(
                menuAction,
                appDomain
            )
            deferred.complete(Unit)
        }
        is LinkMenuAction -> linkUseCase.openUrl(
            menuAction,
            appDomain
        ) {
            // This branch completes the deferred inside the callback given to openUrl, so
            // completion waits until openUrl calls it back, not just until openUrl returns.
            deferred.complete(Unit)
        }
        is WalletMenuAction -> {
            walletUseCase.handleWalletAction(
                menuAction,
                appDomain
            )
            deferred.complete(Unit)
        }
        is AccountMenuAction -> {
            accountUseCase.handleAccountAction(menuAction, appDomain)
            deferred.complete(Unit)
        }
        else -> {
            // No Op
            deferred.complete(Unit)
        }
    }
}
