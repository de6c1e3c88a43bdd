package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.y_2

object RetryPluginConfigurer : (y_2) -> Unit {
    override fun invoke(t: y_2) {
        t.apply {
            y_2.b(this, Int.MAX_VALUE)
            b = RetryCondition
            d = ConnectionErrorLogger
            a(RetryDelayProvider)
        }
    }
}
