package app.http

import dagger.Lazy
import okhttp3.OkHttpClient

/**
 * The app's shared HTTP client, built on first use: the Dagger graph hands it over as a [Lazy] so
 * that nothing is set up before a request needs it.
 */
class HttpWrapper(private val okHttpClient: Lazy<OkHttpClient>) {

    val client: OkHttpClient
        get() = okHttpClient.get()
}
