package corewebview

import android.content.Context
import app.config3.AppDomain
import app.config3.ICoreConfig
import app.navigation.WebViewRoute
import bridge.MessageHandler
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent
import coreioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import velbevo.IVelbeVo
import velbevo.ModalConfig
import webview.WebViewConfig

/**
 * Shows a route of the web site in a VelbeVo modal: a CoreWebView on [baseUrl] and the route's
 * path. Each page message goes to every handler whose capability it matches, then to the fallback.
 */
class CoreWebViewFactory(
    private val coreIoC: CoreIoC,
    private val baseUrl: String,
) {

    /** A web view in the route's mode, without header and footer, loading the route's page. */
    fun create(context: Context, screen: WebViewRoute, config: WebViewConfig): CoreWebView =
        CoreWebView(context).apply {
            setConfig(config)
            setSource(baseUrl.trimEnd('/') + screen.path)
        }

    /**
     * Completes [deferredResult] and calls [onDismiss] once the modal is gone, or at once when no
     * modal could be shown. Messages that arrive before the modal is known reach no handler.
     * Gives back the shown modal, whose dismiss the close button calls.
     */
    suspend fun executePresentModalWebView(
        modalResult: ModalContentViewModel?,
        coreWebViewFactory: CoreWebViewFactory,
        config: ModalConfig,
        deferredResult: CompletableDeferred<Unit>,
        screen: WebViewRoute,
        pluginHandlers: Map<Capability, MessageHandler>?,
        capabilities: Map<Capability, MessageHandler>,
        fallbackHandler: MessageHandler?,
        appDomain: AppDomain?,
        onDismiss: (() -> Unit)?,
    ): ModalContentViewModel? {
        val velbeVo = coreIoC.resolve(IVelbeVo::class.java)
            ?: throw IllegalArgumentException("Please ensure that IVelbeVo is registered on CoreIoC")
        val context = coreIoC.resolve(ICoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
        val handlers = capabilities + pluginHandlers.orEmpty()
        var modal: ModalContentViewModel? = modalResult
        val webViewConfig = WebViewConfig(
            authMode = screen.webViewType,
            showHeader = false,
            showFooter = false,
            appDomain = appDomain,
            capabilities = handlers.keys,
            onMessage = { _, topic, method, payload, _ ->
                modal?.let { shown ->
                    handlers.forEach { (capability, handler) ->
                        if (ResponsibleGamingContent.matchesCapability(capability, topic, method)) {
                            handler(topic, method, payload, shown, context)
                        }
                    }
                    fallbackHandler?.invoke(topic, method, payload, shown, context)
                }
            },
        )
        modal = velbeVo.showModal(config) { coreWebViewFactory.create(context, screen, webViewConfig) }
            .await() as? ModalContentViewModel
        val finish = {
            onDismiss?.invoke()
            deferredResult.complete(Unit)
        }
        modal?.let { it.onDispose = { finish() } } ?: finish()
        return modal
    }
}
