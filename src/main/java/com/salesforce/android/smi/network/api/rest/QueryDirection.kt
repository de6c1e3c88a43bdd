package com.salesforce.android.smi.network.api.rest

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class QueryDirection(val value: String) {

    /**
     * value holds each direction's string form, which differs from the constant name.
     */
    Ascending("FromStart"), // First To Last
    Descending("FromEnd") // Last To First
}
