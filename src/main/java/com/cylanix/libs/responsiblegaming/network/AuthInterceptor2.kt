/*
 * An OkHttp interceptor that blocks the calling thread while it fetches the current session from
 * the IAccount on CoreIoC, and adds that session's JWT as the X-Auth-Token header when a session
 * exists.
 */
package com.cylanix.libs.responsiblegaming.network

import account.model.HintUnset
import account.model.IAccount
import app.auth.RefreshableSession
import coreioc.CoreIoC
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthInterceptor2(
    private val coreIoC: CoreIoC,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        // Resolved again on every request, so a missing registration throws here instead of
        // sending the request.
        val account = coreIoC.resolve(IAccount::class.java)
            ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")

        val session = account.getSessionAsync(HintUnset, null).await()

        // Attach the session token when there is one, otherwise send the request unchanged
        session?.let {
            // This cast throws if the session is not a RefreshableSession.
            it as RefreshableSession
            val newRequest: Request = chain.request().newBuilder()
                .header("X-Auth-Token", it.authTokenJwt)
                .build()
            return@runBlocking chain.proceed(newRequest)
        } ?: chain.proceed(chain.request())
    }
}
