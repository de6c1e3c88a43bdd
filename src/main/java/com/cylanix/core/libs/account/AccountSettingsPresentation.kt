package com.cylanix.core.libs.account

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import app.navigation.AccountSettingsRoute

/**
 * Suspends until the webview call's result completes; the SettingsEnded actions receive the
 * continuation, and it is not completed here.
 */
internal suspend fun Account.presentAccountSettings(
    appDomain: AppDomain?,
    deferredPresentAccountSettings: CompletableDeferred<Unit>,
) {
    // Present settings webview
    modalWebViewUseCase.presentModalWebView(
        url = AccountSettingsRoute,
        actions = AccountEndedActions.SettingsEnded(
            account = this,
            continuation = deferredPresentAccountSettings,
        ),
        onWebViewStarted = true,
        appDomain = appDomain,
    ).await()
}
