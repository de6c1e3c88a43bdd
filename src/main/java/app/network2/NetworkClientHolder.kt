package app.network2

import app.http.HttpClient
import app.ioc.CoreIoC

class NetworkClientHolder(
    val okHttpClient: HttpClient,
    val coreIoC: CoreIoC
) {
    /**
     * Computed once, on first access.
     */
    val lazyApi by lazy {
    }
}
