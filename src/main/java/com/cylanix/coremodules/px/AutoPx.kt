package com.cylanix.coremodules.px

import com.cylanix.coremodules.ioc.IocContainer
import kotlinx.coroutines.runBlocking
import app.config4.ConfigBase
import model.ConfigEmpty
import model.ConfigHeaders
import okhttp3.Interceptor
import okhttp3.Response

class AutoPx(
    private val cache: PxCache
) : Interceptor {
    private val logger = LogEventUseCase(IocContainer.instance)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Fetch PxRequestHandler from cache
        val px = runBlocking { cache.get() }

        val modifiedRequest = originalRequest.newBuilder()

        // Apply Px headers for request
        runBlocking {
            // These headers replace any same-named request headers. A null result adds nothing.
            px.getRequestHeaders(originalRequest.url.toString())?.let { headers ->
                headers.forEach { (key, value) -> if (value != null) modifiedRequest.header(key, value) }
            }
        }

        val response = chain.proceed(modifiedRequest.build())

        val url = "${response.request.url.scheme}://${response.request.url.host}${response.request.url.encodedPath}"
        logger.log("px-intercept", mapOf("url" to url))

        // Handle 403 responses
        if (response.code == 403) {
            // The body can be read only once, so it is kept as a string for both logging and
            // handleFailedRequest.
            val responseBody = response.body?.string() ?: ""
            response.body?.close() // Important to close the response body stream

            logger.log("px-intercept_responseBody", mapOf("responseBody" to responseBody))

            return runBlocking {
                val config = px.handleFailedRequest(403, responseBody)

                return@runBlocking when (config) {
                    is ConfigEmpty, is ConfigBase -> response // No retry needed

                    is ConfigHeaders -> {
                        // Build and retry request with new headers from handleFailedRequest
                        val retryRequestBuilder = originalRequest.newBuilder()
                        // The retry starts again from originalRequest, so only the config headers
                        // are set on it.
                        config.headers.forEach { (key, value) -> retryRequestBuilder.header(key, value) }
                        // The retry response is returned as it is, even when it is another 403.
                        chain.proceed(retryRequestBuilder.build())
                    }
                    // Any other node (e.g. NonPxError) is not retried either.
                    else -> response
                }
            }
        }

        return response // Return original response if not 403
    }
}
