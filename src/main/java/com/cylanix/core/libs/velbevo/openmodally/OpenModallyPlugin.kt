/*
 * Registers a WebView plugin with one capability, version 1 "open-modally" with method "post", and
 * sends its messages to a single OpenModallyMessageHandler. The handler calls openInModal on this
 * plugin's scope. openInModal shows a modal that loads the URL through velbeVo and waits for the
 * resulting view model. It then replaces the modal's close button with one that dismisses that
 * model.
 */
package com.cylanix.core.libs.velbevo.openmodally

import app.config3.AppDomain
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import messaging.MessageHandler
import modalcontent.ModalLoadContent
import velbevo.CloseModalButton
import velbevo.ModalConfig
import com.cylanix.core.libs.velbevo.VelbeVo

class OpenModallyPlugin(
    private val velbeVo: VelbeVo
) : WebViewPlugin {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and the empty exception
     * handler drops uncaught failures without any report.
     */
    internal val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, _ -> })
    private val pluginId = "cylanix/core-modal-presenter/open-modally"
    private val handler = OpenModallyMessageHandler(this)

    /**
     * The getter builds a new set on each read.
     */
    override val bridgeHandlers: Set<Capability>
        get() = setOf(
            Capability(
                1,
                "open-modally",
                setOf("post")
            )
        )

    override val id: String get() = pluginId

    override fun getResponseMapper(): MessageHandler = handler

    /**
     * An empty title shows "Loading...". The first close button does nothing, because the view
     * model it must dismiss does not exist until showModal completes.
     */
    internal suspend fun openInModal(title: String, nested: Boolean, url: String, appDomain: AppDomain?) {
        val modalConfig = ModalConfig(
            titleText = title.ifEmpty { "Loading..." },
            trailingActionItem = CloseModalButton {},
            nested = nested
        )
        // The cast throws ClassCastException if showModal yields anything else, and inside scope
        // that failure is swallowed.
        val result = velbeVo.showModal(modalConfig, ModalLoadContent(url, appDomain)).await() as ModalContentViewModel
        result.config.value = result.withTrailingAction(CloseModalButton { result.dismiss() })
    }
}
