/*
 * Loads the account configuration from the account-um-config.json asset on the IO dispatcher and
 * parses it into a Configuration through EnableParser. The companion shares one lazily created
 * instance. Its init resolves the shared IocContainer once and uses it both to reach the
 * ICoreConfig context and to build the parser. Every failure ends in IllegalStateException,
 * including a missing context, an unreadable or blank file, or a parse error.
 */
package com.cylanix.core.libs.accountcommon.configuration

import com.cylanix.coremodules.ioc.IocContainer
import app.config3.ICoreConfig
import coreioc.CoreIoC
import coreioc.shared
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

public class ConfigurationStore {
    private val ioDispatcher: CoroutineDispatcher
    private val fileReader: CoreIoC
    private val biometricsParser: EnableParser

    public suspend fun get(): Configuration = withContext(ioDispatcher) {
        runCatching {
            val jsonText = fileReader
                .resolve(ICoreConfig::class.java)
                ?.context
                ?.assets
                ?.open("account-um-config.json")
                ?.use { it.bufferedReader().readText() }
                ?.takeIf { it.isNotBlank() }

            jsonText?.let {
                Configuration(
                    biometricsParser.parseFitForPlayConfig(JSONObject(jsonText), null),
                )
            }
        }.getOrNull() ?: throw IllegalStateException("Configuration not found")
    }

    init {
        val coreIoC = IocContainer.shared()
        ioDispatcher = Dispatchers.IO
        fileReader = coreIoC
        biometricsParser = EnableParser(coreIoC)
    }

    public companion object {

        /**
         * lazy uses its default synchronized mode, so concurrent first calls build only one store.
         */
        private val lazyInstance: Lazy<ConfigurationStore> = lazy { ConfigurationStore() }

        public val instance: ConfigurationStore
            get() = lazyInstance.value
    }
}
