/*
 * Logs the raw body of JSON responses after each call completes and returns the response unchanged
 * to the caller. Responses that have no body, or that are not JSON, pass through without logging.
 */
package com.cylanix.core.libs.wallet.network

import com.cylanix.core.libs.wallet.logging.WalletLoggerImpl
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

internal class RawJsonLogInterceptor(
    private val logger: WalletLoggerImpl,
) : Interceptor {

    @Suppress("ReturnCount")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (!shouldLog(request.url)) {
            return response
        }

        val contentType = response.body?.contentType()
        // Matches any subtype ending in json, such as json or problem+json, in any case; a missing
        // body or content type counts as not JSON.
        val isJson =
            contentType?.subtype?.endsWith(suffix = "json", ignoreCase = true) == true
        if (!isJson) {
            return response
        }

        val endpoint = request.url.encodedPath

        // Peeks a copy so the original body can still be consumed downstream
        val bodyString = response.peekBody(200000).string()
        // Only the first 200000 bytes are peeked, so a longer body is logged cut short; the event
        // name reads like "RAW GET /accounts".
        logger.logEvent(
            "RAW ${request.method} $endpoint",
            bodyString,
            false
        )

        return response
    }

    private fun List<String>.matchesPathSegments(vararg segments: String): Boolean =
        size == segments.size && segments.foldIndexed(
            initial = true
        ) { index, isMatching, segment ->
            isMatching && this@matchesPathSegments[index] == segment
        }

    private companion object {
        /**
         * Accepts every URL, so the check in intercept never skips logging.
         */
        val shouldLog: (HttpUrl) -> Boolean = { true }
    }
}
