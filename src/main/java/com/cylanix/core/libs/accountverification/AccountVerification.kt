package com.cylanix.core.libs.accountverification

import app.config3.AppDomain
import com.cylanix.core.libs.accountcommon.usecase.ModalWebViewUseCase
import com.cylanix.core.libs.accountcommon.usecase.ProviderFactory
import com.cylanix.core.libs.accountterms.AcceptTermsAction
import com.cylanix.core.libs.accountterms.AcceptTermsConfirmAction
import com.cylanix.core.libs.accountverification.incode.IncodeCallback
import com.cylanix.core.libs.accountverification.incode.IncodeFlowDependencies
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import coreioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation.VerificationRoute

class AccountVerification internal constructor(
    private val pluginRegistry: WebViewPluginBase,
    internal val scope: CoroutineScope,
    internal val ioc: CoreIoC,
    private val presentModalWebViewUseCase: ModalWebViewUseCase,
    internal val incodeConfigStore: IncodeCallback,
) {
    companion object {
        private val factory = lazy(ProviderFactory(15))
    }

    /**
     * Built on first access only, from this instance's scope, IoC and config store.
     */
    private val incodeHandler by lazy {
        IncodeFlowDependencies(scope, ioc, incodeConfigStore)
    }

    /**
     * The returned deferred is handed to both terms actions; nothing else in this method completes
     * it.
     */
    fun verifyUserAsync(appDomain: AppDomain): CompletableDeferred<Unit> =
        CompletableDeferred<Unit>().apply {
            // Runs on the injected scope, so cancelling that scope also cancels the wait on the
            // modal flow.
            scope.launch {
                // Waits until the modal web view flow has finished
                presentModalWebViewUseCase.presentModalWebView(
                    screen = VerificationRoute.verification,
                    onDismiss = AcceptTermsAction(this@apply, 1),
                    capabilities = mapOf(
                        Capability(1, "flow-complete", setOf("complete")) to AcceptTermsConfirmAction(this@apply, 1),
                    ),
                    appDomain = appDomain,
                ).join()
            }
        }
}
