package com.cylanix.libs.loggerum

import com.cylanix.libs.loggerum.contract.LogLevel
import app.logs.LogFacade

/**
 * A unified wrapper logger system that encapsulates Datadog Logs functionality and includes
 * additional features like feature flag checks.
 *
 * @property datadogLogger The underlying Datadog logger instance used for reporting logs.
 * @property featureFlagsProvider Feature flags that determine whether a log should be reported
 *                                for a specific level.
 */
class UnifiedLogger(
    private val datadogLogger: LogFacade,
    private val featureFlagsProvider: FeatureFlagsProvider,
) {
    /**
     * Logs a message at the specified log level, respecting feature flag conditions.
     *
     * @param level The log level (e.g., DEBUG, INFO) controlling this log instance.
     * @param message The message to be logged.
     * @param attributes Additional metadata to associate with the log message.
     */
    fun log(level: LogLevel, message: String, attributes: Map<String, Any?>?) {
        // Every level, not only INFO, goes through this check. When it returns false, the message
        // is dropped.
        if (featureFlagsProvider.isInfoLogsEnabled(level)) {
            // This is a copy, so the "critical" flag added below never changes the caller's map.
            // Null attributes become an empty map.
            val mapAttrs = attributes?.let { attrs ->
                LinkedHashMap(attrs)
            } ?: LinkedHashMap()

            when (level) {
                LogLevel.DEBUG -> datadogLogger.log(3, message, null, mapAttrs)
                LogLevel.INFO -> datadogLogger.log(4, message, null, mapAttrs)
                LogLevel.WARN -> datadogLogger.log(5, message, null, mapAttrs)
                LogLevel.METRIC -> datadogLogger.logMetric(message, mapAttrs)
                LogLevel.ERROR -> datadogLogger.error(message, null, mapAttrs)
                // This overwrites any "critical" value the caller supplied with true.
                LogLevel.CRITICAL -> datadogLogger.log(7, message, null, mapAttrs.apply { put("critical", true) })
            }
        }
    }
}
