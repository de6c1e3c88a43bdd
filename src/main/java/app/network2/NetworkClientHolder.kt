package app.network2

import dagger.Lazy as HttpClient
import app.ioc.CoreIoC

class NetworkClientHolder(
    val okHttpClient: HttpClient<*>,
    val coreIoC: CoreIoC
) {
    /**
     * Computed once, on first access.
     */
    val lazyApi by lazy {
    }
}
