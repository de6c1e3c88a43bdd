/*
 * Presents a modal through the IModalPresenter resolved from the IoC container, and returns at
 * once a Deferred that later yields the ModalContentViewModel. The presenter builds
 * ModalWebViewContent from the screen, cookies, capabilities and message handler. When
 * presentation finishes, the Deferred completes with the model, or it is cancelled when none is
 * produced or the coroutine ends without completing it.
 */
package com.cylanix.core.libs.accountcommon.usecase

import com.cylanix.container.webview.ModalWebViewContent
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.coremodules.webview.plugins.Capability
import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import bridge.MessageHandler
import modal.IModalPresenter
import velbevo.ModalConfig
import screen.Screen

class PresentModalWebViewUseCase(private val ioc: IocContainer) {

    fun execute(
        coroutineScope: CoroutineScope,
        config: ModalConfig,
        screen: Screen,
        cookies: Map<String, String>,
        capabilities: Map<Capability, MessageHandler>,
        onMessageListener: MessageHandler,
        overrideAppDomain: AppDomain,
        onDismiss: () -> Unit,
    ): Deferred<ModalContentViewModel?> {
        val deferredModal = CompletableDeferred<ModalContentViewModel?>()
        // The onClose callback reads and clears this captured var, so it holds the model only
        // while the modal is open.
        var modal: ModalContentViewModel? = null
        coroutineScope.launch {
            // A missing presenter throws here, which ends the coroutine, and the completion
            // handler below then cancels deferredModal.
            val velbeVo = requireNotNull(ioc.resolve(IModalPresenter::class.java)) {
                "Please ensure that IModalPresenter is registered on CoreIoC"
            }
            modal = velbeVo.present(config) {
                ModalWebViewContent(
                    this@PresentModalWebViewUseCase,
                    screen,
                    cookies,
                    capabilities,
                    onMessageListener,
                    modal,
                    overrideAppDomain,
                )
            }.await()
            // This copy to a val lets the null check smart-cast, since the captured var cannot be
            // smart-cast.
            val presented = modal
            if (presented != null) {
                // Closing the modal runs the caller's dismiss callback first and then drops the
                // local reference.
                presented.onClose = {
                    onDismiss()
                    modal = null
                }
                deferredModal.complete(presented)
            } else {
                // No modal could be presented
                deferredModal.cancel()
            }
        }.invokeOnCompletion { deferredModal.cancel() }
        // Awaiting this throws CancellationException when no modal was presented.
        return deferredModal
    }
}
