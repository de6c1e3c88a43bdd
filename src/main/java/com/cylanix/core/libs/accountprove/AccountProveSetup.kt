package com.cylanix.core.libs.accountprove

import com.cylanix.core.libs.accountprove.usecase.ProveAuthenticationUseCase
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import coreioc.CoreIoC
import coreioc.CoreIoCFactory

class AccountProveSetup(val pluginRegistry: WebViewPluginBase, val plugin: AccountProvePlugin) {

    companion object {
        /**
         * The app's CoreIoC, where the use case finds the application context and the app config.
         */
        val ioc: CoreIoC get() = CoreIoCFactory.getInstance()
        /**
         * Shares the same use case and presenter with every reader of the plugin.
         */
        val proveAuthenticationUseCase by lazy {
            ProveAuthenticationUseCase(ioc)
        }
        val externalUrlPresenter by lazy {
            ExternalUrlPresenter(ioc)
        }
        val accountProvePlugin by lazy {
            AccountProvePlugin(proveAuthenticationUseCase, externalUrlPresenter)
        }
    }

}
