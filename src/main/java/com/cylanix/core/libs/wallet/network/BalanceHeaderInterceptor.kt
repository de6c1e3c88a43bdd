/*
 * Copies headers from the identity service onto each request, choosing them per request from an
 * optional tag that the caller attached to the request.
 */
package com.cylanix.core.libs.wallet.network

import com.cylanix.core.libs.wallet.network.balances.DynamicBalancesAppDomain
import coreioc.resolve
import identities.ICoreApiIdentities
import ioc.CoreIoC
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds the request headers provided by [ICoreApiIdentities] to every request.
 */
internal class BalanceHeaderInterceptor(
    private val coreIoC: CoreIoC,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val apiIdentities = coreIoC.resolve<ICoreApiIdentities>() ?: throw IllegalArgumentException("Make sure to initialize ICoreApiIdentities")
        // An untagged request yields null here, so getRequestHeaders receives null; header() then
        // replaces any existing value that has the same name.
        val endpoint: DynamicBalancesAppDomain? = chain.request().tag(DynamicBalancesAppDomain::class.java)

        val headers = apiIdentities.getRequestHeaders(endpoint?.deviceMarkerUseCase)
        val newRequest = headers.entries.fold(
            initial = chain.request().newBuilder()) { accumulator, entry ->
            accumulator.header(name = entry.key, value = entry.value)
        }.build()

        return chain.proceed(newRequest)
    }
}
