package com.cylanix.core.libs.accountsession.usecase

import app.auth.RefreshableSession
import com.cylanix.core.libs.accountcommon.usecase.ModalWebViewUseCase
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation.WebViewRoute

class PresentModalSessionWebViewUseCase(
    private val coroutineScope: CoroutineScope,
    private val presentModalWebViewUseCase: ModalWebViewUseCase,
    private val accountSessionCoreWebViewPlugin: AccountSessionCoreWebViewPlugin
) {

    /**
     * Returns at once; the deferred is only passed to presentModalSessionWebViewAction, so it
     * completes only when that action completes it.
     */
    fun execute(
        screen: WebViewRoute,
        onDismiss: () -> Unit,
        capabilities: Map<String, Any>,
        additionalParams: Map<String, Any>?):
            CompletableDeferred<Result<RefreshableSession?>> {
        val result = CompletableDeferred<Result<RefreshableSession?>>()

        // If the injected scope is cancelled before this coroutine starts, the action never runs
        // and the deferred stays uncompleted.
        coroutineScope.launch {
            presentModalSessionWebViewAction(
                screen = screen,
                capabilities = capabilities,
                additionalParams = additionalParams,
                result = result,
                onDismiss = onDismiss,
                presentModalWebViewUseCase = presentModalWebViewUseCase,
                accountSessionCoreWebViewPlugin = accountSessionCoreWebViewPlugin
            )
        }

        return result
    }
}
