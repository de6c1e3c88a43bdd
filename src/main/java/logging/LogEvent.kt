/*
 * Log record of name, message and timestamp, with the level defaulting to DEBUG.
 */
package logging

import com.cylanix.coremodules.events.contract.LogLevel

internal data class LogEvent(
    val name: String,
    val message: String,
    val timestamp: String,
    val logLevel: LogLevel = LogLevel.DEBUG
)
