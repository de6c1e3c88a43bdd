package com.cylanix.libs.prirovo.observability

import com.cylanix.libs.loggerum.contract.LogLevel

/**
 * Base class for log events: the level, the message and the additional attributes of the event.
 * Keeps the caller's map reference without copying it, so later changes to that map show through.
 */
abstract class LogEvent(val level: LogLevel, val message: String, open val attributes: Map<String, *>?)
