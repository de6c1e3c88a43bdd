/*
 * Presents a WebView route as a modal and hands back a CompletableDeferred that the caller can
 * await. The modal's title is read from the route's string resource through the CoreConfig
 * context. The trailing button defaults to a close button that dismisses whichever
 * ModalContentViewModel the launched coroutine stores. Config lookup and its errors happen
 * synchronously in the call, while showing the modal happens later in the injected coroutine
 * scope.
 */
package com.cylanix.core.libs.accountcommon.usecase

import android.content.res.Resources
import bridge.MessageHandler
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.webview.plugins.Capability
import app.config3.AppDomain
import app.config3.ICoreConfig
import coreioc.CoreIoC
import corewebview.CoreWebViewFactory
import app.navigation.WebViewRoute
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import velbevo.CloseModalButton
import velbevo.ModalButton
import velbevo.ModalConfig

class ModalWebViewUseCase(
    private val coreIoC: CoreIoC,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val coreWebViewFactory: CoreWebViewFactory,
) {
    companion object {
        /**
         * This initializer only throws, so reading instance fails with IllegalArgumentException
         * whenever CoreIoC resolves no ModalWebViewUseCase.
         */
        private val lazyDefault =
            lazy {
                throw IllegalArgumentException("Please ensure that ModalWebViewUseCase is registered on CoreIoC")
            }

        /** The use case registered on CoreIoC. */
        val instance: ModalWebViewUseCase
            get() = CoreIoC.instance().resolve(ModalWebViewUseCase::class.java) ?: lazyDefault.value
    }

    fun presentModalWebView(
        screen: WebViewRoute,
        onDismiss: (() -> Unit)? = null,
        capabilities: Map<Capability, MessageHandler> = emptyMap(),
        dismissOnBack: Boolean = false,
        pluginHandlers: Map<Capability, MessageHandler>? = null,
        fallbackHandler: MessageHandler? = null,
        appDomain: AppDomain? = null,
        modalButton: ModalButton? = null
    ): CompletableDeferred<Unit> {
        val deferredResult = CompletableDeferred<Unit>()
        // The default close button captures this variable. It stays null until the coroutine
        // assigns it, so a close tap before then dismisses nothing.
        var modalResult: ModalContentViewModel? = null
        val coreConfig = coreIoC
            .resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
        // A null context throws NotFoundException instead of yielding a null title. A missing
        // ICoreConfig has already thrown just above.
        val title = (coreConfig as CoreConfig)
            .context
            ?.getString(screen.titleResId) ?: throw Resources.NotFoundException("String resource not found for id: ${screen.titleResId}")

        val config =
            ModalConfig(
                titleText = title,
                trailingActionItem = modalButton ?: CloseModalButton { modalResult?.dismiss() },
                appDomain = appDomain,
            )
        // This block only schedules the presentation, so its result arrives after this method has
        // returned.
        coroutineScope.launch {
            modalResult = coreWebViewFactory.executePresentModalWebView(
                modalResult = modalResult,
                coreWebViewFactory = coreWebViewFactory,
                config = config,
                deferredResult = deferredResult,
                screen = screen,
                pluginHandlers = pluginHandlers,
                capabilities = capabilities,
                fallbackHandler = fallbackHandler,
                appDomain = appDomain,
                onDismiss = onDismiss
            )
        }
        // This method never completes the deferred itself. Only executePresentModalWebView, which
        // receives it, can do so.
        return deferredResult
    }
}
