package app.logging4

import eventcontract.Event

/**
 * The core event bus: the events logged on it go on to the core event stream.
 */
interface EventBus {
    fun logEvent(event: Event)

    fun logEvent2(event: LogEvent2)
}
