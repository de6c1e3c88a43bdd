/*
 * Returns the provider's current app configuration with its app domain replaced by the web view
 * store's domain, if that store has one.
 */
package app.config5

import app.config3.AppConfig2
import app.config3.ConfigProvider
import app.ioc.CoreIoC
import webview.CoreWebViewConfigStore

class ConfigResolver(
    private val coreIoC: CoreIoC,
    private val coreWebViewConfigStore: CoreWebViewConfigStore,
){

    fun buildConfig(): AppConfig2? {
        val configProvider = coreIoC.resolve(ConfigProvider::class.java)
        val webViewConfig = coreWebViewConfigStore.config
        val appConfig = configProvider?.getCurrentConfig()
        // A missing provider or config yields null; a null web view config or domain keeps the
        // config's own domain.
        return appConfig?.withAppDomain(webViewConfig?.appDomain ?: appConfig.appDomain)
    }

}
