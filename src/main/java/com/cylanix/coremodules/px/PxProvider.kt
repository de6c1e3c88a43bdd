package com.cylanix.coremodules.px

import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import ioccontract.CoreIoC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import pxcontract.ConfigProvider

class PxProvider(
    private val ioc: CoreIoC,
    private val pluginRegistry: WebViewPluginBase,
    private val cookiesPlugin: PxCookiePlugin,
    scope: CoroutineScope,
    private val cache: PxCache,
    private val events: Flow<*>,
) : ConfigProvider {
    companion object {
        /**
         * The IO scope is created only on first access to instanceLazy, and all PxProvider
         * instances share it.
         */
        private val instanceLazy = lazy { CoroutineScope(Dispatchers.IO) }
    }
}
