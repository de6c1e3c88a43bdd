/*
 * Prints messages to standard output, but only those at or above the fixed INFO threshold; the
 * companion's single instance can be shared by callers.
 */
package app.logging2

import app.logging.Logger2
import com.amplitude.common.Logger.LogMode

class ConsoleLogger : Logger2 {
    private var level = LogMode.INFO

    override fun logInfo(message: String) = log(LogMode.INFO, message)
    override fun logWarning(message: String)  = log(LogMode.WARN, message)
    override fun logError(message: String) = log(LogMode.ERROR, message)

    fun log(asLevel: LogMode, message: String) {
        // The comparison follows LogMode's declared order, so INFO, WARN and ERROR all print here.
        if (level <= asLevel) println(message)
    }

    companion object {
        val instance = ConsoleLogger()
    }
}
