/*
 * Sends log events to a lazily created logger in the background: log() launches a job that obtains
 * the shared logger and writes the event, and any failure is swallowed. Double-checked locking on
 * a shared Deferred means one creation is in flight at a time. A failed creation is cleared so
 * that the next call tries again.
 */
package com.cylanix.libs.prirovo.observability

import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.libs.loggerum.UnifiedLogger
import coreioc.CoreIoC
import coreioc.create
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.LoggerFactory

internal class PriroVoObservability {

    /**
     * SupervisorJob keeps one failed job from cancelling the scope and the log calls that follow.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val version: String = "4.0.6"
    private val coreIoC: CoreIoC = IocContainer.create()

    // Logger creation shared by all callers; dropped again when it fails so a later call retries.
    @Volatile
    private var loggerDeferred: Deferred<UnifiedLogger?>? = null

    private suspend fun getLogger(): UnifiedLogger? {
        // Without a registered LoggerFactory the event is dropped and no deferred is created.
        val factory = coreIoC.resolve(LoggerFactory::class.java) ?: return null
        if (loggerDeferred == null) {
            synchronized(this) {
                if (loggerDeferred == null) {
                    loggerDeferred = coroutineScope.async {
                        factory.createLogger(
                            name = "PriroVoUM",
                            platformOrVersion = version,
                        )
                    }
                }
            }
        }
        val deferred = loggerDeferred ?: return null
        val result = runCatching { deferred.await() }
        if (result.exceptionOrNull() != null) {
            synchronized(this) {
                // Clears the field only if no other caller has already replaced the failed
                // deferred.
                if (loggerDeferred === deferred) {
                    loggerDeferred = null
                }
            }
        }
        return result.getOrNull()
    }

    fun log(log: LogEvent) {
        // Returns at once; jobs run concurrently on Default, so events may reach the logger out of
        // order.
        coroutineScope.launch {
            runCatching {
                getLogger()?.log(
                    level = log.level,
                    message = log.message,
                    attributes = log.attributes,
                )
            }
        }
    }
}
