/*
 * Retries thrown exceptions with no count limit while RetryCondition allows it, marks a connection
 * error before each resend and waits as RetryDelayProvider says.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpRequestRetryConfig

object RetryPluginConfigurer : (HttpRequestRetryConfig) -> Unit {
    override fun invoke(t: HttpRequestRetryConfig) {
        t.apply {
            retryOnExceptionIf(Int.MAX_VALUE, RetryCondition)
            modifyRequest(ConnectionErrorLogger)
            delayMillis(block = RetryDelayProvider)
        }
    }
}
