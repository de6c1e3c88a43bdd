package com.cylanix.libs.responsiblegaming.network

import coreioc.CoreIoC
import http.OkHttpClientGetter

internal class OkHttpClientProvider(
    private val coreIoC: CoreIoC,
    private val okHttpClientGetter: OkHttpClientGetter,
) {

    /**
     * Built once on first use. newBuilder keeps the base client's settings, and the auth
     * interceptor runs before the identity one.
     */
    val httpClient by lazy {
        okHttpClientGetter.getOkHttpClient().newBuilder()
            .addInterceptor(AuthInterceptor2(coreIoC))
            .addInterceptor(IdentityHeaderInterceptor(coreIoC))
            .build()
    }
}
