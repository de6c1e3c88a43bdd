package com.cylanix.libs.prirovo

import android.view.View
import app.config3.AppDomain
import app.config3.ConfigProvider
import coreioc.CoreIoC
import modalcontent.ModalLoadContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase

class PriroVoVelbeVo(
    val ioc: CoreIoC,
    private val coreWebViewFactory: PriroVoCallback,
    private val coroutineScope: CoroutineScope,
) {
    fun present(
        source: String,
        titleText: String,
        plugin: WebViewPluginBase?,
        onCompletion: () -> Unit,
    ) {
        // Returns at once; the callback runs later on coroutineScope and is skipped if that scope
        // is already cancelled.
        coroutineScope.launch {
            coreWebViewFactory.present(ioc, source, titleText, plugin, onCompletion)
        }
    }

    /** Opens the web page at [webviewRoute] in a nested modal titled [title]. */
    fun showWebview(webviewRoute: String, title: String, appDomain: AppDomain?) = present(webviewRoute, title, null) {}

    /**
     * The modal's content: a CoreWebView on [source] under [appDomain], made with the app context that
     * the core config holds.
     */
    fun createContent(source: String, appDomain: AppDomain?): View =
        ModalLoadContent(source, appDomain).invoke(
            ioc.resolve(ConfigProvider::class.java)?.context
                ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig"),
        )
}
