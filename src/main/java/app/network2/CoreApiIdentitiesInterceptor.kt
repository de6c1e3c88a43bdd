/*
 * Adds identity headers to each outgoing request, and the NetworkRequestTag attached to the
 * request decides which app domain they are built for. The identities object is resolved from the
 * container on every call, so it may be registered after the interceptor is created. A missing
 * tag, a missing required domain or unregistered identities each throw IllegalArgumentException
 * before anything is sent.
 */
package app.network2

import identities.ICoreApiIdentities
import app.ioc.CoreIoC
import com.cylanix.coremodules.ioc.IocContainer
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response

/** Interceptor that adds headers from ICoreApiIdentities to the request. */
class CoreApiIdentitiesInterceptor(val coreIoC: CoreIoC) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Get the tag from the request
        val networkRequestTag = originalRequest.tag(NetworkRequestTag::class.java)
                ?: throw IllegalArgumentException("Request Tag not found. Please make sure to set the tag for the request.")

        val isAppDomainRequired = networkRequestTag.isAppDomainRequired
        val appDomainFromTag = networkRequestTag.appDomain

        // A null domain is allowed when not required and is passed on as null.
        if (isAppDomainRequired && appDomainFromTag == null) {
            throw IllegalArgumentException("AppDomain is required but not found in the request tag.")
        }

        val coreApiIdentities = (coreIoC as IocContainer).resolve(ICoreApiIdentities::class.java)
                ?: throw IllegalArgumentException("Please make sure to register ICoreApiIdentities on CoreIoC.")

        // Get headers from coreApiIdentities
        val headers = coreApiIdentities.getRequestHeaders(
                appDomain = appDomainFromTag
        )

        // Add the headers to the request
        val newRequest = originalRequest.newBuilder()
                .headers(originalRequest.headers.newBuilder().addAll(headers.toHeaders()).build())
                .build()

        // Only the rebuilt request goes down the chain, and addAll appends rather than replacing
        // same-named headers.
        return chain.proceed(newRequest)
    }
}
