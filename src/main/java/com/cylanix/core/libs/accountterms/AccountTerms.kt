package com.cylanix.core.libs.accountterms

import com.cylanix.core.libs.accountcommon.usecase.ModalWebViewUseCase
import com.cylanix.core.libs.accountcommon.usecase.ProviderFactory
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import app.config3.AppDomain
import app.config3.ConfigProvider
import ioc.CoreIoC
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import velbevo.ModalAction
import velbevo.ModalController
import app.navigation.AcceptTermsRoute

class AccountTerms(
    private val ioc: CoreIoC,
    private val coreWebViewPluginRegistry: WebViewPluginBase,
    private val scope: CoroutineScope,
    private val presentModalWebViewUseCase: ModalWebViewUseCase,
) {
    companion object {
        val defaultLazy by lazy { ProviderFactory.provider }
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
            // Stays null until the modal controller is returned, so a close tapped earlier does
            // nothing.
            var weakWrapper: WeakReference<ModalController?>? = null

            val network = presentModalWebViewUseCase.presentModalWebView(
                AcceptTermsRoute,
                defaultAction =
                {
                    deferred.complete(true)
                },
                actions =
                    mapOf(
                        Capability(version = 1, topic = "flow-complete", methods = setOf("complete")) to {
                            // Only the first complete takes effect; later calls return false.
                            deferred.complete(true)
                        },
                    ),
                closeAction =
                    coreConfig.context?.let {
                        ModalAction(text = it.getString(R.string.core_close)) {
                            weakWrapper?.get()?.close()
                        }
                    },
                appDomain = appDomain,
            ).await()

            weakWrapper = WeakReference(network)
        }

        // Returned before the modal is shown; only the default action or the flow-complete
        // capability completes it, always with true.
        return deferred
    }
}
