/*
 * Raises the HttpSend send-count cap to Int.MAX_VALUE, so the send count effectively never ends a
 * retry loop.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpSend

object MaxRetriesConfigurer : (HttpSend.Config) -> Unit {
    override fun invoke(t: HttpSend.Config) {
       t.apply {
            maxSendCount = Int.MAX_VALUE
       }
    }
}
