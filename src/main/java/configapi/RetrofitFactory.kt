package configapi

import okhttp3.OkHttpClient

/** Hands the account hub's config store the HTTP client that its requests go through. */
class RetrofitFactory(private val client: OkHttpClient = OkHttpClient()) {
    fun provideClient(): OkHttpClient = client
}
