package com.cylanix.container.domain

import com.datadog.android.Datadog

/**
 * The Datadog SDK that the app starts (DatadogUMWrapper), as the loggers see it.
 */
class DatadogSdk {
    fun isInitialized(): Boolean = Datadog.isInitialized()
}
