/*
 * Adds the current session's token as an X-Auth-Token header to outgoing requests, resolving the
 * account service from the IoC container on every call.
 */
package com.cylanix.core.libs.wallet.network

import account.model.HintUnset
import account.model.IAccount
import coreioc.resolve
import ioc.CoreIoC
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
    private val coreIoC: CoreIoC,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val authTokenProvider = coreIoC.resolve<IAccount>() ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")
        // runBlocking holds the OkHttp thread while the session loads; a null session sends the
        // request unchanged.
        val session = authTokenProvider.getSessionAsync(HintUnset, null).await()
        val request = session?.let {
            chain.request().newBuilder()
                .header(name = "X-Auth-Token", value = session.authTokenJwt)
                .build()
        } ?: chain.request()

        chain.proceed(request)
    }
}
