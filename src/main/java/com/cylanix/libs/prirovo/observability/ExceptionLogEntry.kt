/*
 * ERROR-level log event built from a caught throwable.
 */
package com.cylanix.libs.prirovo.observability

import com.cylanix.libs.loggerum.contract.LogLevel

class ExceptionLogEntry(error: Throwable) : LogEvent(
    level = LogLevel.ERROR,
    message = "Caught Exception found.",
    attributes = null,
) {
    /**
     * Replaces the null passed to the parent; a null message falls back to toString(), and an
     * empty stack trace gives a null affectedLine.
     */
    override val attributes: Map<String, Any?> = mapOf(
        "errorMessage" to (error.message ?: error.toString()),
        "affectedLine" to error.stackTrace.firstOrNull()?.toString(),
    )
}
