/*
 * Before each retried request is resent, sets the shared pinning state to g_2.CONNECTION_ERROR;
 * the request itself is left unchanged.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.request.HttpRequestBuilder

import app.http.PinningStateHolder

object ConnectionErrorLogger : (HttpRetryModifyRequestContext, HttpRequestBuilder) -> Unit {
    override fun invoke(p1: HttpRetryModifyRequestContext, p2: HttpRequestBuilder) {
        PinningStateHolder.setState(g_2.CONNECTION_ERROR)
    }
}
