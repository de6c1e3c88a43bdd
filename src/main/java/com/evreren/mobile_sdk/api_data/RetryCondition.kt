/*
 * Decides whether a request that threw is retried: a peer verification failure never is, and other
 * failures are retried until a per-request time budget runs out.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey

import javax.net.ssl.SSLPeerUnverifiedException

import app.camera.BindingHelper

object RetryCondition : (HttpRetryShouldRetryContext, HttpRequestBuilder, Throwable) -> Boolean {
    override fun invoke(p1: HttpRetryShouldRetryContext, request: HttpRequestBuilder, cause: Throwable): Boolean {
        if (cause is SSLPeerUnverifiedException) return false

        // The start time is read from a request attribute whose key name comes from BindingHelper.
        val initialTimestamp = request.attributes.getOrNull(AttributeKey<Long>(BindingHelper.get(1)))

        // Without a start timestamp the request is always retried
        if (initialTimestamp != null) {
            // With the 300000 ms default, a request started 299000 ms ago is retried and one
            // started 300000 ms ago is not.
            val maxRetryTimeMS = request.attributes.getOrNull(AttributeKey<Long>(BindingHelper.get(3))) ?: 300000L
            val elapsedTime = System.currentTimeMillis() - initialTimestamp
            return elapsedTime < maxRetryTimeMS
        }
        return true
    }
}
