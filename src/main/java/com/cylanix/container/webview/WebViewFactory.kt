/*
 * Creates a CoreWebView for a Context along one of two configurations, chosen by which constructor
 * built the factory. Both constructors write into the same seven shared slots plus kind, and
 * invoke casts each slot back by position, so a slot's meaning depends on kind. The first path
 * builds the view itself, attaches listeners, sets the URL and passes the view to a ready
 * callback; the second takes the view from the use case's provider and attaches an account
 * listener.
 */
package com.cylanix.container.webview

import adapters.FunctionAdapter
import android.content.Context
import androidx.compose.foundation.gestures.X_2
import androidx.compose.ui.unit.LayoutDirection
import callbacks.WebViewCallback
import com.cylanix.core.libs.accountcommon.usecase.AccountWebViewListener
import com.cylanix.core.libs.accountcommon.usecase.AccountWebViewUseCase
import com.cylanix.core.libs.velbevo.Modal
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.WebViewModeOption
import app.config3.AppDomain
import app.config3.ICoreConfig
import kotlin.jvm.internal.Ref
import layout.PaddingHolder
import requests.WebViewRequest
import webview.WebViewConfig

// Builds a CoreWebView either for a Compose host (kind 0) or for an account web view (kind 1).
internal class WebViewFactory : (Context) -> CoreWebView {
    /**
     * 0 picks the first branch of invoke and any other value picks the account branch; the
     * constructors set only 0 or 1.
     */
    private val kind: Int
    /**
     * The casts in invoke assume the type that this slot's constructor stored, so a wrong argument
     * order would throw ClassCastException only when the view is built.
     */
    private val urlOrUseCase: Any
    private val readyCallbackOrRequest: Any
    private val pageCallbackOrHeaders: Any?
    private val messageCallbackOrHandlers: Any
    private val callback: Function<*>
    private val paddingOrModalRef: Any
    private val layoutDirectionOrDomain: Any?

    public constructor(url: String, onWebViewReady: (CoreWebViewApi) -> Unit, onMessage: Function2<*, *, *>, onPageEvent: Function1<*, *>, padding: PaddingHolder, onNavigation: Function2<*, *, *>, layoutDirection: LayoutDirection) {
        this.kind = 0
        this.urlOrUseCase = url
        this.readyCallbackOrRequest = onWebViewReady
        this.messageCallbackOrHandlers = onMessage
        this.pageCallbackOrHeaders = onPageEvent
        this.paddingOrModalRef = padding
        this.callback = onNavigation
        this.layoutDirectionOrDomain = layoutDirection
    }

    public constructor(useCase: AccountWebViewUseCase, request: WebViewRequest, headers: Map<String, String>?, messageHandlers: Map<String, *>, resultCallback: WebViewCallback, modalRef: Ref.ObjectRef<Modal?>, appDomain: AppDomain?) {
        this.kind = 1
        this.urlOrUseCase = useCase
        this.readyCallbackOrRequest = request
        this.pageCallbackOrHeaders = headers
        this.messageCallbackOrHandlers = messageHandlers
        this.callback = resultCallback
        this.paddingOrModalRef = modalRef
        this.layoutDirectionOrDomain = appDomain
    }

    /**
     * Needed because the slots are typed Any.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(context: Context): CoreWebView {
        when (kind) {
            0 -> {
                val url = urlOrUseCase as String
                val onWebViewReady = readyCallbackOrRequest as (CoreWebViewApi) -> Unit
                val onMessage = messageCallbackOrHandlers as Function2<*, *, *>
                val onPageEvent = pageCallbackOrHeaders as Function1<*, *>
                val padding = paddingOrModalRef as PaddingHolder
                val onNavigation = callback as Function2<*, *, *>
                val layoutDirection = layoutDirectionOrDomain as LayoutDirection
                // Fixed here, whereas the account path takes its mode from the request.
                val webViewMode: WebViewModeOption = WebViewModeOption.Default

                val coreWebView: CoreWebView = CoreWebView(context = context)
                coreWebView.setConfig(config = WebViewConfig(authMode = webViewMode, scrollEnabled = false, messageListener = FunctionAdapter(1, onMessage), pageListener = X_2(onPageEvent, padding, onNavigation, coreWebView, layoutDirection, 3)))
                // The config is applied before the source and the ready callback runs last, so the
                // callback receives a configured view that already has its URL.
                coreWebView.setSource(source = url)
                onWebViewReady.invoke(coreWebView)
                return coreWebView
            }
            else -> {
                val useCase = urlOrUseCase as AccountWebViewUseCase
                val request = readyCallbackOrRequest as WebViewRequest
                val headers = pageCallbackOrHeaders as Map<String, String>?
                val messageHandlers = messageCallbackOrHandlers as Map<String, *>
                val resultCallback = callback as WebViewCallback
                val modalRef = paddingOrModalRef as Ref.ObjectRef<Modal?>
                var appDomain = layoutDirectionOrDomain as AppDomain?
                val url = request.url
                val mode = request.mode
                // Read once, so a Modal placed in the ref after invoke is not seen by the
                // listener.
                val modal = modalRef.element

                val coreWebView: CoreWebView = useCase.webViewProvider.create(context)
                coreWebView.setSource(source = url)
                // A passed domain wins; only a null one falls back to the current config's domain,
                // which may itself be null.
                if (appDomain == null) {
                    // Throws IllegalArgumentException when CoreIoC has no ICoreConfig.
                    val registered = useCase.coreIoC.resolve(ICoreConfig::class.java)
                        ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
                    appDomain = (registered as ICoreConfig).getCurrentConfig()?.appDomain
                }
                // Null headers become an empty map; allowedMessages is the key set of the
                // handlers, so only message names that have a handler are listed.
                coreWebView.setConfig(config = WebViewConfig(headers = headers ?: emptyMap(), authMode = mode, listener = AccountWebViewListener(useCase, modal, context, messageHandlers, resultCallback), appDomain = appDomain, allowedMessages = messageHandlers.keys))
                return coreWebView
            }
        }
    }

}
