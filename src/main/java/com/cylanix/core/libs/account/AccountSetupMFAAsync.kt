package com.cylanix.core.libs.account

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import app.navigation.TwoFactorAuthRoute

/**
 * Suspends until the modal is gone; its setup-MFA ended action (kind 2) completes the
 * continuation.
 */
internal suspend fun Account.setupMFA(appDomain: AppDomain?, deferredSetupMFA: CompletableDeferred<Unit>) {
    // Insure modal is presented
    presentModalWebViewUseCase.presentModalWebView(
        screen = TwoFactorAuthRoute.twoFactorAuth,
        onDismiss = { AccountEndedActions(this, deferredSetupMFA, 2).invoke() },
        appDomain = appDomain,
    ).await()
}
