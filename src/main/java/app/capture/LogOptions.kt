package app.capture

/**
 * Options handed to the PX device collector (app.events.EventBus) when a log report is built.
 * The callers build it with no arguments and read nothing back from it.
 */
class LogOptions
