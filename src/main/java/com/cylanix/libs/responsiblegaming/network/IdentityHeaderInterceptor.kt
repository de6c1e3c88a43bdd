/*
 * Copies every header that the ICoreApiIdentities on CoreIoC supplies, read through it as a
 * RequestConfigProvider, onto each outgoing request before passing it down the chain.
 */
package com.cylanix.libs.responsiblegaming.network

import coreioc.CoreIoC
import app.network.headers.RequestConfigProvider
import identities.ICoreApiIdentities
import okhttp3.Interceptor
import okhttp3.Response

internal class IdentityHeaderInterceptor(
    private val coreIoC: CoreIoC,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val identities = coreIoC.resolve(ICoreApiIdentities::class.java)
            ?: throw IllegalArgumentException("Make sure to initialize ICoreApiIdentities")

        val headers = (identities as RequestConfigProvider).getRequestHeaders(null)

        val builder = chain.request().newBuilder()
        // header() replaces any value already set under the same name, so these headers win over
        // the request's own.
        headers.forEach { (key, value) -> builder.header(key, value) }
        return chain.proceed(builder.build())
    }
}
