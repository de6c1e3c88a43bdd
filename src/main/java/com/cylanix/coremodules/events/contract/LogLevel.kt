package com.cylanix.coremodules.events.contract

/**
 * Represents the logging severity levels.
 *
 * ## Severity Ranking (Lowest to Highest)
 *
 * TRACE → DEBUG → INFO → WARN → ERROR → CRITICAL
 */
enum class LogLevel {
    /**
     * Keep this declaration order: ordinal() and compareTo follow it, matching the ranking above.
     */
    TRACE,

    DEBUG,

    INFO,

    WARN,

    ERROR,

    CRITICAL
}
