package com.cylanix.core.libs.accountsession.usecase

import app.auth.RefreshableSession
import app.navigation.WebViewRoute
import com.cylanix.core.libs.accountcommon.usecase.ModalWebViewUseCase
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import kotlinx.coroutines.CompletableDeferred

/**
 * Shows [screen] in the session's modal web view while the session plugin leaves its login and
 * join pages alone; [result] completes when the modal is gone. The page's session arrives through
 * the new-session plugin, not through this result, so it holds no session.
 */
internal suspend fun presentModalSessionWebViewAction(
    screen: WebViewRoute,
    capabilities: Map<String, Any>,
    additionalParams: Map<String, Any>?,
    result: CompletableDeferred<Result<RefreshableSession?>>,
    onDismiss: () -> Unit,
    presentModalWebViewUseCase: ModalWebViewUseCase,
    accountSessionCoreWebViewPlugin: AccountSessionCoreWebViewPlugin,
) {
    accountSessionCoreWebViewPlugin.isPresenting = true
    presentModalWebViewUseCase.presentModalWebView(screen = screen, onDismiss = {
        accountSessionCoreWebViewPlugin.isPresenting = false
        onDismiss()
        result.complete(Result.success(null))
    }).await()
}
