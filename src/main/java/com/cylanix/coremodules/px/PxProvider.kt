package com.cylanix.coremodules.px

import android.app.Application
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import corepx.ICorePx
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
    val cache: PxCache,
    private val events: Flow<*>,
) : ConfigProvider, ICorePx {
    /**
     * Registers the module on CoreIoC (where the request interceptor finds it) and its cookie
     * plugin with the web view, then starts the PX SDK, which chooses the cache's request handler.
     */
    fun initialize(application: Application) {
        ioc.register(ICorePx::class.java, this)
        pluginRegistry.registerPlugin(cookiesPlugin)
        cache.initialize(application, PxConstants.APP_ID)
    }

    companion object {
        /**
         * The IO scope is created only on first access to instanceLazy, and all PxProvider
         * instances share it.
         */
        private val instanceLazy = lazy { CoroutineScope(Dispatchers.IO) }
    }
}
