package com.cylanix.libs.loggerum

typealias LoggerName = String

enum class LoggerLevel { VERBOSE, INFO }

enum class Environment { Test, Production }

/**
 * A logger of [subsystem] and [category] over the [registry], from [minimumLogLevel] on; [cachedFlags] are the
 * feature flags fetched when it was made (null when the fetch failed).
 */
class Logger(
    val registry: CompositeLogRegistry,
    val subsystem: String,
    val category: String,
    val minimumLogLevel: LoggerLevel,
    val env: Environment,
) {
    var cachedFlags: Map<com.cylanix.libs.loggerum.contract.LogLevel, Boolean>? = null
}
