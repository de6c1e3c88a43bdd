package com.cylanix.libs.loggerum

import com.cylanix.container.domain.DatadogSdk
import coreioc.CoreIoC

/**
 * Holds the IoC container and an initialization flag guarded by a lock.
 */
class LoggerInitializer(
    private val ioc: CoreIoC,
    datadogSdk: DatadogSdk = DatadogSdk(),
) {

    /**
     * Volatile makes the flag visible across threads, and the lock serializes changes to it.
     */
    @Volatile
    private var initialized: Boolean = false

    private val lock = Any()

    companion object
}
