/*
 * Builds a Ktor client configuration with request retries and a raised send limit, running on a
 * caller-supplied OkHttp client.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpSend

import okhttp3.OkHttpClient

class HttpClientConfigurer(val client: OkHttpClient): (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(httpClientConfig: HttpClientConfig<OkHttpConfig>) {
        httpClientConfig.apply {
            install(HttpRequestRetry, RetryPluginConfigurer)
            // Without this, HttpSend's default send cap could stop retries that the retry plugin
            // allows without limit.
            install(HttpSend, MaxRetriesConfigurer)
            engine(OkHttpEngineConfigurer(client = client))
        }
    }
}
