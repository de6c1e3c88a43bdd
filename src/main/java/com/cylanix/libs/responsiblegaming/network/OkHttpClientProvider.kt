/*
 * Builds one OkHttp client on first use from the shared getter, adding the auth interceptor before
 * the identity-header one, and exposes the ICoreApiIdentities from CoreIoC as a
 * RequestConfigProvider.
 */
package com.cylanix.libs.responsiblegaming.network

import app.network.headers.RequestConfigProvider
import coreioc.CoreIoC
import http.OkHttpClientGetter
import identities.ICoreApiIdentities
import okhttp3.OkHttpClient

internal class OkHttpClientProvider(
    val coreIoC: CoreIoC,
    private val okHttpClientGetter: OkHttpClientGetter,
) {

    val httpClient by lazy {
        okHttpClientGetter.getOkHttpClient().newBuilder()
            .addInterceptor(AuthInterceptor2(coreIoC))
            .addInterceptor(IdentityHeaderInterceptor(coreIoC))
            .build()
    }

    /** The core API's identities on CoreIoC (AccountMessageHandler index 9), whose base URL the requests go to. */
    private val identities = lazy {
        // Runs only on the first getClient call, and if this throws, lazy does not cache the
        // failure and retries on the next access.
        coreIoC.resolve(ICoreApiIdentities::class.java) ?: throw IllegalArgumentException("Make sure to initialize ICoreApiIdentities")
    }

    fun getOkHttpClient(): OkHttpClient = httpClient

    fun getClient(): RequestConfigProvider = identities.value as RequestConfigProvider
}
