package http

import okhttp3.OkHttpClient

/** Gives the base HTTP client that a module's own client builds on (its interceptors added to a copy). */
fun interface OkHttpClientGetter {
    fun getOkHttpClient(): OkHttpClient
}
