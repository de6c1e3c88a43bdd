package com.cylanix.core.libs.account

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import app.navigation.AccountSettingsRoute

/**
 * Suspends until the modal is gone; its settings ended action (kind 0) completes the
 * continuation, which is not completed here.
 */
internal suspend fun Account.presentAccountSettings(
    appDomain: AppDomain?,
    deferredPresentAccountSettings: CompletableDeferred<Unit>,
) {
    // Present settings webview
    presentModalWebViewUseCase.presentModalWebView(
        screen = AccountSettingsRoute.accountSettings,
        onDismiss = { AccountEndedActions(this, deferredPresentAccountSettings, 0).invoke() },
        appDomain = appDomain,
    ).await()
}
