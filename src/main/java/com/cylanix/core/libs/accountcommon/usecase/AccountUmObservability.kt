package com.cylanix.core.libs.accountcommon.usecase

import com.cylanix.libs.loggerum.UnifiedLogger
import com.cylanix.libs.loggerum.LoggerUM
import com.cylanix.libs.loggerum.contract.LogLevel
import coreioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.LoggerFactory

/**
 * Centralized UM (logger-um) integration for Account libraries.
 *
 * - Loads the UnifiedLogger via logger_um LoggerFactory in CoreIoC (app-provided).
 * - Logs minimal error details (message + stack top frame) tagged by caller.
 * - Supports identifying session/user to tie errors to a session id and user id.
 */
object AccountUmObservability {
    var loggerFactory: LoggerFactory? = null
    var subcategory: String = ""

    /**
     * Tags the entries with this library [version] and takes the CoreIoC from [iocProvider], where the
     * app registers its LoggerFactory.
     */
    fun initialize(version: String, iocProvider: () -> Any?) {
        logTag = version
        subcategory = version
        this.iocProvider = { iocProvider() as CoreIoC }
    }

    fun log(level: LogLevel, message: String, data: Map<String, Any?> = mapOf()) {
        // Returns at once; the logger is created and called later on the IO dispatcher.
        scope.launch {
            // Logging failures are swallowed so they never affect the caller
            runCatching {
                logAsync(level, message, data)
            }
        }
    }
    /**
     * getLogger returns null while this is null, so every log call is dropped.
     */
    @Volatile
    private var logTag: String? = null

    // Shared scope for all vendor calls. SupervisorJob so one failure doesn't cancel others.
    @Volatile
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // In-flight or completed logger initialization
    @Volatile private var logger: Deferred<UnifiedLogger>? = null

    // Default provider of the CoreIoC
    var iocProvider: () -> CoreIoC = { AccountPromptSdkConfig.coreIoC }
        set(value) {
            field = value
            // logger accessor will resolve logger from iocProvider on demand
        }

    /**
     * Returns null when CoreIoC has no LoggerFactory or no tag is set. Otherwise the first caller
     * starts one shared creation and later callers await the same result.
     */
    private suspend fun getLogger(): UnifiedLogger? {
        val ioC = iocProvider.invoke()
        val factory = ioC.resolve(LoggerFactory::class.java) ?: loggerFactory ?: return null
        val tag = logTag ?: return null

        // Double-checked: the volatile read skips the lock once a job exists, and the second check
        // inside stops two racing callers from each starting a creation.
        if (logger == null) {
            synchronized(this) {
                if (logger == null) {
                    logger = scope.async {
                        createLoggerAsync(factory, tag)
                    }
                }
            }
        }

        // Read again because a failed creation may have cleared the field after the check above.
        val job = logger ?: return null
        // A failed job is cleared only if it is still the current one. This keeps a newer retry
        // started by another caller.
        return runCatching {
            job.await()
        }.onFailure {
            // If the current job failed, let next call retry
            synchronized(this) { if (logger === job) logger = null }
        }.getOrNull()
    }

    /**
     * Log a structured error entry (non-blocking) using the acquired/derived logger.
     */
    fun logError(
        event: AccountUmLog,
        exception: Throwable
    ) {
        val log = event
        val baseAttributes = getBaseAttributes(exception)

        val logLevel = LogLevel.ERROR

        // Returns at once and logs on Dispatchers.IO, so entries from separate calls can arrive in
        // any order.
        scope.launch {
            runCatching {
                logAsync(
                    logLevel = logLevel,
                    logMessage = log.message,
                    attributes = baseAttributes
                )
            }
        }
    }

    /**
     * Log a structured entry (non-blocking) using the acquired/derived logger.
     */
    fun log(
        useCase: AccountUmLog,
        context: Map<String, Any?>?
    ) {
        scope.launch {
            runCatching {
                logAsync(useCase.level, useCase.message, context)
            }
        }
    }

    /**
     * The code attribute is sent as null when no status code is known.
     */
    fun logEndpointError(
        event: AccountUmLog,
        requestUrl: String,
        statusCode: Int?
    ) {
        val attributes = mapOf<String, Any?>(
            ENDPOINT_KEY to requestUrl,
            CODE_KEY to statusCode
        )
        log(event, attributes)
    }

    suspend fun logAsync(
        logLevel: LogLevel,
        logMessage: String,
        attributes: Map<String, Any?>?
    ) {
        val logger = getLogger()

        // Null attributes use the overload without attributes. A null logger makes both branches
        // do nothing.
        logger?.log(logLevel, logMessage, attributes)
    }

    suspend fun createLoggerAsync(
        loggerFactory: LoggerFactory,
        callerId: String
    ): UnifiedLogger {
        return loggerFactory.createLogger("AccountUM", callerId)
    }

    /**
     * Falls back to toString() when the message is null, and leaves out affectedLine when the
     * stack trace is empty.
     */
    private fun getBaseAttributes(error: Throwable): MutableMap<String, Any> {
        val baseAttributes = mutableMapOf<String, Any>()
        val errorDescription = error.message ?: error.toString()
        baseAttributes[ERROR_MESSAGE_KEY] = errorDescription
        error.stackTrace.firstOrNull()?.let { topFrame ->
            baseAttributes[AFFECTED_LINE_KEY] = topFrame.toString()
        }
        return baseAttributes
    }

    /**
     * Identify this device's session so logs can be correlated server-side.
     */
    fun identifySession(sessionId: String?, userId: String?) {
        // Every failure is swallowed, including a factory that is not a LoggerUM. With
        // no factory nothing is sent, and null ids are passed through as null.
        runCatching {
            val ioC = iocProvider.invoke()
            val factory = ioC.resolve(LoggerFactory::class.java) ?: return
            // Attach global attributes for all subsequent logs (uses updateGlobalAttributes API)
            (factory as LoggerUM).updateGlobalAttributes(
                mapOf(SESSION_ID_KEY to sessionId,
                    USER_ID_KEY to userId) )
        }
    }

    private const val ERROR_MESSAGE_KEY = "errorMessage"
    private const val AFFECTED_LINE_KEY = "affectedLine"
    private const val ENDPOINT_KEY = "endpoint"
    private const val CODE_KEY = "code"
    private const val SESSION_ID_KEY = "sessionId"
    private const val USER_ID_KEY = "userId"

}
