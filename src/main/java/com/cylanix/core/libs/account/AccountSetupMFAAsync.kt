package com.cylanix.core.libs.account

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import app.navigation.TwoFactorAuthRoute

/**
 * onWebViewStarted is false here, unlike settings and support, and the TwoFactorAuthEnded actions
 * receive the continuation.
 */
internal suspend fun Account.setupMFA(appDomain: AppDomain?, deferredSetupMFA: CompletableDeferred<Unit>) {
    // Insure modal is presented
    modalWebViewUseCase.presentModalWebView(
        url = TwoFactorAuthRoute,
        actions = AccountEndedActions.TwoFactorAuthEnded(
            account = this,
            continuation = deferredSetupMFA,
        ),
        onWebViewStarted = false,
        appDomain = appDomain,
    ).await()
}
