package com.cylanix.core.libs.accountcommon.configuration

import coil.disk.EnableParser
import com.cylanix.coremodules.ioc.IocContainer
import app.config3.ICoreConfig
import coreioc.shared
import app.holder2.DispatchHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.capture.CallbackWrapper

public class ConfigurationStore {
    private val ioDispatcher: CoroutineDispatcher
    private val fileReader: CallbackWrapper
    private val biometricsParser: DispatchHolder

    /**
     * Runs on the IO dispatcher because the asset read blocks.
     */
    public suspend fun get(): Configuration = withContext(ioDispatcher) {
        // A missing context, missing or blank asset, bad JSON, or failed parse all end in the same
        // IllegalStateException.
        runCatching {
            // fileReader.target must be an IocContainer; otherwise the cast throws and get fails.
            val jsonText = (fileReader.target as IocContainer)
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
        fileReader = CallbackWrapper(coreIoC, 20)
        biometricsParser = DispatchHolder(coreIoC, EnableParser(coreIoC))
    }

    public companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent callers share one instance.
         */
        private val lazyInstance: Lazy<ConfigurationStore> = lazy { ConfigurationStore() }

        public val instance: ConfigurationStore
            get() = lazyInstance.value
    }
}
