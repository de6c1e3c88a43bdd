/*
 * Appends every map entry as a header; a name already present in the builder ends up with an extra
 * value.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.http.HeadersBuilder

import java.util.HashMap

class RequestHeadersSetterAlt(val headers: HashMap<String, String>): (HeadersBuilder) -> Unit {
    override fun invoke(p1: HeadersBuilder) {
        headers.entries.forEach {
            p1.append(it.key, it.value)
        }
    }
}
