package com.cylanix.core.libs.account

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import app.navigation.SupportRoute

/**
 * Suspends until the modal is gone; its support ended action (kind 1) completes the
 * continuation, which is not completed here.
 */
internal suspend fun Account.presentAccountSupport(
    appDomain: AppDomain?,
    deferredPresentAccountSupport: CompletableDeferred<Unit>,
) {
    // Present support webview
    presentModalWebViewUseCase.presentModalWebView(
        screen = SupportRoute.support,
        onDismiss = { AccountEndedActions(this, deferredPresentAccountSupport, 1).invoke() },
        appDomain = appDomain,
    ).await()
}
