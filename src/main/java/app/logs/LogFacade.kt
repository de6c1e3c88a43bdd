/*
 * Sends each log entry to the given handler, with the facade-wide attributes and tags merged into
 * the entry's own. The methods error, warn and logMetric only fix the level, at ERROR, WARN and
 * INFO.
 */
package app.logs

import android.util.Log
import com.datadog.android.log.internal.logger.LogcatLogHandler
import com.datadog.android.log.internal.logger.c_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class LogFacade(val handler: c_2) {
    /**
     * Concurrent collections let attributes be added while another thread copies them in log.
     */
    private val globalAttributes = ConcurrentHashMap<String, Any?>()
    private val tags = CopyOnWriteArraySet<String>()

    fun error(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        log(Log.ERROR, message, throwable, attributes)
    }

    fun log(level: Int, message: String, throwable: Throwable? = null, localAttributes: Map<String, Any?>) {
        val mergedAttributes = linkedMapOf<String, Any?>()
        mergedAttributes.putAll(globalAttributes)
        // Local attributes go in last, so they win on a shared key: global {"env":"a"} plus local
        // {"env":"b"} gives "b".
        mergedAttributes.putAll(localAttributes)

        // The handler receives a copy, so later tag changes don't touch an entry already passed
        // on.
        val mergedTags = HashSet<String>(tags)

        handler.b(level, message, throwable, mergedAttributes, mergedTags)
    }

    fun addAttribute(key: String, value: Any) {
        // ConcurrentHashMap rejects null values, which is why value is non-null here.
        globalAttributes[key] = value
    }

    fun logMetric(message: String, attributes: Map<String, Any?>) {
        log(Log.INFO, message, localAttributes = attributes)
    }

    fun warn(message: String, attributes: Map<String, Any?> = emptyMap()) {
        log(Log.WARN, message, localAttributes = attributes)
    }

    companion object {
        /** A logger named [name], whose logs go to the Datadog logs handler. */
        fun create(name: String): LogFacade = LogFacade(LogcatLogHandler(name))
    }
}
