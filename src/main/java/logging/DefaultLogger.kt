package logging

/**
 * The [Logger] that Koin hands out ([LoggingModule]).
 */
class DefaultLogger : Logger
