package region.api

import app.ui.state.SdkSingletonFactory
import okhttp3.OkHttpClient

/**
 * Holds the region service: the base URL is set before each request, and the client and the
 * API are built once, on first use, from the URL set at that time.
 */
object RegionApiHolder {
    var baseUrl: String? = null

    val okHttpClient: OkHttpClient by lazy { SdkSingletonFactory(11)() as OkHttpClient }

    val regionApiLazy: Lazy<RegionApi> = lazy { SdkSingletonFactory(12)() as RegionApi }
}
