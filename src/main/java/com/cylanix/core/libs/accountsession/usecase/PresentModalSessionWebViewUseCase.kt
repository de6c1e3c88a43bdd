/*
 * Presents account-session web pages in a modal and returns a deferred for callers to await. The
 * overload named executeForSession on the JVM hands its work to presentModalSessionWebViewAction,
 * which completes the session result. The other overload presents the modal itself, routes
 * unhandled messages to onMessageListener and clears the plugin's isPresenting flag when the modal
 * ends. Both overloads launch on the injected scope and return at once.
 */
package com.cylanix.core.libs.accountsession.usecase

import android.content.Context
import app.navigation.WebViewRoute
import plugin.CommonSessionWebViewPlugin
import com.cylanix.core.libs.accountcommon.usecase.ModalWebViewUseCase
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import bridge.MessageHandler
import com.cylanix.coremodules.webview.plugins.Capability
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.auth.RefreshableSession
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin

class PresentModalSessionWebViewUseCase(
    private val scope: CoroutineScope,
    private val presentModalWebViewUseCase: ModalWebViewUseCase,
    private val sessionWebViewPlugin: AccountSessionCoreWebViewPlugin,
) {
    private val coroutineScope get() = scope
    private val accountSessionCoreWebViewPlugin get() = sessionWebViewPlugin

    /**
     * Both overloads take a route, a function and two maps, so they erase to the same JVM
     * signature; this one gets a distinct JVM name.
     */
    @JvmName("executeForSession")
    fun execute(
        screen: WebViewRoute,
        onDismiss: () -> Unit,
        capabilities: Map<String, Any>,
        additionalParams: Map<String, Any>?):
            CompletableDeferred<Result<RefreshableSession?>> {
        // This method never completes the deferred; presentModalSessionWebViewAction is given it
        // to do so.
        val result = CompletableDeferred<Result<RefreshableSession?>>()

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

    fun execute(
        screen: WebViewRoute,
        onDismiss: () -> Unit,
        capabilities: Map<Capability, MessageHandler>,
        cookies: Map<String, String>,
    ): CompletableDeferred<ModalContentViewModel?> {
        // Returned before presentation; it completes (with no modal) once the modal is gone: the
        // capabilities' handlers get the modal itself.
        val deferredModal = CompletableDeferred<ModalContentViewModel?>()
        coroutineScope.launch {
            presentModalWebViewUseCase.presentModalWebView(
                screen = screen,
                fallbackHandler = ::onMessageListener,
                onDismiss = {
                    accountSessionCoreWebViewPlugin.isPresenting = false
                    onDismiss()
                },
                capabilities = capabilities,
            ).await()
            // isPresenting is cleared both in the dismiss callback and after the await, so it ends
            // false whichever way presentation finishes.
            accountSessionCoreWebViewPlugin.isPresenting = false
            deferredModal.complete(null)
        }

        return deferredModal
    }

    private fun onMessageListener(
        name: String,
        pageType: String,
        data: String?,
        presenter: ModalContentViewModel?,
        context: Context,
    ) {
        // Messages that are not of interest are ignored, and the page name stays as it is.
        if (CommonSessionWebViewPlugin.isEventOfInterest(name, pageType)) {
            with(context) {
                // page name string resources for the join and login pages
                when {
                    // Any final input name other than join or login maps to null, so the page name
                    // stays unchanged.
                    CommonSessionWebViewPlugin.finalInputName(data) == "join" -> 2131951675
                    CommonSessionWebViewPlugin.finalInputName(data) == "login" -> 2131951674
                    else -> null
                }
                    ?.let { getString(it) }
                    ?.let { screenName ->
                        if (presenter?.pageName?.value != screenName) {
                            // A name equal to the current one is not written again, and a null
                            // presenter leaves nothing to update.
                            presenter?._pageName?.value = screenName
                        }
                    }
            }
        }
    }
}
