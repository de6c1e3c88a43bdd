/*
 * Makes the Ktor OkHttp engine reuse the given client, so settings already built into that client
 * apply to every call.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.engine.okhttp.OkHttpConfig

import okhttp3.OkHttpClient

class OkHttpEngineConfigurer(val client: OkHttpClient): (OkHttpConfig) -> Unit {
    override fun invoke(t: OkHttpConfig) {
        t.apply {
            preconfigured = client
        }
    }
}
