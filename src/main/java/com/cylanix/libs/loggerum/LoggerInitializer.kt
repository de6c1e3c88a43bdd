package com.cylanix.libs.loggerum

import com.cylanix.container.domain.DatadogSdk
import coreioc.CoreIoC

/**
 * Holds the IoC container and an initialization flag guarded by a lock.
 */
class LoggerInitializer(
    private val ioc: CoreIoC,
    private val datadogSdk: DatadogSdk = DatadogSdk(),
) {

    /**
     * Volatile makes the flag visible across threads, and the lock serializes changes to it.
     */
    @Volatile
    private var initialized: Boolean = false

    private val lock = Any()

    /** The app starts the Datadog SDK; the loggers are ready once it runs. */
    fun initialize() {
        synchronized(lock) {
            if (!initialized) initialized = datadogSdk.isInitialized()
        }
    }

    companion object
}
