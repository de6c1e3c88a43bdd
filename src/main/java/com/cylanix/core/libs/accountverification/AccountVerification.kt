/*
 * Presents the account verification modal web view and reports its outcome through a
 * CompletableDeferred<Boolean>. verifyUserAsync launches the presentation on the held scope and
 * returns the deferred at once; the dismissal callback and the flow-complete capability both
 * receive that same deferred. The companion builds a default instance lazily on the main
 * dispatcher. incodeHandler builds IncodeFlowDependencies from the same scope, ioc and callback
 * only when first read.
 */
package com.cylanix.core.libs.accountverification

import android.content.Context
import app.config3.AppDomain
import com.cylanix.core.libs.accountcommon.usecase.ModalWebViewUseCase
import com.cylanix.core.libs.accountterms.AcceptTermsAction
import com.cylanix.core.libs.accountterms.AcceptTermsConfirmAction
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.core.libs.accountverification.incode.IncodeCallback
import com.cylanix.core.libs.accountverification.incode.IncodeConfigStore
import com.cylanix.core.libs.accountverification.incode.IncodeFlowDependencies
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import coreioc.CoreIoC
import coreioc.CoreIoCFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.VerificationRoute

class AccountVerification internal constructor(
    internal val pluginRegistry: WebViewPluginBase,
    internal val scope: CoroutineScope,
    internal val ioc: CoreIoC,
    private val presentModalWebViewUseCase: ModalWebViewUseCase,
    internal val incodeConfigStore: IncodeCallback,
) {
    companion object {
        /** Built once, on first use, as ProviderFactory's index 15 builds it. */
        private val factory = lazy {
            // Because of Dispatchers.Main, coroutines that verifyUserAsync launches on this
            // default instance run on the main thread.
            AccountVerification(
                PluginRegistry.defaultRegistry, CoroutineScope(Dispatchers.Main), CoreIoCFactory.getInstance(),
                ModalWebViewUseCase.instance, IncodeConfigStore.callback,
            )
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads of incodeHandler.value
     * still build only one IncodeFlowDependencies.
     */
    internal val incodeHandler = lazy {
        IncodeFlowDependencies(scope, ioc, incodeConfigStore)
    }

    /**
     * The returned deferred is handed to both terms actions; nothing else in this method completes
     * it: the flow's end completes it with true, dismissing the modal with false.
     */
    fun verifyUserAsync(appDomain: AppDomain): CompletableDeferred<Boolean> =
        CompletableDeferred<Boolean>().apply {
            // launch returns immediately, and join only keeps this coroutine waiting. The deferred
            // has no parent job, so cancelling scope stops the wait but does not, by itself,
            // complete or cancel the deferred.
            scope.launch {
                // Waits until the modal web view flow has finished
                presentModalWebViewUseCase.presentModalWebView(
                    screen = VerificationRoute.verification,
                    onDismiss = AcceptTermsAction(this@apply, 1) as () -> Unit,
                    capabilities = mapOf(
                        Capability(1, "flow-complete", setOf("complete")) to AcceptTermsConfirmAction(this@apply, 1)
                            as (String, String, String?, ModalContentViewModel, Context) -> Unit,
                    ),
                    appDomain = appDomain,
                ).join()
            }
        }
}
