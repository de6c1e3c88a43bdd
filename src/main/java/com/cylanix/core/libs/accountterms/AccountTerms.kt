package com.cylanix.core.libs.accountterms

import com.cylanix.core.libs.accountcommon.usecase.ModalWebViewUseCase
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import app.config3.AppDomain
import app.config3.ConfigProvider
import ioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import coreioc.CoreIoCFactory
import kotlinx.coroutines.launch
import app.navigation.AcceptTermsRoute

class AccountTerms(
    private val ioc: CoreIoC,
    internal val coreWebViewPluginRegistry: WebViewPluginBase,
    private val scope: CoroutineScope,
    internal val presentModalWebViewUseCase: ModalWebViewUseCase,
) {
    companion object {
        /** Built once, on first use, as ProviderFactory's index 14 builds it. */
        val defaultLazy by lazy {
            AccountTerms(CoreIoCFactory.getInstance(), PluginRegistry.defaultRegistry, CoroutineScope(Dispatchers.Main), ModalWebViewUseCase.instance)
        }
    }

    /**
     * Resolved on first use, so a missing ConfigProvider throws only when the close action is
     * built.
     */
    private val coreConfig: ConfigProvider by lazy {
        ioc.resolve(ConfigProvider::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
    }

    fun acceptTermsAsync(appDomain: AppDomain?): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        scope.launch {
            presentModalWebViewUseCase.presentModalWebView(
                screen = AcceptTermsRoute.acceptTerms,
                // Closing the modal before the flow completes counts as declined.
                onDismiss = {
                    deferred.complete(false)
                },
                capabilities =
                    mapOf(
                        Capability(version = 1, topic = "flow-complete", methods = setOf("complete")) to { _, _, _, modal, _ ->
                            // Only the first complete takes effect; the modal closes with it.
                            deferred.complete(true)
                            modal.dismiss()
                        },
                    ),
                appDomain = appDomain,
            ).await()
        }

        // Returned before the modal is shown; the flow-complete capability completes it with
        // true, and a dismissal before that completes it with false.
        return deferred
    }
}
