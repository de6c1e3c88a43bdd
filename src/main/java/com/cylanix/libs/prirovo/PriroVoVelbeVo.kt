package com.cylanix.libs.prirovo

import com.cylanix.libs.prirovo.PriroVoCallback
import com.cylanix.coremodules.ioc.IocContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase

class PriroVoVelbeVo(
    private val coreIoC: IocContainer,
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
            coreWebViewFactory.present(coreIoC, source, titleText, plugin, onCompletion)
        }
    }
}
