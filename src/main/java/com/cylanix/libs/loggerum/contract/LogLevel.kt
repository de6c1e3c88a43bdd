package com.cylanix.libs.loggerum.contract

/**
 * The levels of the unified logger. METRIC marks a measurement rather than a severity.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    METRIC,
    ERROR,
    CRITICAL
}
