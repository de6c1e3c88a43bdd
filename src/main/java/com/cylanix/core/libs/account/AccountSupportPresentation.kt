package com.cylanix.core.libs.account

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import app.navigation.SupportRoute

/**
 * Suspends until the webview call's result completes; the SupportEnded actions receive the
 * continuation, and it is not completed here.
 */
internal suspend fun Account.presentAccountSupport(
    appDomain: AppDomain?,
    deferredPresentAccountSupport: CompletableDeferred<Unit>,
) {
    // Present support webview
    modalWebViewUseCase.presentModalWebView(
        url = SupportRoute,
        actions = AccountEndedActions.SupportEnded(
            account = this,
            continuation = deferredPresentAccountSupport,
        ),
        onWebViewStarted = true,
        appDomain = appDomain,
    ).await()
}
