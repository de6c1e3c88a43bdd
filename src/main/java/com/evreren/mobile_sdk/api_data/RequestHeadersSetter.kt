/*
 * Copies each map entry into a headers builder with append, which adds a value instead of
 * replacing an existing one.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.http.HeadersBuilder

import java.util.HashMap

class RequestHeadersSetter(val headers: HashMap<String, String>): (HeadersBuilder) -> Unit {
    override fun invoke(t: HeadersBuilder) {
        headers.entries.forEach {
            t.append(it.key, it.value)
        }
    }
}
