package region.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Holds the region service: the base URL is set before each request, and the client and the
 * API are built once, on first use, from the URL set at that time.
 */
object RegionApiHolder {
    var baseUrl: String? = null

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(5L, TimeUnit.SECONDS)
            .writeTimeout(5L, TimeUnit.SECONDS)
            .build()
    }

    val regionApiLazy: Lazy<RegionApi> = lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl ?: error("environment url not set"))
            .client(okHttpClient)
            .build()
            .create(RegionApi::class.java)
    }
}
