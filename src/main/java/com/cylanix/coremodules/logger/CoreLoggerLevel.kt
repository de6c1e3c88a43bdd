package com.cylanix.coremodules.logger

/**
 * The level at which a core log entry is written to the console.
 */
enum class CoreLoggerLevel {
    DEBUG,
    WARN
}
