/*
 * Logs up to 200000 bytes of each JSON response body, tagged with method and path, for URLs that
 * shouldLog accepts; shouldLog returns false for every URL.
 */
package com.cylanix.libs.responsiblegaming.network

import logging.ConsoleLogger
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class ResponseLoggingInterceptor (
	private val logger: ConsoleLogger,
) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		val response = chain.proceed(request)

		if (!shouldLog(request.url)) {
			return response
		}
		val isJson = response.body?.contentType()?.subtype?.contains("json", ignoreCase = true) == true
		if (isJson == true) {
			// peekBody copies the bytes without consuming the body, so the caller can still read
			// the whole response.
			val body = response.peekBody(200000L).string()
			val tag = "RAW ${request.method} ${request.url.encodedPath}"
			logger.logDebugEvent(tag, body)
		}
		return response
	}

	companion object {
		/**
		 * Decides for which URLs the raw JSON response gets logged
		 */
		private val shouldLog: (HttpUrl) -> Boolean = { url: HttpUrl ->
			false
		}
	}

}
