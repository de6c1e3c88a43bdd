package logging

/**
 * A logger known by its name.
 */
interface NamedLogger {
    val name: String

    fun logInfo(message: String)

    fun logWarning(message: String)
}
