package logging

/**
 * The app-wide logger for static use: `AppLogger.d(...)`. The fields hand out the same logger to
 * code that holds it as a [Logger].
 */
object AppLogger : Logger {
    @JvmField
    val instance: Logger = this

    @JvmField
    val logger: Logger = this

    @JvmField
    val log: Logger = this
}
