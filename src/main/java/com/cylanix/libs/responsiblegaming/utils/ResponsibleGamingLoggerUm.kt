/*
 * Keeps one UnifiedLogger for the library. getLoggerUm resolves a LoggerFactory from CoreIoC,
 * turns it into a logger and caches it in a volatile field. On failure it returns null and leaves
 * the cache empty, so the next call tries again. The log extension passes an UmLogEntry's level
 * and message together.
 */
package com.cylanix.libs.responsiblegaming.utils

import com.cylanix.libs.loggerum.UnifiedLogger
import coreioc.CoreIoC

internal object ResponsibleGamingLoggerUm {
    private val defaultResolver = LoggerUmResolver()

    @Volatile
    private var loggerUm: UnifiedLogger? = null
    private val lock = Any()

    /**
     * Picks the first stack frame from this library's package outside this object. If none is
     * found, the file is empty and the line is 0. The error message text is always the same.
     */
    internal fun captureCallerInfo(): Map<String, Any> {
        val stack = Thread.currentThread().stackTrace
        val callerFrame =
            stack.firstOrNull { element ->
                element.className.startsWith("com.cylanix.libs.responsiblegaming.") &&
                    !element.className.startsWith(ResponsibleGamingLoggerUm::class.java.name)
            }

        val file = callerFrame?.fileName.orEmpty()
        val line = callerFrame?.lineNumber ?: 0

        return mapOf(
            "file" to file,
            "line" to line,
            "errorMessage" to "Failed to decode response to expected type",
        )
    }

    fun getLoggerUm(coreIoC: CoreIoC): UnifiedLogger? {
        val libraryVersion = "4.1.1"
        val resolveLoggerUm = LoggerUmResolver()
        val createLoggerFromResolved = LoggerUmFactory()
        // Double-checked locking: the volatile read skips the lock once the logger is cached, and
        // the second check inside the lock stops two threads from both creating one.
        return loggerUm ?: synchronized(lock) {
            loggerUm ?: run {
                // A failed cast, resolve or creation gives null here instead of throwing.
                runCatching {
                    resolveLoggerUm(coreIoC)?.let { createLoggerFromResolved(it, libraryVersion) }
                }.getOrNull()?.also { loggerUm = it }
            }
        }
    }

    @JvmName("logEntry")
    internal fun log(loggerUm: UnifiedLogger, entry: UmLogEntry, extras: Map<String, Any>? = null) = loggerUm.log(entry, extras)

    // Extension function for UnifiedLogger to accept UmLogEntry
    internal fun UnifiedLogger.log(
        entry: UmLogEntry,
        extras: Map<String, Any>? = null,
    ) {
        this.log(entry.level, entry.message, extras)
    }
}
