/*
 * Returns the same delay before every retry, read from a request attribute or 1000 ms if unset;
 * the retry count is ignored, so there is no backoff.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpRetryDelayContext
import io.ktor.util.AttributeKey

import app.camera.BindingHelper

object RetryDelayProvider : (HttpRetryDelayContext, Int) -> Long {
    override fun invoke(p1: HttpRetryDelayContext, retries: Int): Long {
        return p1.request.attributes.getOrNull(AttributeKey<Long>(BindingHelper.get(2))) ?: 1000L
    }
}
