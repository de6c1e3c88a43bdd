package com.cylanix.libs.prirovo

import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import coreioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * What [PriroVoVelbeVo] hands a page to: a nested native modal that shows [present]'s source in a
 * CoreWebView under the title, and calls the completion when the modal is disposed.
 */
class PriroVoCallback(@Suppress("unused") private val id: Int) {
    suspend fun present(
        ioc: CoreIoC,
        source: String,
        titleText: String,
        plugin: WebViewPluginBase?,
        onCompletion: () -> Unit,
    ) = presentPriroVoModal(PriroVoVelbeVo(ioc, this, CoroutineScope(Dispatchers.Main)), titleText, null, onCompletion, source)
}
