package com.cylanix.core.libs.wallet.network

import app.config3.ConfigProvider
import app.config3.CustomEnvironment
import com.cylanix.core.libs.wallet.logging.WalletLoggerImpl
import ioc.CoreIoC
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NetworkClientHolder(
    private val coreIoC: CoreIoC,
    private val logger: WalletLoggerImpl,
) {
    /**
     * The client is built on first access and reused: the session's token, the API identities'
     * headers, and the raw JSON log of the wallet's answers. Default lazy initialization is
     * thread-safe.
     */
    @PublishedApi
    internal val client: Retrofit by lazy {
        val environment = coreIoC.resolve(ConfigProvider::class.java)?.getCurrentConfig()?.environment
        val baseUrl = (environment as? CustomEnvironment)?.api
            ?: throw IllegalStateException("No wallet API URL for environment $environment")
        Retrofit.Builder()
            .baseUrl(baseUrl.trimEnd('/') + "/")
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(AuthInterceptor(coreIoC))
                    .addInterceptor(BalanceHeaderInterceptor(coreIoC))
                    .addInterceptor(RawJsonLogInterceptor(logger))
                    .build()
            )
            .build()
    }

    inline fun <reified T> api(): T = client.create(T::class.java)
}
