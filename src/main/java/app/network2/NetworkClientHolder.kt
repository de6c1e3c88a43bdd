package app.network2

import dagger.Lazy
import app.config3.ConfigProvider
import app.config3.CustomEnvironment
import app.ioc.CoreIoC
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NetworkClientHolder(
    val okHttpClient: Lazy<*>,
    val coreIoC: CoreIoC
) {
    /**
     * The account service's Retrofit, on the API address of the configured environment and the
     * session's HTTP client. Computed once, on first access.
     */
    val lazyApi = lazy {
        val environment = coreIoC.resolve(ConfigProvider::class.java)?.getCurrentConfig()?.environment
        val baseUrl = (environment as? CustomEnvironment)?.api
            ?: throw IllegalStateException("No account API URL for environment $environment")
        Retrofit.Builder()
            .baseUrl(baseUrl.trimEnd('/') + "/")
            .client(okHttpClient.get() as OkHttpClient)
            .build()
    }
}
