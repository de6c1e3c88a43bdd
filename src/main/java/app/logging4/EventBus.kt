package app.logging4

/**
 * The core event bus: the events logged on it go on to the core event stream.
 */
interface EventBus {
    fun logEvent(event: LogEvent2)

    fun logEvent2(event: LogEvent2) = logEvent(event)
}
